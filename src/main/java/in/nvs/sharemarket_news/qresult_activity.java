package in.nvs.sharemarket_news;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import in.nvs.sharemarket_news.DataAdapter.QResultAdapter;
import in.nvs.sharemarket_news.DataTable.QResultTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quarterly results, loaded in one request from the "RESULTS" array, with a search box over the
 * headings.
 */
public class qresult_activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public QResultAdapter resultAdapter;
    public ArrayList<QResultTable> resultList;
    public LinearLayout loadingLayout;
    public EditText searchBox;

    static {
        System.loadLibrary("native-lib");
    }

    public native String getAPIKey();

    /**
     * Hands the adapter the results whose heading contains the text, in any case; an empty text
     * keeps them all.
     */
    public void filter(String text) {
        ArrayList<QResultTable> filtered = new ArrayList<>();
        for (QResultTable result : resultList) {
            if (result.getHeading().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(result);
            }
        }
        resultAdapter.changeFilterdList(filtered);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qresult);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        recyclerView = (RecyclerView) findViewById(R.id.guru_list_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultList = new ArrayList<>();
        resultAdapter = new QResultAdapter(getApplicationContext(), resultList);
        recyclerView.setAdapter(resultAdapter);
        searchBox = (EditText) findViewById(R.id.search);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray RESULTS = response.getJSONArray("RESULTS");
                    for (int j = 0; j < RESULTS.length(); j++) {
                        JSONObject result = RESULTS.getJSONObject(j);
                        resultList.add(new QResultTable(result.getString("HEADING"),
                                result.getString("DATE"), result.getString("LINK")));
                    }
                    // Text typed before the list arrived still applies.
                    filter(searchBox.getText().toString());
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
