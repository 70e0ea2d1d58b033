/*
 * Turns a successful BSE index response into list rows. Each element of the "BSE" JSON array
 * becomes an NseBseTable appended to the activity's indexItems. The adapter is then told to
 * redraw, and the list view is swapped in for the loading view.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;

import in.nvs.sharemarket_news.DataTable.NseBseTable;
import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.bse_index;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Response Listener
public class BseResponseListener implements Response.Listener<JSONObject> {
    public final bse_index activity;

    public BseResponseListener(bse_index activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "BSE" key, or an entry lacking any of its four string fields, throws
            // JSONException; rows added before that entry stay in the list.
            JSONArray jsonArray = response.getJSONArray("BSE");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String name = obj.getString("NAME");
                String curVal = obj.getString("CURVAL");
                String change = obj.getString("CHANGE");
                String changePer = obj.getString("CHANGEPER");
                // Appends without clearing, so a repeated response adds its rows after the
                // existing ones.
                activity.indexItems.add(new NseBseTable(name, curVal, change, changePer));
            }

            activity.indexAdapter.notifyDataSetChanged();
            // loadingLayout is reused as a scratch variable: it briefly holds the list view, then
            // is left pointing at the loading view.
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
