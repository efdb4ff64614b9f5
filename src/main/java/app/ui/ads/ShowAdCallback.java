package app.ui.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden until an ad arrives; 0 is View.VISIBLE.
 */
public final class ShowAdCallback extends AdListener {
    public final AdView adView;

    public ShowAdCallback(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(0);
    }
}
