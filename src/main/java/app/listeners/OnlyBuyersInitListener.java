/*
 * Receives the Google Mobile Ads initialization callback for the buyers screen; both the
 * constructor and the callback ignore their arguments.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.only_buyers;

public class OnlyBuyersInitListener implements OnInitializationCompleteListener {
    public OnlyBuyersInitListener(only_buyers activity) {}

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {}
}
