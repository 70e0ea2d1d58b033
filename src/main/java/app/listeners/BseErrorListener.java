package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.bse_index;

// ✅ Error Listener
public class BseErrorListener implements Response.ErrorListener {
    public BseErrorListener(bse_index activity) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
