/*
 * Shows activity_splash_screen, reads the "des" flag from the "splash" preferences (false when
 * unset), and after one second hands it with this activity to SplashNavigationRunnable.
 */
package brivalin.offlinechat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.AppUtils;

import kotlin.jvm.internal.Ref;

import app.ui.SplashNavigationRunnable;

// Splash screen activity
public final class SplashScreenActivity extends AppCompatActivity {

    public static final int INITIAL_FLAG = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initActivity(getApplicationContext(), this);

        setContentView(R.layout.activity_splash_screen);
        SharedPreferences shPref = getSharedPreferences("splash", Context.MODE_PRIVATE);
        // Ref.BooleanRef wraps the flag in a mutable holder that is passed to the runnable.
        Ref.BooleanRef onboardingDone = new Ref.BooleanRef();
        onboardingDone.element = shPref.getBoolean("des", false);
        // The Handler uses the main looper, so the runnable runs on the UI thread 1000 ms after
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigationRunnable(onboardingDone, this), 1000L);
    }
}
