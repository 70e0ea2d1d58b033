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

import in.nvs.sharemarket_news.DataAdapter.HolidayAdapter;
import in.nvs.sharemarket_news.DataTable.HolidayTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Market holidays, all loaded in one request from the "HOLIDAYS" array.
 */
public class holidays_activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public HolidayAdapter holidayAdapter;
    public ArrayList<HolidayTable> holidayList;
    public LinearLayout loadingLayout;

    static {
        System.loadLibrary("native-lib");
    }

    public native String getAPIKey();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holidays);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        recyclerView = (RecyclerView) findViewById(R.id.guru_list_cycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        holidayList = new ArrayList<>();
        holidayAdapter = new HolidayAdapter(getApplicationContext(), holidayList);
        recyclerView.setAdapter(holidayAdapter);

        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray HOLIDAYS = response.getJSONArray("HOLIDAYS");
                    for (int j = 0; j < HOLIDAYS.length(); j++) {
                        JSONObject holiday = HOLIDAYS.getJSONObject(j);
                        holidayList.add(new HolidayTable(holiday.getString("NAME"),
                                holiday.getString("DATE")));
                    }
                    holidayAdapter.notifyDataSetChanged();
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
