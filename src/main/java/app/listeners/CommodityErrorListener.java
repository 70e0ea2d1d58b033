package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.commodity_activity;

/**
 * Logs the failure and clears isLoadingMore, so a later scroll asks for the same page again.
 */
public class CommodityErrorListener implements Response.ErrorListener {
    public final commodity_activity activity;

    public CommodityErrorListener(commodity_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.isLoadingMore = false;
    }
}
