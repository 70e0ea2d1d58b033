/*
 * Receives the Google Mobile Ads initialization callback for the most-traded screen; both members
 * ignore their arguments and do nothing.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import in.nvs.sharemarket_news.most_traded;

public class MostTradedInitListener implements OnInitializationCompleteListener {
    public MostTradedInitListener(most_traded activity) { }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) { }
}
