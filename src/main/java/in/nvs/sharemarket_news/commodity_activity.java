/*
 * Shows a paged list of entries fetched as JSON from a URL that the native library supplies
 * Base64-encoded, along with a banner ad and buttons that lead to other screens. onCreate builds
 * the list, adapter and Volley queue, calls loadGurus for the first page, then registers a scroll
 * listener that requests later pages. Replies to those later pages go to listener objects that
 * receive this activity. skipCount, hasMoreItems and isLoadingMore are the paging state both paths
 * share. A failed loadGurus request is repeated every five seconds while the activity lives, and
 * onDestroy stops the queue.
 */
package in.nvs.sharemarket_news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CommodityResponseListener;
import app.listeners.CommodityErrorListener;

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

import in.nvs.sharemarket_news.DataAdapter.GuruAdapter;
import in.nvs.sharemarket_news.DataTable.GuruTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class commodity_activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public GuruAdapter guruAdapter;
    public ArrayList<GuruTable> guruList;
    public RequestQueue requestQueue;
    public LinearLayoutManager layoutManager;
    /**
     * Offset sent as the Skip query parameter. loadGurus adds 10 after each parsed page, so pages
     * are assumed to hold 10 entries.
     */
    public int skipCount = 0;
    /**
     * These three are recomputed from the layout manager on every scroll event and are only read
     * inside onScrolled.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    /**
     * Set true when scrolling sends a page request, which stops further scroll events from sending
     * another while it stays true.
     */
    public boolean isLoadingMore = false;
    /**
     * Cleared when a page has fewer than 10 entries; once false, scrolling sends no more requests.
     */
    public boolean hasMoreItems = true;
    public LinearLayout mainLayout, loadingLayout;
    public AdView bannerAd;
    // Endpoint URL, Base64-encoded in the native library
    public String apiUrl = new String(Base64.decode(getAPIKey(), Base64.DEFAULT));
    /**
     * Implemented in native-lib. The apiUrl initialiser Base64-decodes its result during
     * construction, so a non-Base64 result makes Base64.decode throw an IllegalArgumentException
     * and construction fails.
     */
    public native String getAPIKey();

    static {
        // Runs at class initialisation, before any instance exists, so the native getAPIKey is
        // bound by the time the apiUrl field initialiser calls it.
        System.loadLibrary("native-lib");
    }

    /**
     * Starts MainActivity and finishes this one, so Back will not return here; the View parameter
     * gives it the signature a layout onClick handler needs.
     */
    public void GotoIPO(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void GotoNews(View view) {
        Intent intent = new Intent(this, NewsActivity.class);
        startActivity(intent);
        finish();
    }

    public void GotoTools(View view) {
        Intent intent = new Intent(this, tools_activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Requests the page at the current skipCount; on success it appends each entry to guruList,
     * refreshes the adapter and reveals the main layout. Example: the first call sends Skip=0; a
     * reply of 10 entries moves skipCount to 10 and leaves paging on, while a reply of 4 moves it
     * to 20 and turns paging off.
     */
    public final void loadGurus() {
        String url = apiUrl + "?Skip=" + skipCount;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // A missing "Gurus" key, or a missing key in any entry, throws JSONException
                    // into the catch below; entries added before that point stay in guruList.
                    JSONArray GURUS = jsonObject.getJSONArray("Gurus");
                    for (int j = 0; j < GURUS.length(); j++) {
                        JSONObject guru = GURUS.getJSONObject(j);
                        String ID = guru.getString("ID");
                        String TEXT = guru.getString("TEXT");
                        String IMG = guru.getString("IMG");
                        String DATE = guru.getString("DATE");
                        String LINK = guru.getString("LINK");
                        String CARD = guru.getString("CARD");

                        GuruTable guruTable = new GuruTable(ID, TEXT, IMG, DATE, LINK, CARD);
                        guruList.add(guruTable);
                    }
                    // A single notification covers the whole appended page, since the adapter
                    // holds the same guruList instance.
                    guruAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 entries ends paging. A full page of 10 keeps
                    // hasMoreItems true.
                    if (GURUS.length() < 10) {
                        hasMoreItems = false;
                    }
                    // Advanced by 10 however many entries arrived.
                    skipCount += 10;
                    loadingLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something Went Wrong Please Try Again Later..", Toast.LENGTH_SHORT).show();
                    // Only the loading view is hidden here; mainLayout keeps whatever visibility
                    // it had before.
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On any network or parse error from Volley, the same page is requested again
                // after a pause, while the screen is open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the retry if the activity was destroyed during the pause, because
                        // onDestroy has already stopped the queue by then.
                        if (!isDestroyed()) {
                            loadGurus();
                        }
                    }
                }, 5000);
                Toast.makeText(getApplicationContext(), "Re-Connecting With Server...", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(objectRequest);
    }

    /**
     * True for two seconds after a first Back press; a second press inside that window exits.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so presses further apart each just show the hint
            // again.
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
        setContentView(R.layout.activity_commodity_activity);
        // Hides the navigation bar; with IMMERSIVE_STICKY a swipe shows it briefly, and it then
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Starts the ads SDK with an empty completion callback; the banner load below does not
        // wait for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        SessionManager sessionManager = new SessionManager(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.guru_list_cycle);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over this same list, so entries appended in loadGurus appear once
        // the adapter is notified.
        guruList = new ArrayList<>();

        mainLayout = findViewById(R.id.mainlyt);
        loadingLayout = findViewById(R.id.loading);

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        guruAdapter = new GuruAdapter(getApplicationContext(), guruList);
        recyclerView.setAdapter(guruAdapter);

        bannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        try {
            // Sends the first page request; the list stays behind the loading layout until that
            // request succeeds.
            loadGurus();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Reached the end of the list: fetch the next page
                    if ((visibleItemCount + firstVisibleItem) == totalItemCount && !isLoadingMore && hasMoreItems) {
                        // Example: with 10 items loaded, first visible position 6 and 4 rows on
                        // screen, 6 + 4 == 10, so a request for Skip=10 goes out. isLoadingMore
                        // then blocks repeat requests while scrolling continues.
                        isLoadingMore = true;
                        Toast.makeText(getApplicationContext(), "Loading more...", Toast.LENGTH_LONG).show();
                        String url = apiUrl + "?Skip=" + skipCount;
                        // Unlike loadGurus, this reply is handled by CommodityResponseListener and
                        // CommodityErrorListener. Each receives this activity and can reach its
                        // public list, adapter and paging fields.
                        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url,
                                null,new CommodityResponseListener(commodity_activity.this),
                                new CommodityErrorListener(commodity_activity.this));
                        requestQueue.add(objectRequest);
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Something went wrong please re-open app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Stops the queue's dispatchers; delayed retries check isDestroyed before they would add
        // to it.
        requestQueue.stop();
        super.onDestroy();
    }
}
