/*
 * Receives the Google Mobile Ads initialization callback for the NSE screen; the constructor drops
 * its activity and the callback body is empty, so nothing follows completion.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.nse_index;

// Listener for AdMob SDK initialization
public class NseInitListener implements OnInitializationCompleteListener {
    public NseInitListener(nse_index activity) { }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) { }
}
