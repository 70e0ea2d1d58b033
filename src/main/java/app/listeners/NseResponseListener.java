/*
 * Fills the NSE index list from a successful response. Each element of the "NSE" JSON array
 * becomes an NseBseTable of name, current value, change and change percent, appended to the
 * activity's nseBseList. After the loop the adapter redraws and the list view replaces the loading
 * view.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;

import in.nvs.sharemarket_news.DataTable.NseBseTable;
import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.nse_index;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Listener for successful response
public class NseResponseListener implements Response.Listener<JSONObject> {
    public final nse_index activity;

    public NseResponseListener(nse_index activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "NSE" key or any absent field throws JSONException; earlier entries remain
            // appended.
            JSONArray jsonArray = response.getJSONArray("NSE");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Appends without clearing, so a second response duplicates rows.
                activity.nseBseList.add(new NseBseTable(
                        obj.getString("NAME"),
                        obj.getString("CURVAL"),
                        obj.getString("CHANGE"),
                        obj.getString("CHANGEPER")
                ));
            }
            activity.nseBseAdapter.notifyDataSetChanged();
            // loadingLayout serves as a scratch variable and ends up pointing at the loading view.
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            // The adapter is not notified here, but the screen still leaves its loading state.
            e.printStackTrace();
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
