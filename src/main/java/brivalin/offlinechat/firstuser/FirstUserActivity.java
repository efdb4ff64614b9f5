/*
 * Runs a four-page onboarding pager: welcome, storage permission, notification access, then
 * finished. Swiping is disabled, so pages change only through the next-button listener and the
 * permission callbacks here. Each permission step re-checks or re-requests until it is granted. It
 * then advances the pager: storage moves to page 2 and notification access moves to page 3.
 */
package brivalin.offlinechat.firstuser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.TabPagerBinding;
import app.chats.PagerAdapter;
import app.onboarding.FinishedFragment;
import app.onboarding.NextButtonClickListener;
import app.onboarding.NoOpTouchListener;
import app.onboarding.NotificationPermissionFragment;
import app.onboarding.StoragePermissionFragment;
import app.onboarding.TabTextEmptier;
import app.onboarding.WelcomeFragment;

import brivalin.offlinechat.R;

public final class FirstUserActivity extends AppCompatActivity {
    public TabPagerBinding binding;
    public PagerAdapter fragmentAdapter;
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_user);
        fragmentAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        fragmentAdapter.addFragment(new WelcomeFragment());
        fragmentAdapter.addFragment(new StoragePermissionFragment());
        fragmentAdapter.addFragment(new NotificationPermissionFragment());
        fragmentAdapter.addFragment(new FinishedFragment());
        binding.viewPager.setAdapter(fragmentAdapter);
        // With user input off, setCurrentItem calls are the only way the page changes.
        binding.viewPager.setUserInputEnabled(false);
        // Links the dot indicator to the pager; TabTextEmptier is the per-tab configuration
        // strategy passed to the mediator.
        new TabLayoutMediator(
                binding.tabDots,
                binding.viewPager,
                TabTextEmptier.instance
        ).attach();
        binding.viewPager.setOnTouchListener(NoOpTouchListener.instance);
        binding.nextButton.setOnClickListener(new NextButtonClickListener(this));
    }

    public final PagerAdapter getFragmentAdapter() {
        return fragmentAdapter;
    }

    public final void checkNotificationAccess() {
        // This secure setting lists the enabled notification listener components. A null value, or
        // one that does not contain this app's package name, means access is not yet granted.
        String enabledListeners = Settings.Secure.getString(
                getContentResolver(),
                "enabled_notification_listeners"
        );
        if (enabledListeners == null || !enabledListeners.contains(getApplicationContext().getPackageName())) {
            Intent intent = new Intent();
            intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Request code 3 is matched in onActivityResult, which calls this method again. The
            // settings screen therefore keeps reopening until access is enabled.
            startActivityForResult(
                    intent, 3
            );
        } else {
            // Index 3 is the fourth fragment added, FinishedFragment.
            binding.viewPager.setCurrentItem(3, true);
            binding.nextButton.setText("Next");
        }
    }

    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                getApplicationContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
        ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    1
            );
        } else binding.viewPager.setCurrentItem(2, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) checkNotificationAccess();
        else if (requestCode == 10000) {
            // On Android 11 and later, all-files access moves to page 2. Without it, this falls
            // back to requesting the storage permission. Older versions ignore this result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) requestStoragePermission();
                else {
                    binding.viewPager.setCurrentItem(2, true);
                    Toast.makeText(
                            getApplicationContext(),
                            "Permission Granted",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A denial, or an empty result array from a cancelled dialog, asks again, so the user
            // stays on this step until the permission is granted.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                binding.viewPager.setCurrentItem(2, true);
            else requestStoragePermission();
        }
    }
}
