package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.nse_index;

// Listener for error response
public class NseErrorListener implements Response.ErrorListener {
    public NseErrorListener(nse_index activity) { }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
