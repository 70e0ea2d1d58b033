/*
 * Fills the shared list screen with market holidays: onCreate passes the layout, the "HOLIDAYS"
 * key and the adapter to ListScreen.load, which calls row for each entry.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;

import in.nvs.sharemarket_news.DataAdapter.HolidayAdapter;
import in.nvs.sharemarket_news.DataTable.HolidayTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Market holidays from the "HOLIDAYS" array.
 */
public class holidays_activity extends ListScreen<HolidayTable> {

    public HolidayAdapter holidayAdapter;

    @Override
    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built over the inherited items before load so load can attach it and later notify it of
        // added rows.
        holidayAdapter = new HolidayAdapter(getApplicationContext(), items);
        load(R.layout.activity_holidays, "HOLIDAYS", holidayAdapter);
    }

    @Override
    public HolidayTable row(JSONObject holiday) throws JSONException {
        return new HolidayTable(holiday.getString("NAME"), holiday.getString("DATE"));
    }
}
