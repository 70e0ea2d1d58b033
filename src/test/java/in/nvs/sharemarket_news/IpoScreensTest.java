/*
 * Checks the IPO list in MainActivity and the ipo_tracker_activity screen: row text, the star
 * rating, link buttons, gain colours, the empty layout, retries after a failed load and bottom
 * navigation. The generic bind creates and binds any adapter's holder at a position, so off-screen
 * rows and reused holders can be tested. star reads which drawable resource an ImageView was
 * given. Screens.rows gives each row's texts joined by " | ", which is what the long expected
 * strings compare against.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataAdapter.IpoAdapter;
import in.nvs.sharemarket_news.DataAdapter.IpoTrackerAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IpoScreensTest {

    /**
     * Creating the holder for the item's view type mirrors RecyclerView, and the returned holder
     * can be rebound to other positions to test reuse.
     */
    private static <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter,
                                                             RecyclerView parent, int position) {
        H holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * The Robolectric shadow reports the resource id the drawable was created from, which is how
     * star_white is told from star_primary.
     */
    private static int star(ImageView star) {
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherShowsEachIpo() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(3, activity.ipoAdapter.getItemCount());
        assertEquals("Alpha Textiles | Open: 07 Aug 2023 | Close: 09 Aug 2023 | Rs 102-108[138x1 Lot]"
                        + " | Company Rating [7/10] | Maker of cotton yarn with four mills. | GMP: Rs 25 | Apply"
                        + " | Website | Subscription | Allotment",
                Screens.rows(activity.recyclerView).get(0));
    }

    @Test
    public void ratingLightsThatManyStarsAndAnNaLotShowsNaAlone() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        // Position 1 has a rating of 3 and an N/A lot, so both cases are checked on one holder.
        IpoAdapter.IpoViewHolder beta = bind(activity.ipoAdapter, activity.recyclerView, 1);
        assertEquals("N/A", beta.ipoOfferPrice.getText().toString());
        assertEquals("Company Rating [3/10]", beta.ipoRating.getText().toString());
        // With rating 3, stars one to three use star_white and four to ten use star_primary, so
        // star3 and star4 sit on either side of the boundary.
        assertEquals(R.drawable.star_white, star(beta.star3));
        assertEquals(R.drawable.star_primary, star(beta.star4));
        assertEquals(R.drawable.star_primary, star(beta.star10));
        // A holder reused for another IPO lights only that IPO's stars.
        activity.ipoAdapter.bindViewHolder(beta, 2);
        assertEquals(R.drawable.star_white, star(beta.star10));
        activity.ipoAdapter.bindViewHolder(beta, 0);
        assertEquals(R.drawable.star_white, star(beta.star7));
        assertEquals(R.drawable.star_primary, star(beta.star8));
        // A priced IPO shows the rupee icon next to its offer price.
        assertEquals(R.drawable.icon_rupee, star(beta.ipoOfferImage));
    }

    @Test
    public void ipoLinksOpenOrSayThereIsNone() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        IpoAdapter.IpoViewHolder alpha = bind(activity.ipoAdapter, activity.recyclerView, 0);
        alpha.ipoAllotment.performClick();
        assertEquals(Uri.parse("https://example.com/ipo/alpha/allotment"), Screens.nextStarted(activity).getData());
        alpha.ipoWebButton.performClick();
        assertEquals(Uri.parse("https://example.com/ipo/alpha"), Screens.nextStarted(activity).getData());

        // Position 1 has no website link, so the click shows a toast and starts nothing.
        bind(activity.ipoAdapter, activity.recyclerView, 1).ipoWebButton.performClick();
        assertEquals("No Link Provided", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(activity));
    }

    @Test
    public void trackerShowsGainsAndReturnsOnTheirColour() throws Exception {
        ipo_tracker_activity activity = Screens.launch(ipo_tracker_activity.class);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        // The percentages agree with the prices: (410.50 − 320) / 320 = 28.28% at listing and
        // (455.20 − 320) / 320 = 42.25% now.
        assertEquals("Omega Retail | 320 | 410.50 | +28.28% | Listing Date: 14 Jul 2023 | 455.20 | +42.25% | RHP | DRHP",
                Screens.rows(activity.recyclerView).get(0));
        IpoTrackerAdapter.IpoTrackerViewHolder sigma = bind(activity.ipoAdapter, activity.recyclerView, 1);
        // The second row listed below its price, so both its listing gain and listing price
        // backgrounds are red_bg. The third row listed higher (green_bg) but its current return is
        // red_bg.
        assertEquals(R.drawable.red_bg, shadowOf(sigma.listingGainBg.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.red_bg, shadowOf(sigma.listingPriceBg.getBackground()).getCreatedFromResId());
        IpoTrackerAdapter.IpoTrackerViewHolder kappa = bind(activity.ipoAdapter, activity.recyclerView, 2);
        assertEquals(R.drawable.green_bg, shadowOf(kappa.listingGainBg.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.red_bg, shadowOf(kappa.currentReturnBg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rhpAndDrhpOpenTheirOwnDocuments() throws Exception {
        ipo_tracker_activity activity = Screens.launch(ipo_tracker_activity.class);
        IpoTrackerAdapter.IpoTrackerViewHolder omega = bind(activity.ipoAdapter, activity.recyclerView, 0);
        omega.rhpButton.performClick();
        assertEquals(Uri.parse("https://example.com/omega/rhp.pdf"), Screens.nextStarted(activity).getData());
        omega.drhpButton.performClick();
        assertEquals(Uri.parse("https://example.com/omega/drhp.pdf"), Screens.nextStarted(activity).getData());

        // The second tracker row has no DRHP link, so the button shows a toast and starts nothing.
        bind(activity.ipoAdapter, activity.recyclerView, 1).drhpButton.performClick();
        assertEquals("No Link Provided", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(activity));
    }

    @Test
    public void trackerWithNoIpoShowsTheEmptyLayout() throws Exception {
        ActivityController<ipo_tracker_activity> controller = Robolectric.buildActivity(ipo_tracker_activity.class);
        // Past the last entry the stand-in answers an empty IPOS array.
        controller.get().apiUrl += "?Skip=100";
        ipo_tracker_activity activity = controller.setup().get();
        // The spinner hides once the response is handled, so waiting for it ensures the layout
        // choice has been made before it is checked.
        Screens.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.noIpoLayout.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertEquals(0, activity.ipoAdapter.getItemCount());
    }

    @Test
    public void failedTrackerLoadIsAskedAgainAfterAPauseAndNotOnceClosed() throws Exception {
        ActivityController<ipo_tracker_activity> controller = Robolectric.buildActivity(ipo_tracker_activity.class);
        // Appending to the URL before setup makes every request fail until the activity is gone.
        controller.get().apiUrl += "missing";
        apistub.ApiServer.start();
        controller.setup();
        Screens.waitFor(() -> "Re-Connecting With Sever...".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The two loading toasts, then one for the failure.
        assertEquals(3, ShadowToast.shownToastCount());
        // Five seconds of looper time runs one retry, which fails again and shows the same three
        // toasts, for six in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.waitFor(() -> ShadowToast.shownToastCount() == 6);
        assertEquals(6, ShadowToast.shownToastCount());

        // Destroying the activity must drop the pending retry: ten more seconds of looper time,
        // plus real time for work in flight, leave the count at six.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ShadowToast.shownToastCount());
    }

    @Test
    public void navButtonsOpenTheirScreens() throws Exception {
        // Each triple is the screen to launch, the nav label to click and the class the click
        // should start. Every nav click is also expected to finish the screen it came from.
        String[][] navs = {{"MainActivity", "Tracker", "ipo_tracker_activity"}, {"MainActivity", "News", "IPONews"},
                {"MainActivity", "Tools", "tools_activity"}, {"ipo_tracker_activity", "IPO", "MainActivity"},
                {"ipo_tracker_activity", "Market", "tools_activity"}, {"ipo_tracker_activity", "News", "IPONews"}};
        for (String[] nav : navs) {
            Activity activity = Screens.launch(Class.forName("in.nvs.sharemarket_news." + nav[0])
                    .asSubclass(Activity.class));
            Screens.withText(activity.findViewById(android.R.id.content), nav[1]).performClick();
            assertEquals("in.nvs.sharemarket_news." + nav[2], Screens.nextStarted(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
