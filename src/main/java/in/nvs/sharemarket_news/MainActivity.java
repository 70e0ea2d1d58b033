/*
 * Loads the open and upcoming IPOs into a list and shows either the list layout or the no-IPO
 * layout: onCreate wires the views, creates the adapter over ipoList and the request queue, then
 * calls loadIpos. A successful answer parses every entry into ipoList and notifies the adapter; a
 * failed request schedules itself again every five seconds until one succeeds or the activity is
 * destroyed. Each nav button starts another screen and finishes this one.
 */
package in.nvs.sharemarket_news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.DataAdapter.IpoAdapter;
import in.nvs.sharemarket_news.DataTable.IpoTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: the open and upcoming IPOs, loaded in one request like the tracker's list, with nav
 * buttons to the tracker, the IPO news and the tools.
 */
public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public IpoAdapter ipoAdapter;
    /**
     * Shared with ipoAdapter, which is built over this same list, so rows appended in loadIpos
     * appear after notifyDataSetChanged.
     */
    public ArrayList<IpoTable> ipoList;
    public RequestQueue requestQueue;
    public LinearLayout noIpoLayout, mainLayout, loadingLayout;
    public AdView bannerAd;
    // Endpoint URL, Base64-encoded in the native library
    public String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
    public native String getAPIKey();

    static {
        // Runs at class initialization, before any instance is built, so the apiUrl field
        // initializer can already call the native getAPIKey.
        System.loadLibrary("native-lib");
    }

    public void GotoTracker(View view) {
        Intent intent = new Intent(this, ipo_tracker_activity.class);
        startActivity(intent);
        // Finishing removes this activity, so it does not stay below the screen it started.
        finish();
    }

    public void GotoNews(View view) {
        Intent intent = new Intent(this, IPONews.class);
        startActivity(intent);
        finish();
    }

    public void GotoTools(View view) {
        Intent intent = new Intent(this, tools_activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Queues one GET for the whole "IPO" array; a failed request is sent again after a pause,
     * while the screen is open.
     */
    public final void loadIpos() {
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The spinner is hidden on any answer, even one that fails to parse; on request
                // errors it stays up while retries run.
                loadingLayout.setVisibility(View.GONE);
                try {
                    // A missing "IPO" array or a missing key in any entry throws JSONException,
                    // which shows the no-IPO layout instead.
                    JSONArray IPO = response.getJSONArray("IPO");
                    for (int j = 0; j < IPO.length(); j++) {
                        JSONObject ipo = IPO.getJSONObject(j);
                        ipoList.add(new IpoTable(ipo.getString("IMG"), ipo.getString("CNAME"),
                                ipo.getString("IDATE"), ipo.getString("CDATE"),
                                ipo.getString("OPRICE"), ipo.getString("MINAPP"),
                                ipo.getString("RAT"), ipo.getString("DETAILS"),
                                ipo.getString("GMP"), ipo.getString("SUGG"),
                                ipo.getString("URL"), ipo.getString("ALLOTMENT")));
                    }
                    ipoAdapter.notifyDataSetChanged();
                    (ipoList.isEmpty() ? noIpoLayout : mainLayout).setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    noIpoLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each failure posts one retry 5000 ms later on the thread that delivered the
                // error, so failures repeat the request at that pace without limit.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the retry once the activity is destroyed, since onDestroy has
                        // stopped the queue by then.
                        if (!isDestroyed()) {
                            loadIpos();
                        }
                    }
                }, 5000);
                Toast.makeText(getApplicationContext(), "Re-Connecting With Server...", Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(objectRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion listener is empty, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mainLayout = findViewById(R.id.mainlyt);
        noIpoLayout = findViewById(R.id.noipolyt);
        loadingLayout = findViewById(R.id.loading);

        recyclerView = findViewById(R.id.ipo_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ipoList = new ArrayList<>();
        ipoAdapter = new IpoAdapter(getApplicationContext(), ipoList);
        recyclerView.setAdapter(ipoAdapter);

        bannerAd = findViewById(R.id.adView);
        bannerAd.loadAd(new AdRequest.Builder().build());

        // The queue must exist before loadIpos, which adds its request to it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        loadIpos();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Stops the queue's dispatchers; a retry still posted to the handler is dropped by the
        // isDestroyed check.
        requestQueue.stop();
        super.onDestroy();
    }
}
