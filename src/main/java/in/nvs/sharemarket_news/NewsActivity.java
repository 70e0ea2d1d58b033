package in.nvs.sharemarket_news;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import in.nvs.sharemarket_news.DataAdapter.NewsAdapter;
import in.nvs.sharemarket_news.DataTable.GuruTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * News cards, all loaded in one request from the "NEWS" array of this screen's endpoint.
 */
public class NewsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public NewsAdapter newsAdapter;
    public ArrayList<GuruTable> newsList;
    public LinearLayout loadingLayout;

    static {
        System.loadLibrary("native-lib");
    }

    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        recyclerView = (RecyclerView) findViewById(R.id.guru_list_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getApplicationContext(), newsList);
        recyclerView.setAdapter(newsAdapter);

        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray NEWS = response.getJSONArray("NEWS");
                    for (int j = 0; j < NEWS.length(); j++) {
                        JSONObject news = NEWS.getJSONObject(j);
                        newsList.add(new GuruTable(news.getString("ID"), news.getString("TEXT"),
                                news.getString("IMG"), news.getString("DATE"),
                                news.getString("LINK"), news.getString("CARD")));
                    }
                    newsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
