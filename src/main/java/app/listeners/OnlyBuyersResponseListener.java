/*
 * Fills the only-buyers screen from a successful response. Each element of the "BUYERS" JSON array
 * becomes an OnlyBuyersSellersTable of seven string fields, appended to the activity's
 * buyersSellersList. The adapter then redraws, and the list view replaces the loading view. The
 * sellers listener follows the same steps with a different array key.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;

import in.nvs.sharemarket_news.DataTable.OnlyBuyersSellersTable;
import in.nvs.sharemarket_news.R;
import in.nvs.sharemarket_news.only_buyers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlyBuyersResponseListener implements Response.Listener<JSONObject> {

    public final only_buyers activity;

    public OnlyBuyersResponseListener(only_buyers activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "BUYERS" key or any of the seven fields absent from an entry throws
            // JSONException; entries before it stay appended.
            JSONArray jsonArray = response.getJSONArray("BUYERS");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                String name = o.getString("NAME");
                String qty = o.getString("QTY");
                String price = o.getString("PRICE");
                String prePrice = o.getString("PREPRICE");
                String change = o.getString("CHANGE");
                String changePer = o.getString("CHANGEPER");
                String volume = o.getString("VOLUME");
                // The constructor receives the fields in the order they are read; the list is
                // never cleared, so repeated responses accumulate rows.
                activity.buyersSellersList.add(new OnlyBuyersSellersTable(name, qty, price, prePrice, change, changePer, volume));
            }
            activity.buyersSellersAdapter.notifyDataSetChanged();
            // loadingLayout is reused: it briefly holds the list view, then is left on the loading
            // view.
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);

        } catch (JSONException e) {
            // The adapter is not notified on this path, yet the loading view is still hidden.
            e.printStackTrace();
            activity.loadingLayout = activity.findViewById(R.id.nse_list);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout = activity.findViewById(R.id.loading);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
