package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.only_buyers;

/**
 * Only logs the failure. The loading view is not changed.
 */
public class OnlyBuyersErrorListener implements Response.ErrorListener {
    public OnlyBuyersErrorListener(only_buyers activity) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
