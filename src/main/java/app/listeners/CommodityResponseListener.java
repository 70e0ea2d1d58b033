/*
 * Appends one page of items from the "Gurus" JSON array to the activity's guruList and redraws it.
 * It then updates the paging fields the activity shares with its error listener: hasMoreItems,
 * skipCount and isLoadingMore.
 */
package app.listeners;

import com.android.volley.Response;

import in.nvs.sharemarket_news.DataTable.GuruTable;
import in.nvs.sharemarket_news.commodity_activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityResponseListener implements Response.Listener<JSONObject> {

    public final commodity_activity activity;

    public CommodityResponseListener(commodity_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("Gurus");

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // All six fields are read as strings; a missing one throws and ends the page
                // early, keeping the rows already added.
                activity.guruList.add(new GuruTable(
                        obj.getString("ID"),
                        obj.getString("TEXT"),
                        obj.getString("IMG"),
                        obj.getString("DATE"),
                        obj.getString("LINK"),
                        obj.getString("CARD")
                ));
            }

            // A page with fewer than 10 items, the page size, is treated as the last one. The
            // offset below moves by 10 whatever the received count.
            if (array.length() < 10) {
                activity.hasMoreItems = false;
            }
            activity.skipCount += 10;
            activity.guruAdapter.notifyDataSetChanged();
            // Cleared only after the rows and offset are stored, so a new page request sees the
            // advanced skipCount.
            activity.isLoadingMore = false;

        } catch (JSONException e) {
            // Here isLoadingMore stays set and skipCount is not advanced. Rows parsed before the
            // failure are still shown by the redraw below.
            e.printStackTrace();
            activity.guruAdapter.notifyDataSetChanged();
        }
    }
}
