// Stand-in for the custom-tabs helper library saschpe.android.customtabs (not served by Maven
// Central): with no custom-tabs browser, hands the link to whatever app views it.
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebViewFallback {
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts an ACTION_VIEW intent for another app, unlike the library, which opens its own
        // WebViewActivity.
        context.startActivity(intent);
    }
}
