package in.nvs.sharemarket_news;

import android.os.Bundle;

import in.nvs.sharemarket_news.DataAdapter.QResultAdapter;
import in.nvs.sharemarket_news.DataTable.QResultTable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quarterly results from the "RESULTS" array, with a search box over the headings.
 */
public class qresult_activity extends ListScreen<QResultTable> {

    public QResultAdapter resultAdapter;

    @Override
    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built over the inherited items list, which load fills.
        resultAdapter = new QResultAdapter(getApplicationContext(), items);
        load(R.layout.activity_qresult, "RESULTS", resultAdapter);
    }

    @Override
    public QResultTable row(JSONObject result) throws JSONException {
        // HEADING, DATE and LINK are all required. A missing key throws and stops the array being
        // read.
        return new QResultTable(result.getString("HEADING"), result.getString("DATE"),
                result.getString("LINK"));
    }

    /**
     * The results whose heading contains the text, in any case; an empty text keeps them all.
     */
    @Override
    public void filter(String text) {
        // Builds a new list on every call. items itself is never narrowed, so clearing the search
        // restores every row.
        ArrayList<QResultTable> filtered = new ArrayList<>();
        for (QResultTable result : items) {
            // Lower-casing both sides, in the default locale, makes the match case-insensitive. An
            // empty text is contained in every heading, so it keeps them all.
            if (result.getHeading().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(result);
            }
        }
        resultAdapter.changeFilteredList(filtered);
    }
}
