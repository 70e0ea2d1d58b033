/*
 * Shows a list backed by buyersSellersList and OnlyBuyersSellersAdapter, filled from one JSON
 * request to a URL that getAPIKey supplies Base64-encoded. onCreate prepares the list view, shows
 * the loading layout and queues the request. Response and error listeners constructed with this
 * activity handle the reply. The ads SDK is then initialised and a banner requested. onDestroy
 * frees the ad and stops the queue.
 */
package in.nvs.sharemarket_news;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnlyBuyersResponseListener;
import app.listeners.OnlyBuyersErrorListener;
import app.listeners.OnlyBuyersInitListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import in.nvs.sharemarket_news.DataAdapter.OnlyBuyersSellersAdapter;
import in.nvs.sharemarket_news.DataTable.OnlyBuyersSellersTable;

import java.util.ArrayList;

public class only_buyers extends AppCompatActivity {

    public RecyclerView recyclerView;
    public OnlyBuyersSellersAdapter buyersSellersAdapter;
    public ArrayList<OnlyBuyersSellersTable> buyersSellersList;
    public RequestQueue requestQueue;
    public LinearLayoutManager layoutManager;
    /**
     * Refers to the loading view after onCreate; its earlier value, the nse_list view, is used
     * only to hide that view.
     */
    public LinearLayout loadingLayout;
    public AdView bannerAd;

    static {
        // Loaded when the class initialises, so getAPIKey resolves by the time onCreate calls it.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_buyers);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.guru_list_cycle);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        buyersSellersList = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Public list and adapter fields let the listeners, which receive this activity, add
        // entries and refresh the view.
        buyersSellersAdapter = new OnlyBuyersSellersAdapter(getApplicationContext(), buyersSellersList);
        recyclerView.setAdapter(buyersSellersAdapter);

        // Hides nse_list first; the field is then reassigned to the loading view, and only that
        // second value is kept.
        loadingLayout = findViewById(R.id.nse_list);
        loadingLayout.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // Decoding happens inside onCreate rather than in a field initialiser, so the native call
        // runs only once the screen is being created.
        String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, apiUrl,
                null, new OnlyBuyersResponseListener(this),
                new OnlyBuyersErrorListener(this));
        requestQueue.add(request);

        // Ads initialisation follows the queued request, so the data fetch is already under way
        // while ads start.
        MobileAds.initialize(this, new OnlyBuyersInitListener(this));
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
        // Stopping the queue halts its dispatchers, so pending requests do not run after the
        // activity ends.
        requestQueue.stop();
        super.onDestroy();
    }
}
