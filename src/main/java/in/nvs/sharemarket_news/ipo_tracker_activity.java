/*
 * Shows a list of IPO entries fetched once as JSON from a URL that the native library supplies
 * Base64-encoded, along with a banner ad and buttons that lead to other screens. onCreate finds
 * the main, empty-state and loading layouts and builds the list, adapter and Volley queue, then
 * calls loadIpos. A reply either fills ipoList and shows the main layout, or shows the empty-state
 * layout. A failed request is resent every five seconds while the activity lives. onDestroy
 * releases the ad and stops the queue.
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

import in.nvs.sharemarket_news.DataAdapter.IpoTrackerAdapter;
import in.nvs.sharemarket_news.DataTable.IpoTrackerTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ipo_tracker_activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public IpoTrackerAdapter ipoAdapter;
    public ArrayList<IpoTrackerTable> ipoList;
    public RequestQueue requestQueue;
    public LinearLayoutManager layoutManager;
    /**
     * Each HTTP reply that arrives ends with loadingLayout hidden and either mainLayout or
     * noIpoLayout shown; a request error changes none of them.
     */
    public LinearLayout noIpoLayout, mainLayout, loadingLayout;
    public AdView bannerAd;
    // Endpoint URL, Base64-encoded in the native library
    public String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
    /**
     * Native method from native-lib, called by the apiUrl initialiser while the instance is being
     * constructed.
     */
    public native String getAPIKey();

    static {
        // Runs when the class initialises, which is before construction, so getAPIKey is bound
        // when apiUrl is computed.
        System.loadLibrary("native-lib");
    }

    /**
     * Starts the target screen and finishes this one, removing it from the back stack; all three
     * Goto methods follow this pattern.
     */
    public void GotoIpo(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void GotoMarket(View view) {
        Intent intent = new Intent(this, tools_activity.class);
        startActivity(intent);
        finish();
    }

    public void GotoNews(View view) {
        Intent intent = new Intent(this, IPONews.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the whole list in one request with no paging parameter. Both toasts are shown on
     * every call, including each retry after an error.
     */
    public final void loadIpos() {
        Toast.makeText(getApplicationContext(), "Getting Listed Ipo", Toast.LENGTH_SHORT).show();
        Toast.makeText(getApplicationContext(), "Calculating Return", Toast.LENGTH_LONG).show();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONArray IPOS = jsonObject.getJSONArray("IPOS");

                    // An empty IPOS array leads to the empty-state layout instead of the list.
                    if (IPOS.length() > 0) {
                        for (int j = 0; j < IPOS.length(); j++) {
                            JSONObject ipo = IPOS.getJSONObject(j);
                            String IMG = ipo.getString("IMG");
                            String CNAME = ipo.getString("CNAME");
                            String PRICE = ipo.getString("PRICE");
                            String LPRICE = ipo.getString("LPRICE");
                            String GAIN = ipo.getString("GAIN");
                            String DATE = ipo.getString("DATE");
                            String CMP = ipo.getString("CMP");
                            String RETURN = ipo.getString("RETURN");
                            String RHP = ipo.getString("RHP");
                            String DRHP = ipo.getString("DRHP");

                            IpoTrackerTable ipoTrackerTable = new IpoTrackerTable(IMG, CNAME,
                                    PRICE, LPRICE, GAIN, DATE, CMP, RETURN, RHP, DRHP);

                            ipoList.add(ipoTrackerTable);
                        }
                        // Replaces the adapter set in onCreate with a new one over the same
                        // ipoList, so the RecyclerView binds the filled list without a change
                        // notification.
                        ipoAdapter = new IpoTrackerAdapter(getApplicationContext(), ipoList);
                        recyclerView.setAdapter(ipoAdapter);

                        loadingLayout.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        noIpoLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    loadingLayout.setVisibility(View.GONE);
                    noIpoLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any request error reissues the same request after a pause, while the screen is
                // open. Each retry also repeats the progress toasts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks isDestroyed because onDestroy stops the queue, and this retry may
                        // fire after that.
                        if (!isDestroyed()) {
                            loadIpos();
                        }
                    }
                }, 5000);
                Toast.makeText(getApplicationContext(), "Re-Connecting With Sever...", Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(objectRequest);
    }

    /**
     * Set by a first Back press and cleared 2000 ms later; a second press within that time exits.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipo_tracker_activity);
        // Hides the navigation bar; with IMMERSIVE_STICKY it reappears briefly on a swipe and then
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Starts the ads SDK; the completion callback is empty, and the banner request below does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mainLayout = findViewById(R.id.mainlyt);
        noIpoLayout = findViewById(R.id.noipolyt);
        loadingLayout = findViewById(R.id.loading);

        SessionManager sessionManager = new SessionManager(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.buyback_cycle);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Only loadIpos adds to this list, so the adapter created here shows nothing until a reply
        // arrives.
        ipoList = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        ipoAdapter = new IpoTrackerAdapter(getApplicationContext(), ipoList);
        recyclerView.setAdapter(ipoAdapter);

        bannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Called last, after the queue, adapter and all three layouts exist, because the reply
        // callbacks use each of them.
        loadIpos();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Stops the queue's dispatchers; a pending retry checks isDestroyed before calling
        // loadIpos again.
        requestQueue.stop();
        super.onDestroy();
    }
}
