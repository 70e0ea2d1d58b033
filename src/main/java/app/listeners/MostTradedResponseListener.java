/*
 * Fills the most-traded screen from a successful response. Each element of the "TRADED" JSON array
 * becomes a MostTradedTable with name, price, change and volume, appended to the activity's
 * mostTradedList. The adapter then redraws, and the list view replaces the loading view.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;

import in.nvs.sharemarket_news.DataTable.MostTradedTable;
import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.most_traded;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MostTradedResponseListener implements Response.Listener<JSONObject> {
    public final most_traded activity;

    public MostTradedResponseListener(most_traded activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "TRADED" key or a missing field in any entry throws JSONException; entries
            // already appended stay in the list.
            JSONArray jsonArray = response.getJSONArray("TRADED");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String name = obj.getString("NAME");
                String price = obj.getString("PRICE");
                String change = obj.getString("CHANGE");
                String volume = obj.getString("VOLUME");
                // The list is never cleared here, so each response adds to whatever rows it
                // already holds.
                activity.mostTradedList.add(new MostTradedTable(name, price, change, volume));
            }

            activity.mostTradedAdapter.notifyDataSetChanged();
            // loadingLayout is reassigned twice, ending on the loading view, which is the view the
            // matching error listener later hides.
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            // The adapter is not notified on this path, yet the loading view is still hidden and
            // the list shown.
            e.printStackTrace();
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
