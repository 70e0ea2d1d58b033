/*
 * Shows a screen with the activity_holding__checker layout and adds no behaviour of its own.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class holding_Checker extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holding__checker);
    }
}
