/*
 * Fills the shared list screen with news cards: onCreate hands ListScreen.load the layout, the
 * "NEWS" key and an adapter, and load calls row once per array entry. IPONews reuses all of this
 * with only getAPIKey replaced.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;

import in.nvs.sharemarket_news.DataAdapter.NewsAdapter;
import in.nvs.sharemarket_news.DataTable.GuruTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * News cards from the "NEWS" array of this screen's endpoint.
 */
public class NewsActivity extends ListScreen<GuruTable> {

    public NewsAdapter newsAdapter;

    @Override
    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built over the inherited items before load, which attaches it and later notifies it of
        // the added rows.
        newsAdapter = new NewsAdapter(getApplicationContext(), items);
        load(R.layout.activity_news, "NEWS", newsAdapter);
    }

    @Override
    public GuruTable row(JSONObject news) throws JSONException {
        return new GuruTable(news.getString("ID"), news.getString("TEXT"), news.getString("IMG"),
                news.getString("DATE"), news.getString("LINK"), news.getString("CARD"));
    }
}
