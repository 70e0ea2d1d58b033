/*
 * Exercises commodity_activity under Robolectric: the first page of cards, paging by scroll until
 * a short page, link buttons, retries after failed requests, the double-back exit and the bottom
 * navigation. bind builds and binds a GuruAdapter holder by hand, so any position can be checked
 * without being on screen. scrollToEnd drives the scroll listener and then waits until
 * isLoadingMore clears. The tests read and set the activity's public fields, such as guruList,
 * skipCount, hasMoreItems, isLoadingMore and apiUrl, so renaming them breaks these tests.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nvs.sharemarket_news.DataAdapter.GuruAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityTest {
    /**
     * KINDS and SECTIONS run in the same order: the card at position p is expected to be of kind
     * KINDS[p], and only section SECTIONS[p] should be visible in it.
     */
    private static final String[] KINDS = {"TXT_CARD", "TXT_LINK_CARD", "IMG_CARD", "IMG_TXT_CARD",
            "SMALL_IMG_TXT_CARD", "IMG_TXT_LINK_CARD"};
    private static final int[] SECTIONS = {R.id.TXT_CARD, R.id.TXT_LINK_CARD, R.id.IMG_CARD,
            R.id.IMG_TXT_CARD, R.id.SMALL_IMG_TXT_CARD, R.id.IMG_TXT_LINK_CARD};

    /**
     * The holder is created for the item's own view type, as the list itself would do, so the card
     * kind picks the layout.
     */
    private static GuruAdapter.GuruViewHolder bind(commodity_activity activity, int position) {
        GuruAdapter.GuruViewHolder holder = activity.guruAdapter.createViewHolder(activity.recyclerView,
                activity.guruAdapter.getItemViewType(position));
        activity.guruAdapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Scrolls to the end, where the scroll listener may ask for a page, and waits for the answer.
     */
    private static void scrollToEnd(commodity_activity activity) throws Exception {
        activity.recyclerView.scrollToPosition(activity.guruList.size() - 1);
        // The first wait lets the scroll and its listener run. The second waits for the page
        // request to end, and it also passes at once when no request was made.
        Screens.waitFor(() -> true);
        Screens.waitFor(() -> !activity.isLoadingMore);
    }

    @Test
    public void firstPageBindsEveryCardKindInItsOwnSection() throws Exception {
        commodity_activity activity = Screens.launch(commodity_activity.class);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(10, activity.guruList.size());
        // After the first page skipCount already equals the page size of 10, so the next request
        // starts at item 10.
        assertEquals(10, activity.skipCount);
        // Each of the first six positions holds a different kind, so every card should show
        // exactly one section and leave five GONE.
        for (int position = 0; position < 6; position++) {
            View card = bind(activity, position).itemView;
            assertEquals(KINDS[position], activity.guruList.get(position).getCard());
            for (int s = 0; s < SECTIONS.length; s++) {
                assertEquals(KINDS[position], s == position ? View.VISIBLE : View.GONE,
                        card.findViewById(SECTIONS[s]).getVisibility());
            }
        }
        GuruAdapter.GuruViewHolder text = bind(activity, 0);
        assertEquals("Commodity note 1: gold and crude move on global cues", text.txtCardText.getText().toString());
        assertEquals("02 Aug 2023", text.txtCardDate.getText().toString());
        ImageView image = bind(activity, 2).imgCardImg;
        assertNotNull(image.getDrawable());
        assertEquals(16, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void scrollingLoadsEachPageUntilAShortOne() throws Exception {
        commodity_activity activity = Screens.launch(commodity_activity.class);
        // Trace: 10 plus a page of 10 gives 20 with paging still open. A page of only 5 then gives
        // 25 and sets hasMoreItems false. A third scroll adds nothing. skipCount goes 10, 20, 30,
        // moving by the page size even after the short page, and stays at 30 once paging is
        // closed.
        scrollToEnd(activity);
        assertEquals(20, activity.guruList.size());
        assertTrue(activity.hasMoreItems);
        scrollToEnd(activity);
        assertEquals(25, activity.guruList.size());
        assertEquals("Commodity note 25: gold and crude move on global cues", activity.guruList.get(24).getText());
        assertFalse(activity.hasMoreItems);
        scrollToEnd(activity);
        assertEquals(25, activity.guruList.size());
        assertEquals(30, activity.skipCount);
    }

    @Test
    public void linkButtonsOpenTheirLinkOrSayThereIsNone() throws Exception {
        commodity_activity activity = Screens.launch(commodity_activity.class);
        // Position 1 is a text-link card with a link, so its button starts an implicit ACTION_VIEW
        // intent carrying that link as data.
        bind(activity, 1).txtLinkCardButton.performClick();
        Intent opened = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/commodity/2"), opened.getData());

        // Position 7 has no link, so the button only shows a toast and starts no activity.
        bind(activity, 7).txtLinkCardButton.performClick();
        assertEquals("No Link Provided", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(activity));

        bind(activity, 5).imgTxtLinkCardButton.performClick();
        assertEquals(Uri.parse("https://example.com/commodity/6"), Screens.nextStarted(activity).getData());
    }

    @Test
    public void failedRequestsAreAskedAgainAfterAPause() throws Exception {
        // The activity is built but not yet created, so apiUrl can point at a path the server does
        // not answer before the first request goes out.
        ActivityController<commodity_activity> controller = Robolectric.buildActivity(commodity_activity.class);
        commodity_activity activity = controller.get();
        String api = activity.apiUrl;
        activity.apiUrl = api.replace("gurus", "missing");
        apistub.ApiServer.start();
        controller.setup();
        Screens.waitFor(() -> "Re-Connecting With Server...".equals(ShadowToast.getTextOfLatestToast()));
        // Sleeping and then idling gives any further failure toast time to appear before counting,
        // so the count shows the retry is not immediate.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only one toast so far: the retry waits on the main looper clock, which has not been
        // advanced yet.
        assertEquals(1, ShadowToast.shownToastCount());
        activity.apiUrl = api;
        // Advancing the looper clock by five seconds fires the delayed retry, now aimed at the
        // restored URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.waitFor(() -> activity.guruList.size() == 10);
        assertEquals(10, activity.guruList.size());

        // A failed next page leaves paging open, so the next scroll asks for it again.
        activity.apiUrl = api.replace("gurus", "missing");
        scrollToEnd(activity);
        // A failed page request must clear isLoadingMore, or no later scroll could ask for that
        // page again.
        assertFalse(activity.isLoadingMore);
        assertEquals(10, activity.guruList.size());
        activity.apiUrl = api;
        // Going back to the top first makes the next scrollToEnd a real change of position for the
        // listener to react to.
        activity.recyclerView.scrollToPosition(0);
        Screens.waitFor(() -> true);
        scrollToEnd(activity);
        assertEquals(20, activity.guruList.size());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        commodity_activity activity = Screens.launch(commodity_activity.class);
        // The first press only warns and sets exitPending, which then clears on its own after the
        // window.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Screens.waitFor(() -> !activity.exitPending);
        // Once exitPending has cleared, this press counts as a first press again, so only the
        // following press, inside the new window, finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navButtonsOpenTheirScreens() throws Exception {
        // labels and screens pair by index. Each round launches a fresh activity, because the nav
        // click is expected to finish the one it came from.
        String[] labels = {"IPO", "News", "Tools"};
        Class<?>[] screens = {MainActivity.class, NewsActivity.class, tools_activity.class};
        for (int i = 0; i < labels.length; i++) {
            commodity_activity activity = Screens.launch(commodity_activity.class);
            Screens.withText(activity.findViewById(android.R.id.content), labels[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
