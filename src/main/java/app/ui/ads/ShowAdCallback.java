package app.ui.ads;

import com.google.android.gms.ads.AdView;

/**
 * Keeps the banner hidden until an ad arrives; 0 is View.VISIBLE.
 */
public final class ShowAdCallback extends e.c.b.a.a.c_2 {
    public final AdView adView;

    public ShowAdCallback(AdView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void f() {
        this.adView.setVisibility(0);
    }
}
