/*
 * Handles a failed Volley request on the NSE index screen by logging the error, showing the list
 * view, hiding the loading view and showing a short retry toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.nse_index;

// Listener for error response
public class NseErrorListener implements Response.ErrorListener {
    public final nse_index activity;

    public NseErrorListener(nse_index activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.findViewById(R.id.nse_list).setVisibility(View.VISIBLE);
        // Depends on loadingLayout already holding the loading view; this listener never looks it
        // up.
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong Please Try Again Later..", Toast.LENGTH_SHORT).show();
    }
}
