/*
 * Handles a failed Volley request on the BSE index screen: it logs the error, makes the list view
 * visible in place of the loading view and shows a short toast asking the user to retry.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.bse_index;

// Error Listener
public class BseErrorListener implements Response.ErrorListener {
    public final bse_index activity;

    public BseErrorListener(bse_index activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.findViewById(R.id.nse_list).setVisibility(View.VISIBLE);
        // Hides whatever view loadingLayout already holds when the error arrives; this listener
        // never looks the loading view up itself.
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Went Wrong Please Try Again Later..", Toast.LENGTH_SHORT).show();
    }
}
