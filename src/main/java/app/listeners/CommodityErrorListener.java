package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.commodity_activity;

/**
 * Only logs the failure. Paging flags are left unchanged.
 */
public class CommodityErrorListener implements Response.ErrorListener {
    public CommodityErrorListener(commodity_activity activity) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
