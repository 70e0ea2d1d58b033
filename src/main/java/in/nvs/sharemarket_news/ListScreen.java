package in.nvs.sharemarket_news;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen whose whole list comes from one request: each entry of one array of the screen's
 * endpoint becomes a row of items, and the spinner gives way to the list when the answer comes.
 * Where the layout has a search box, its text goes to filter as it changes.
 */
public abstract class ListScreen<T> extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * The subclasses pass this same list to their adapters. Rows are only ever appended to it, and
     * filter reads the full list.
     */
    public ArrayList<T> items = new ArrayList<>();
    public LinearLayout loadingLayout;
    public EditText searchBox;
    public RequestQueue requestQueue;

    static {
        // Runs when the class initializes, before load calls any subclass's native getAPIKey.
        System.loadLibrary("native-lib");
    }

    /**
     * The Base64 text of the screen's endpoint URL.
     */
    public abstract String getAPIKey();

    /**
     * The row that one entry of the array becomes.
     */
    public abstract T row(JSONObject entry) throws JSONException;

    /**
     * Hands the adapter the rows that match the search text; only screens with a search box
     * have one.
     */
    public void filter(String text) {
    }

    /**
     * Shows the layout, whose guru_list_cycle gets the adapter, and requests the list under key.
     */
    public final void load(int layout, final String key, final RecyclerView.Adapter<?> adapter) {
        // Must come first, because the findViewById calls below look in this layout.
        setContentView(layout);
        loadingLayout = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.guru_list_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Null when the layout has no view with id search. In that case no filtering is wired up.
        searchBox = findViewById(R.id.search);
        if (searchBox != null) {
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Called on every edit, including edits made before the list arrives while
                    // items is still empty.
                    filter(s.toString());
                }
            });
        }

        // getAPIKey gives Base64 text. Decoding it yields the URL bytes, which are turned into a
        // String in the platform charset.
        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing key or a non-object entry throws JSONException. Rows added before
                    // the failure stay in items.
                    JSONArray entries = response.getJSONArray(key);
                    for (int j = 0; j < entries.length(); j++) {
                        items.add(row(entries.getJSONObject(j)));
                    }
                    adapter.notifyDataSetChanged();
                    if (searchBox != null) {
                        // Text typed before the list arrived still applies.
                        filter(searchBox.getText().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing failed, so the spinner never stays up once an answer
                // arrives.
                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is shown empty and no retry is made.
                error.printStackTrace();
                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Something Went Wrong Please Try Again Later..", Toast.LENGTH_SHORT).show();
            }
        });
        // Each load call makes a new queue and keeps it in requestQueue for onDestroy.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        // requestQueue is set only in load. This stops the queue that load created.
        requestQueue.stop();
        super.onDestroy();
    }
}
