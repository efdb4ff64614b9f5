/*
 * Shows a full-screen interstitial ad over the given activity as soon as the ad finishes loading.
 * That activity must still be able to host the ad when loading completes, which may be well after
 * the request.
 */
package app.ui.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AppCompatActivity activity;

    public InterstitialLoadCallback(AppCompatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load is dropped with no retry and nothing shown.
        Intrinsics.checkNotNullParameter(adError, "adError");

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        interstitialAd.show(this.activity);
    }
}
