package app.ui.ads;

import d.b.c.j;

import f.j.b.d_2;

/**
 * On a successful load the interstitial is shown right away over the given activity; a failed load
 * is ignored.
 */
public final class InterstitialLoadCallback extends e.c.b.a.a.w.b_2 {
    public final j activity;

    public InterstitialLoadCallback(j activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e.c.b.a.a.j adError) {
        d_2.e(adError, "adError");

    }

    @Override
    public void b(Object obj) {
        // The cast assumes the loader only ever delivers an interstitial ad object here.
        e.c.b.a.a.w.a interstitialAd = (e.c.b.a.a.w.a) obj;
        d_2.e(interstitialAd, "interstitialAd");
        interstitialAd.d(this.activity);
    }
}
