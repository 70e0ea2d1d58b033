/*
 * Checks NewsActivity and IPONews, which both use NewsAdapter: item counts, the first row's text,
 * and single cards bound by hand through bind to see which card layout shows, what it holds and
 * where its link button goes. Position 1 is a text-link card. Positions 5 and 6 are
 * image-text-link cards, and the second of these has neither an image nor a link.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;

import in.nvs.sharemarket_news.DataAdapter.NewsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    /**
     * The holder is created for the item's own view type, so the card kind picks the layout even
     * for rows off screen.
     */
    private static NewsAdapter.NewsViewHolder bind(NewsActivity activity, int position) {
        NewsAdapter.NewsViewHolder holder = activity.newsAdapter.createViewHolder(activity.recyclerView,
                activity.newsAdapter.getItemViewType(position));
        activity.newsAdapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void newsShowsItsCards() throws Exception {
        NewsActivity activity = Screens.launch(NewsActivity.class);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(7, activity.newsAdapter.getItemCount());
        assertEquals("Markets close higher as IT stocks gain | 02 Aug 2023", Screens.rows(activity.recyclerView).get(0));
    }

    @Test
    public void ipoNewsShowsItsOwnEndpoint() throws Exception {
        IPONews activity = Screens.launch(IPONews.class);
        // Four items here against seven on NewsActivity show that each screen reads its own
        // endpoint.
        assertEquals(4, activity.newsAdapter.getItemCount());
        assertEquals("Alpha Textiles IPO subscribed 12 times on day two | 02 Aug 2023 | Open Link",
                Screens.rows(activity.recyclerView).get(0));
    }

    @Test
    public void textLinkCardBindsAndOpensItsLink() throws Exception {
        NewsActivity activity = Screens.launch(NewsActivity.class);
        NewsAdapter.NewsViewHolder card = bind(activity, 1);
        assertEquals(View.VISIBLE, card.textLinkCard.getVisibility());
        // Binding shows only the section for the card's kind and hides the plain text section.
        assertEquals(View.GONE, card.textCard.getVisibility());
        assertEquals("RBI keeps the repo rate unchanged", card.textLinkCardText.getText().toString());
        assertEquals("03 Aug 2023", card.textLinkCardDate.getText().toString());
        card.textLinkButton.performClick();
        assertEquals(Uri.parse("https://example.com/news/rbi"), Screens.nextStarted(activity).getData());
    }

    @Test
    public void imageTextLinkCardWithoutImageHidesItAndHasNoLink() throws Exception {
        NewsActivity activity = Screens.launch(NewsActivity.class);
        NewsAdapter.NewsViewHolder withImage = bind(activity, 5);
        assertEquals(View.VISIBLE, withImage.imageTextLinkCardImage.getVisibility());
        NewsAdapter.NewsViewHolder card = bind(activity, 6);
        assertEquals(View.VISIBLE, card.imageTextLinkCard.getVisibility());
        // With no image, the image view is GONE rather than left empty, while the card itself
        // stays visible.
        assertEquals(View.GONE, card.imageTextLinkCardImage.getVisibility());
        card.imageTextLinkButton.performClick();
        assertEquals("No Link Provided", ShadowToast.getTextOfLatestToast());
    }
}
