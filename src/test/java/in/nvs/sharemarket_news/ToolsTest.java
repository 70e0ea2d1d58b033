/*
 * Checks, under Robolectric, that the tools hub opens the right activity for each listed button
 * and that two screens show their title first. Every activity is started through Screens.launch,
 * which starts the local API server and waits for the loading view to hide, so each screen is
 * checked after its data has arrived.
 */
package in.nvs.sharemarket_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void eachHubButtonOpensItsScreen() throws Exception {
        // Each pair is a button label and the simple class name of the activity it must start;
        // case matters, as in holding_Checker.
        String[][] buttons = {{"NSE Index", "nse_index"}, {"BSE Index", "bse_index"}, {"Most Traded", "most_traded"},
                {"Only Buyers", "only_buyers"}, {"Only Sellers", "only_sellers"}, {"Commodity", "commodity_activity"},
                {"Holding Checker", "holding_Checker"}, {"IPO Subscription", "ipo_subscription"},
                {"Holidays", "holidays_activity"}, {"Top Gainers", "top_gainers"},
                {"Quarterly Results", "qresult_activity"}, {"Upcoming Results", "upcoming_result_activity"}};
        tools_activity hub = Screens.launch(tools_activity.class);
        for (String[] button : buttons) {
            View view = Screens.withText(hub.findViewById(android.R.id.content), button[0]);
            view.performClick();
            // Robolectric's getNextStartedActivity removes the intent it returns, so each pass of
            // the loop sees only the launch caused by its own click.
            Intent intent = Screens.nextStarted(hub);
            assertEquals(button[0], "in.nvs.sharemarket_news." + button[1], intent.getComponent().getClassName());
            // Robolectric only records the started intent, so the test starts that activity
            // itself; isFinishing staying false shows that it got through setup and loading.
            Activity screen = Screens.launch(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
            assertFalse(button[0], screen.isFinishing());
        }
        assertFalse(hub.isFinishing());
    }

    @Test
    public void plainScreensShowTheirTitles() throws Exception {
        // texts lists the shown, non-empty texts in layout order, so index 0 is the first visible
        // text, which must be the title.
        assertEquals("Holding Checker", Screens.texts(Screens.launch(holding_Checker.class)
                .findViewById(android.R.id.content)).get(0));
        assertEquals("IPO Subscription", Screens.texts(Screens.launch(ipo_subscription.class)
                .findViewById(android.R.id.content)).get(0));
    }
}
