package in.nvs.sharemarket_news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens against the API stand-in and reads what they show, for the tests and the
 * launcher.
 */
public final class Screens {

    /**
     * Starts the API stand-in, then the activity, and waits until its spinner is gone.
     */
    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        // The default intent only names the screen's class, so it carries no extras.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        // The server must be up before setup, since the screen may request data while it is
        // created; after the first call start does nothing.
        ApiServer.start();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> {
            View loading = activity.findViewById(R.id.loading);
            // A layout without R.id.loading counts as loaded at once. A timed-out wait still
            // returns the activity, because launch ignores waitFor's result.
            return loading == null || loading.getVisibility() != View.VISIBLE;
        });
        return activity;
    }

    /**
     * Runs the main looper, where Volley posts its responses, until the condition holds or ten
     * seconds pass; then lets views lay out.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        boolean met;
        // The condition is checked before each pause, so one that already holds costs no waiting.
        // On timeout, met stays false.
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            // The real sleep gives background threads time to finish requests, while idleFor only
            // advances the looper's clock and runs what is posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // This idle runs even after a timeout, so layout work posted by the last response takes
        // effect before the caller reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return met;
    }

    /**
     * The texts of the shown TextViews below the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped along with everything under it.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass with text counts, such as a Button. An empty TextView adds
        // nothing, and the search does not descend into it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The texts of each row the list shows, one string a row, joined by " | ".
     */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only the rows the RecyclerView has attached as children are read, not every adapter
        // item. A row without text gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" | ", texts(list.getChildAt(i))));
        }
        return out;
    }

    /**
     * The first shown view below root whose text is the given one.
     */
    public static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Exact, case-sensitive match. Children are searched depth first in child order, so an
        // earlier branch wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The next activity started from the screen or, for list rows that hold the application
     * context, from the application.
     */
    public static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // one. The result is null when neither started anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
