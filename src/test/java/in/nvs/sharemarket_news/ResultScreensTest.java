/*
 * Checks the holiday, top gainer, quarterly result and upcoming result screens: row texts from the
 * served data, falls in red, the search box filtering each list, link buttons and the expandable
 * panel of an upcoming result row. Filtering is driven by setText on searchBox and read straight
 * back from the adapter's count and items, so the list must update within the setText call.
 * Holders are created and rebound by hand to check that a reused holder takes on the new row's
 * link and panel state.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import in.nvs.sharemarket_news.DataAdapter.QResultAdapter;
import in.nvs.sharemarket_news.DataAdapter.UpcomingResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Test
    public void holidaysShowNameAndDate() throws Exception {
        holidays_activity activity = Screens.launch(holidays_activity.class);
        assertEquals(5, activity.holidayAdapter.getItemCount());
        assertEquals("Republic Day | 26 Jan 2023", Screens.rows(activity.recyclerView).get(0));
    }

    @Test
    public void topGainersShowFallsInRed() throws Exception {
        top_gainers activity = Screens.launch(top_gainers.class);
        assertEquals("Adani Ports | 812.40 | +4.85%", Screens.rows(activity.recyclerView).get(0));
        assertEquals("Wipro | 402.15 | -1.40%", Screens.rows(activity.recyclerView).get(2));
        // The third row has a negative change, so its change and curval texts are red, while the
        // first row's rise is not.
        int red = Color.parseColor("#f55c47");
        View wipro = activity.recyclerView.getChildAt(2);
        assertEquals(red, ((TextView) wipro.findViewById(R.id.change)).getCurrentTextColor());
        assertEquals(red, ((TextView) wipro.findViewById(R.id.curval)).getCurrentTextColor());
        assertTrue(red != ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.change)).getCurrentTextColor());
    }

    @Test
    public void quarterlyResultsFilterByHeadingAndOpenLinks() throws Exception {
        qresult_activity activity = Screens.launch(qresult_activity.class);
        assertEquals("Infosys Q1 FY24: profit up 11% | 20 Jul 2023 | Open", Screens.rows(activity.recyclerView).get(0));
        // Matching ignores case, since the lowercase query finds a capitalised heading. The next
        // query matches in the middle of a heading, so it is a contains test, not a prefix test.
        activity.searchBox.setText("wipro");
        assertEquals(1, activity.resultAdapter.getItemCount());
        assertEquals("Wipro Q1 FY24: revenue flat", activity.resultAdapter.items.get(0).getHeading());
        activity.searchBox.setText("Q1 FY24: back");
        assertEquals("Tata Motors Q1 FY24: back in profit", activity.resultAdapter.items.get(0).getHeading());
        activity.searchBox.setText("bajaj");
        assertEquals(0, activity.resultAdapter.getItemCount());
        // Empty text brings back all four rows.
        activity.searchBox.setText("");
        assertEquals(4, activity.resultAdapter.getItemCount());

        // The holder is created with view type 0 and then rebound to positions 3 and 2 to check
        // each row's link.
        QResultAdapter.QResultViewHolder holder = activity.resultAdapter.createViewHolder(activity.recyclerView, 0);
        activity.resultAdapter.bindViewHolder(holder, 3);
        holder.linkButton.performClick();
        assertEquals(Uri.parse("https://example.com/results/wipro"), Screens.nextStarted(activity).getData());
        // Rebinding to a row without a link must replace the earlier click target, so the same
        // button now shows a toast instead of opening the previous link.
        activity.resultAdapter.bindViewHolder(holder, 2);
        holder.linkButton.performClick();
        assertEquals("No Link Provided", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upcomingResultsFilterByCompany() throws Exception {
        upcoming_result_activity activity = Screens.launch(upcoming_result_activity.class);
        assertEquals("Larsen & Toubro | Result: 25 Jul 2023 | 2,580.00(+1.20)", Screens.rows(activity.recyclerView).get(0));
        // An uppercase query matches one company, so the search ignores case; a name not in the
        // list gives zero rows.
        activity.searchBox.setText("SUN");
        assertEquals(1, activity.upcomingAdapter.getItemCount());
        assertEquals("Sun Pharma", activity.upcomingAdapter.items.get(0).getCname());
        activity.searchBox.setText("Tata");
        assertEquals(0, activity.upcomingAdapter.getItemCount());
        activity.searchBox.setText("");
        assertEquals(3, activity.upcomingAdapter.getItemCount());
    }

    @Test
    public void upcomingRowTogglesItsPanelAndARecycledOpenRowStartsShut() throws Exception {
        upcoming_result_activity activity = Screens.launch(upcoming_result_activity.class);
        UpcomingResultAdapter.UpcomingResultViewHolder holder =
                activity.upcomingAdapter.createViewHolder(activity.recyclerView, 0);
        activity.upcomingAdapter.bindViewHolder(holder, 0);
        // A freshly bound row is shut, and each tap on mainLayout flips the panel and swaps the
        // arrow between expand_more and expand_less.
        assertEquals(View.GONE, holder.expandLayout.getVisibility());
        holder.mainLayout.performClick();
        assertEquals(View.VISIBLE, holder.expandLayout.getVisibility());
        assertEquals("52W High: 2,620.00", holder.highView.getText().toString());
        assertEquals(R.drawable.ic_baseline_expand_less_24,
                shadowOf(holder.expandImage.getDrawable()).getCreatedFromResId());
        holder.mainLayout.performClick();
        assertEquals(View.GONE, holder.expandLayout.getVisibility());

        // Left open, then recycled for another row: it binds shut and its first tap opens it.
        holder.mainLayout.performClick();
        activity.upcomingAdapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.expandLayout.getVisibility());
        assertEquals(R.drawable.ic_baseline_expand_more_24,
                shadowOf(holder.expandImage.getDrawable()).getCreatedFromResId());
        holder.mainLayout.performClick();
        assertEquals(View.VISIBLE, holder.expandLayout.getVisibility());
        // The low value shown belongs to row 1, so the panel's fields are rebound along with its
        // state.
        assertEquals("52W Low: 7,900.00", holder.lowView.getText().toString());
    }
}
