/*
 * Shares one stateless touch listener instance that any number of views can register.
 */
package app.onboarding;

import android.view.MotionEvent;
import android.view.View;

// Touch listener that never consumes the event.
public final class NoOpTouchListener implements View.OnTouchListener {

    public static final NoOpTouchListener instance = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
