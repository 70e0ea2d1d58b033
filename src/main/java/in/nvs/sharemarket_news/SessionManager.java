package in.nvs.sharemarket_news;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's session preferences. The screens that create it read nothing from it yet.
 */
public class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // A private preferences file named session. Every instance opens the same file.
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
