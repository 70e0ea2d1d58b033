/*
 * Checks the market list screens nse_index, bse_index, most_traded, only_buyers and only_sellers.
 * shows launches one, checks that the loading view is GONE and the list container VISIBLE, and
 * compares its first row texts. colour reads a field's text colour in a laid-out row, so a fall
 * can be checked against RED. Two further tests check that destroying a screen ends its Volley
 * NetworkDispatcher threads, and that BseResponseListener handles a response without the key it
 * reads.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BseResponseListener;

import com.android.volley.NetworkDispatcher;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MarketListsTest {
    /**
     * Color.parseColor turns the hex string into an ARGB int, so it compares directly with
     * getCurrentTextColor.
     */
    private static final int RED = Color.parseColor("#f55c47");

    /**
     * Launches the screen, checks its first rows and that the spinner gave way to the list, and
     * returns the list.
     */
    private static RecyclerView shows(Class<? extends Activity> screen, String... firstRows) throws Exception {
        Activity activity = Screens.launch(screen);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nse_list).getVisibility());
        // All these screens use the same ids for the spinner, the container and the list, so one
        // helper serves them all.
        RecyclerView list = activity.findViewById(R.id.guru_list_cycle);
        List<String> rows = Screens.rows(list);
        for (int i = 0; i < firstRows.length; i++) {
            assertEquals(firstRows[i], rows.get(i));
        }
        return list;
    }

    private static int colour(RecyclerView list, int row, int id) {
        // getChildAt indexes the laid-out children, not adapter positions, so this only works for
        // rows on screen, such as the first few here.
        return ((TextView) list.getChildAt(row).findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void nseIndexShowsItsRowsWithFallsInRed() throws Exception {
        RecyclerView list = shows(nse_index.class, "NIFTY 50 | 19,425.35 | +82.70(+0.43%)",
                "NIFTY BANK | 44,479.05 | -112.40(-0.25%)");
        assertEquals(4, list.getAdapter().getItemCount());
        // A rise only has to differ from RED, so the exact rise colour is not fixed by this test.
        assertTrue(colour(list, 0, R.id.change) != RED);
        assertEquals(RED, colour(list, 1, R.id.change));
        // A fall colours both the change and the current value.
        assertEquals(RED, colour(list, 1, R.id.curval));
    }

    @Test
    public void bseIndexShowsItsRowsWithFallsInRed() throws Exception {
        RecyclerView list = shows(bse_index.class, "SENSEX | 65,280.45 | +267.43(+0.41%)",
                "BSE 100 | 19,930.10 | -35.25(-0.18%)");
        assertEquals(RED, colour(list, 1, R.id.change));
    }

    @Test
    public void mostTradedShowsPriceChangeAndVolume() throws Exception {
        RecyclerView list = shows(most_traded.class, "Reliance Industries | 2,530.10 [+1.20%] | 1,24,56,300",
                "HDFC Bank | 1,640.55 [-0.85%] | 98,40,120");
        assertTrue(colour(list, 0, R.id.price) != RED);
        assertEquals(RED, colour(list, 1, R.id.price));
        assertEquals(RED, colour(list, 1, R.id.volume));
    }

    @Test
    public void onlyBuyersShowsQuantityAndPrice() throws Exception {
        shows(only_buyers.class, "Alpha Textiles | 1,20,500 | 45.60(+4.95%)");
    }

    @Test
    public void closingAScreenStopsItsRequestThreads() throws Exception {
        // The baseline is taken before building the activity, so dispatcher threads left alive by
        // earlier tests are not counted as this screen's.
        long before = requestThreads();
        ActivityController<only_buyers> controller = Robolectric.buildActivity(only_buyers.class);
        apistub.ApiServer.start();
        controller.setup();
        Screens.waitFor(() -> controller.get().loadingLayout.getVisibility() == View.GONE);
        // The screen must have started at least one dispatcher, or the return to the baseline
        // would prove nothing.
        assertTrue(requestThreads() > before);
        controller.pause().stop().destroy();
        // The threads stop asynchronously, so the test waits and asserts what waitFor returns.
        assertTrue(Screens.waitFor(() -> requestThreads() == before));
    }

    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
    }

    @Test
    public void onlySellersShowsItsOwnListWithFallsInRed() throws Exception {
        RecyclerView list = shows(only_sellers.class, "Delta Steel | 2,05,000 | 78.40(-4.97%)",
                "Epsilon Finance | 66,300 | 23.75(-5.00%)", "Zeta Foods | 31,800 | 141.10(+0.79%)");
        assertEquals(RED, colour(list, 0, R.id.qty));
        // The third row rose, so its price is not red.
        assertTrue(colour(list, 2, R.id.price) != RED);
    }

    @Test
    public void aResponseWithoutItsKeyShowsAnEmptyListAndHidesTheSpinner() throws Exception {
        bse_index activity = Screens.launch(bse_index.class);
        // The list and views are reset to their state before a response, so the listener's own
        // effect is what gets checked.
        activity.indexItems.clear();
        activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.nse_list).setVisibility(View.GONE);

        // The response carries only an NSE array, so the listener finds nothing to add but must
        // still hide the spinner and show the list.
        new BseResponseListener(activity).onResponse(new JSONObject("{\"NSE\": []}"));

        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nse_list).getVisibility());
        assertEquals(0, activity.indexAdapter.getItemCount());
    }
}
