/*
 * Shows a list backed by mostTradedList and MostTradedAdapter, filled from one JSON request to a
 * URL that getAPIKey supplies Base64-encoded. onCreate builds the list view, shows the loading
 * layout and queues the request. The response and error listeners receive this activity. It then
 * starts the ads SDK and loads a banner. onDestroy releases the ad and stops the queue.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MostTradedResponseListener;
import app.listeners.MostTradedErrorListener;
import app.listeners.MostTradedInitListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import in.nvs.sharemarket_news.DataAdapter.MostTradedAdapter;
import in.nvs.sharemarket_news.DataTable.MostTradedTable;

import java.util.ArrayList;

public class most_traded extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MostTradedAdapter mostTradedAdapter;
    public ArrayList<MostTradedTable> mostTradedList;
    public RequestQueue requestQueue;
    public LinearLayoutManager layoutManager;
    /**
     * Ends up referring to the loading view; onCreate points it at the nse_list view first, only
     * to hide that view.
     */
    public LinearLayout loadingLayout;
    public AdView bannerAd;

    static {
        // Runs at class initialisation, so the native getAPIKey is bound before onCreate calls it.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_traded);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.guru_list_cycle);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        mostTradedList = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The list, adapter and loading view are public fields, so the listeners given this
        // activity can reach them.
        mostTradedAdapter = new MostTradedAdapter(getApplicationContext(), mostTradedList);
        recyclerView.setAdapter(mostTradedAdapter);

        // Hides the nse_list view before the field is reassigned to the loading view just below;
        // only the second lookup stays stored.
        loadingLayout = findViewById(R.id.nse_list);
        loadingLayout.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // The URL is decoded inside onCreate, so the native call happens here and not while the
        // instance is being constructed.
        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null,new MostTradedResponseListener(this),
                new MostTradedErrorListener(this));
        requestQueue.add(request);

        // The ads SDK is started after the data request is queued, so the ad setup does not hold
        // up the request.
        MobileAds.initialize(this, new MostTradedInitListener(this));
        bannerAd = findViewById(R.id.adView);
        bannerAd.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    public native String getAPIKey();

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Stops the queue so pending requests are not dispatched once the activity is gone.
        requestQueue.stop();
        super.onDestroy();
    }
}
