package app.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.ads.InterstitialLoadCallback;
import app.ui.ads.ShowAdCallback;
import brivalin.offlinechat.R;

/**
 * Helpers shared by the screens: the saved theme, the app's own media folders (whose paths are
 * also the preference keys of the media switches), dialogs, dates and ads.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Applies the theme saved under "Theme" in the "Setting" preferences; "Light" when none is
     * saved.
     */
    public static void initActivity(Context context, AppCompatActivity activity) {
        String theme = context.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("Theme", "Light");
        int nightMode;
        if ("Dark".equals(theme)) {
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("System Follow".equals(theme)) {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            // "Light" and any unknown saved value both turn night mode off.
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        }
        // A local mode changes only this activity's delegate, not the app-wide default.
        activity.getDelegate().setLocalNightMode(nightMode);
    }

    public static String getImageFolderPath() {
        return getFolderPath("Images");
    }

    public static String getVideoFolderPath() {
        return getFolderPath("Videos");
    }

    public static String getAudioFolderPath() {
        return getFolderPath("Audios");
    }

    private static String getFolderPath(String kind) {
        // For example /storage/emulated/0/OfflineChat/Images; the folder is not created here.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "OfflineChat" + File.separator + kind;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait");
        // It cannot be cancelled, so the caller must dismiss it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * The day of the given time, for example "13 Dec 2026".
     */
    public static String formatDate(long millis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; month names
        // follow the default locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    public static void loadBannerAd(AdView adView) {
        adView.setAdListener(new ShowAdCallback(adView));
        // The listener is set before loading, so the load result reaches it.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitialAd(AppCompatActivity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(activity));
    }
}
