/*
 * Drives one screen inside Robolectric from system properties and prints its visible view tree to
 * standard output. launch resolves the screen by class name in the app package, then applies
 * typing, scrolling and a click in that fixed order, each followed by a Screens.waitFor call. A
 * click that starts an explicit intent moves the printout to the screen it opens. lists gathers
 * every RecyclerView for scrolling, and print walks the tree, expanding each list into its row
 * texts.
 */
package in.nvs.sharemarket_news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts one screen as a user would and prints what it shows, row by row:
 * mvn -B -q test -Dtest=AppLauncher -Dscreen=MainActivity
 * Optional, in this order: -Dtype=TEXT types into the search box, -Dscroll=N scrolls the list to
 * its end N times, -Dclick=TEXT clicks the view showing TEXT and follows the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        // The simple name is joined to the app package, so -Dscreen must match a class name
        // exactly, such as top_gainers; asSubclass throws ClassCastException if the class is not
        // an Activity.
        Activity activity = Screens.launch(Class.forName("in.nvs.sharemarket_news." + screen)
                .asSubclass(Activity.class));
        View root = activity.findViewById(android.R.id.content);
        String typed = System.getProperty("type");
        if (typed != null) {
            ((EditText) activity.findViewById(R.id.search)).setText(typed);
            Screens.waitFor(() -> true);
        }
        // Integer.getInteger gives 0 when -Dscroll is absent or not a number, so by default the
        // loop does not run.
        for (int i = 0; i < Integer.getInteger("scroll", 0); i++) {
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                // The count is taken before scrolling, so the wait can tell a new page by a
                // changed item count, for example 10 becoming 20.
                int count = list.getAdapter().getItemCount();
                list.scrollToPosition(count - 1);
                Screens.waitFor(() -> list.getAdapter().getItemCount() != count);
            }
        }
        String click = System.getProperty("click");
        if (click != null) {
            View target = Screens.withText(root, click);
            // Text usually sits in a non-clickable child such as a TextView inside a card, so the
            // loop climbs parents until it finds one that takes clicks.
            while (target != null && !target.isClickable()) {
                target = (View) target.getParent();
            }
            if (target == null) {
                throw new AssertionError("nothing shows \"" + click + "\"");
            }
            // The toast count is read before the click, so only a toast raised by this click is
            // printed; 1 before and 2 after prints the latest text.
            int toasts = ShadowToast.shownToastCount();
            target.performClick();
            Screens.waitFor(() -> true);
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // An intent with no component is implicit, such as a link opened for viewing, so only
            // its action and data are printed. An explicit intent is relaunched with the intent
            // itself, so its extras reach the next screen.
            Intent next = Screens.nextStarted(activity);
            if (next != null && next.getComponent() == null) {
                System.out.println("opens: " + next.getAction() + " " + next.getData());
            } else if (next != null) {
                activity = Screens.launch(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next);
                root = activity.findViewById(android.R.id.content);
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(root);
    }

    /**
     * Depth-first collection into out, which is also returned. It does not descend into a
     * RecyclerView, so lists nested inside rows are not collected.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void print(View view) {
        // isShown also checks ancestors, so whole hidden subtrees, such as a GONE loading layout,
        // print nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println("list: " + list.getAdapter().getItemCount() + " rows, shown:");
            for (String row : Screens.rows(list)) {
                System.out.println("  - " + row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            for (String text : Screens.texts(view)) {
                System.out.println(text);
            }
        }
    }
}
