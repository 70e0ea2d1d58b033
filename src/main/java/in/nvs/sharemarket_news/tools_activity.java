/*
 * Opens one market screen per button by starting an explicit intent for that activity class; each
 * handler ignores the View it receives, and none passes extras or finishes this activity.
 */
package in.nvs.sharemarket_news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tools hub: one button for each market screen. The hub stays open below the screen it starts,
 * so BACK returns to it.
 */
public class tools_activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
    }

    /**
     * The public void name(View) shape is the one a layout's android:onClick attribute requires,
     * so renaming these methods or changing their parameter breaks any layout that names them.
     */
    public void GotoNse(View view) {
        Intent intent = new Intent(this, nse_index.class);
        startActivity(intent);
    }

    public void GotoBse(View view) {
        Intent intent = new Intent(this, bse_index.class);
        startActivity(intent);
    }

    public void GotoMostTraded(View view) {
        Intent intent = new Intent(this, most_traded.class);
        startActivity(intent);
    }

    public void GotoOnlyBuyers(View view) {
        Intent intent = new Intent(this, only_buyers.class);
        startActivity(intent);
    }

    public void GotoOnlySellers(View view) {
        Intent intent = new Intent(this, only_sellers.class);
        startActivity(intent);
    }

    public void GotoCommodity(View view) {
        Intent intent = new Intent(this, commodity_activity.class);
        startActivity(intent);
    }

    /**
     * Target classes are referenced directly, so removing or renaming any of these activities
     * breaks compilation here.
     */
    public void GotoHoldingChecker(View view) {
        Intent intent = new Intent(this, holding_Checker.class);
        startActivity(intent);
    }

    public void GotoIpoSubscription(View view) {
        Intent intent = new Intent(this, ipo_subscription.class);
        startActivity(intent);
    }

    public void GotoHolidays(View view) {
        Intent intent = new Intent(this, holidays_activity.class);
        startActivity(intent);
    }

    public void GotoTopGainers(View view) {
        Intent intent = new Intent(this, top_gainers.class);
        startActivity(intent);
    }

    public void GotoQResult(View view) {
        Intent intent = new Intent(this, qresult_activity.class);
        startActivity(intent);
    }

    public void GotoUpcomingResult(View view) {
        Intent intent = new Intent(this, upcoming_result_activity.class);
        startActivity(intent);
    }
}
