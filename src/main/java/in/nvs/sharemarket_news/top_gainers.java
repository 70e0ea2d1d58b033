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

import in.nvs.sharemarket_news.DataAdapter.TopGainerAdapter;
import in.nvs.sharemarket_news.DataTable.TopGainerLosersTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top gainers, all loaded in one request from the "GAINERS" array.
 */
public class top_gainers extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TopGainerAdapter gainerAdapter;
    public ArrayList<TopGainerLosersTable> gainerList;
    public LinearLayout loadingLayout;

    static {
        System.loadLibrary("native-lib");
    }

    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_gainers);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        recyclerView = (RecyclerView) findViewById(R.id.guru_list_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gainerList = new ArrayList<>();
        gainerAdapter = new TopGainerAdapter(getApplicationContext(), gainerList);
        recyclerView.setAdapter(gainerAdapter);

        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray GAINERS = response.getJSONArray("GAINERS");
                    for (int j = 0; j < GAINERS.length(); j++) {
                        JSONObject gainer = GAINERS.getJSONObject(j);
                        gainerList.add(new TopGainerLosersTable(gainer.getString("NAME"),
                                gainer.getString("LTP"), gainer.getString("CHNG")));
                    }
                    gainerAdapter.notifyDataSetChanged();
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
