// Stand-in for the custom-tabs helper library saschpe.android.customtabs (not served by Maven
// Central): opens a link in a custom tab where a browser offers them, else through the fallback.
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsHelper {
    public static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    /**
     * Asks the browser to keep this app's process alive while the tab is open.
     */
    public static void addKeepAliveExtra(Context context, Intent intent) {
        intent.putExtra(EXTRA_KEEP_ALIVE, new Intent().setPackage(context.getPackageName()));
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri,
                                     WebViewFallback fallback) {
        String browser = CustomTabsClient.getPackageName(context, null);
        if (browser == null) {
            fallback.openUri(context, uri);
        } else {
            customTabsIntent.intent.setPackage(browser);
            customTabsIntent.launchUrl(context, uri);
        }
    }
}
