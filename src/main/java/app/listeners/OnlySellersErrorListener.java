package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.only_sellers;

/**
 * Logs the failure, shows the empty list in place of the spinner and says so in a toast.
 */
public class OnlySellersErrorListener implements Response.ErrorListener {
    public final only_sellers activity;

    public OnlySellersErrorListener(only_sellers activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.findViewById(R.id.nse_list).setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong Please Try Again Later..", Toast.LENGTH_SHORT).show();
    }
}
