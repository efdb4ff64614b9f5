package app.ui;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.SplashScreenActivity;
import brivalin.offlinechat.firstuser.FirstUserActivity;

/**
 * Leaves the splash screen for either first-user setup or the main screen, based on the flag.
 */
public final class SplashNavigationRunnable implements Runnable {

    public final SplashScreenActivity splashActivity;
    public final Ref.BooleanRef onboardingDone;

    public SplashNavigationRunnable(Ref.BooleanRef onboardingDone, SplashScreenActivity splashActivity) {
        this.onboardingDone = onboardingDone;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(onboardingDone, "onboardingDone");
        Intrinsics.checkNotNullParameter(splashActivity, "splashActivity");
        // When the flag is false, FirstUserActivity starts; when true, MainActivity does.
        splashActivity.startActivity(!onboardingDone.element ? new Intent(splashActivity.getApplicationContext(), FirstUserActivity.class) : new Intent(splashActivity.getApplicationContext(), MainActivity.class));
        // The splash activity finishes so going back from the next screen does not return to it.
        splashActivity.finish();
    }

}
