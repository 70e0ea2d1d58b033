package in.nvs.sharemarket_news;

import android.os.Bundle;

import in.nvs.sharemarket_news.DataAdapter.UpcomingResultAdapter;
import in.nvs.sharemarket_news.DataTable.UpcomingResultTable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Companies with results due, from the "UPCOMING" array, with a search box over their names.
 */
public class upcoming_result_activity extends ListScreen<UpcomingResultTable> {

    public UpcomingResultAdapter upcomingAdapter;

    @Override
    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upcomingAdapter = new UpcomingResultAdapter(getApplicationContext(), items);
        load(R.layout.activity_upcoming_result, "UPCOMING", upcomingAdapter);
    }

    @Override
    public UpcomingResultTable row(JSONObject company) throws JSONException {
        // All six keys are required on each UPCOMING object; getString throws JSONException if any
        // is absent, and CNAME is the field the search box matches.
        return new UpcomingResultTable(company.getString("CNAME"), company.getString("DATE"),
                company.getString("LTP"), company.getString("CHNG"), company.getString("HIGH"),
                company.getString("LOW"));
    }

    /**
     * The companies whose name contains the text, in any case; an empty text keeps them all.
     */
    @Override
    public void filter(String text) {
        // A new list on every call leaves items whole, so a wider search after a narrow one still
        // sees every company.
        ArrayList<UpcomingResultTable> filtered = new ArrayList<>();
        for (UpcomingResultTable company : items) {
            // Both sides are lower-cased, so "SUN" finds "Sun Pharma"; an empty text is contained
            // in every name, so every row is kept.
            if (company.getCname().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(company);
            }
        }
        upcomingAdapter.changeFilteredList(filtered);
    }
}
