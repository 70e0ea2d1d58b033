package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.most_traded;

/**
 * Only logs the failure. The loading view is not hidden on a network error.
 */
public class MostTradedErrorListener implements Response.ErrorListener {
    public MostTradedErrorListener(most_traded activity) { }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
