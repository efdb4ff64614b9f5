package brivalin.offlinechat;

import android.os.Process;

/**
 * Back on the messages tab ends the app; with no activity at hand, its process is ended.
 */
public final class BackNavigation {

    private BackNavigation() {
    }

    public static void onBackAtRoot() {
        // Ends the process at once, so no lifecycle callbacks of its components run.
        Process.killProcess(Process.myPid());
    }
}
