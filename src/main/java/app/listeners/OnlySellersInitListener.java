/*
 * Receives the Google Mobile Ads initialization callback for the sellers screen; both members
 * ignore their arguments and do nothing.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.only_sellers;

public class OnlySellersInitListener implements OnInitializationCompleteListener {
    public OnlySellersInitListener(only_sellers activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {}
}
