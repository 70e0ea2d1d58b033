/*
 * Turns the "GAINERS" array of the market feed into list rows: onCreate wraps the inherited items
 * list in a TopGainerAdapter and passes it with the layout to load, and row maps one JSON entry to
 * a TopGainerLosersTable.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;

import in.nvs.sharemarket_news.DataAdapter.TopGainerAdapter;
import in.nvs.sharemarket_news.DataTable.TopGainerLosersTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top gainers from the "GAINERS" array.
 */
public class top_gainers extends ListScreen<TopGainerLosersTable> {

    public TopGainerAdapter gainerAdapter;

    @Override
    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gainerAdapter = new TopGainerAdapter(getApplicationContext(), items);
        load(R.layout.activity_top_gainers, "GAINERS", gainerAdapter);
    }

    @Override
    public TopGainerLosersTable row(JSONObject gainer) throws JSONException {
        // getString throws JSONException when a key is missing, so an entry without NAME, LTP or
        // CHNG cannot become a row.
        return new TopGainerLosersTable(gainer.getString("NAME"), gainer.getString("LTP"),
                gainer.getString("CHNG"));
    }
}
