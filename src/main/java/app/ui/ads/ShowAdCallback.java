/*
 * Ties one AdView to a listener that sets it VISIBLE in onAdLoaded; all other ad events keep
 * AdListener's default handling.
 */
package app.ui.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden until an ad arrives.
 */
public final class ShowAdCallback extends AdListener {
    public final AdView adView;

    public ShowAdCallback(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
