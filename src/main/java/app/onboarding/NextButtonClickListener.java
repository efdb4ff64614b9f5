/*
 * Drives setup from one button: the listener reads the activity's page counter, pager position and
 * button label to either advance the pager, run a permission step, or save a preference and open
 * MainActivity. For example, the first click moves the pager to item 1 and sets currentPage to 1,
 * and a later click with the pager on item 2 calls checkNotificationAccess.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.binding.TabPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.firstuser.FirstUserActivity;

public final class NextButtonClickListener implements View.OnClickListener {
    public final FirstUserActivity activity;
    public NextButtonClickListener (FirstUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only a currentPage of 0 takes this branch, and the increment makes every later click use
        // the else path.
        if (activity.currentPage == 0) {
            // First click: move the pager to the second page.
            TabPagerBinding binding = activity.binding;
            // A null binding throws UninitializedPropertyAccessException, so the throw null after
            // it never runs and only ends the branch for the compiler.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityFirstUserBinding");
                throw null;
            }

            binding.viewPager.setCurrentItem(1, true);
            ++activity.currentPage;
        } else {
            TabPagerBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityFirstUserBinding");
                throw null;
            }

            if (binding.viewPager.getCurrentItem() == 2) {
                activity.checkNotificationAccess();
            } else {
                TabPagerBinding buttonBinding = activity.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityFirstUserBinding");
                    throw null;
                }

                // Plain equals on the label: only text equal to the String "Next" completes setup,
                // and any other label asks for storage permission instead.
                if (Intrinsics.areEqual(buttonBinding.nextButton.getText(), "Next")) {
                    // Remember that onboarding is done and open the main screen.
                    SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("splash", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("des", true);
                    editor.apply();
                    editor.commit();
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    activity.startActivity(intent);
                    // Finishing removes this activity from the back stack, so Back from
                    // MainActivity does not return here.
                    activity.finish();
                } else {
                    activity.requestStoragePermission();
                }
            }
        }

    }
}
