/*
 * Receives the Google Mobile Ads initialization callback for the BSE screen; the constructor drops
 * its activity and the callback is empty, so completion triggers nothing.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.bse_index;

// AdMob Initialization Listener
public class BseInitListener implements OnInitializationCompleteListener {
    public BseInitListener(bse_index activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {}}
