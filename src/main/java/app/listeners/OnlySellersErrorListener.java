package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.only_sellers;

/**
 * Only logs the failure. The spinner stays visible after a network error.
 */
public class OnlySellersErrorListener implements Response.ErrorListener {
    public OnlySellersErrorListener(only_sellers activity) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
