package app.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import e.b.a.c_2;
import e.b.a.h;
import f.j.b.d_2;
import brivalin.offlinechat.R;

/**
 * Onboarding page that shows the notification image in its layout.
 */
public final class NotificationPermissionFragment extends Fragment {
    public ImageView notificationImageView;

    @Override
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_notification_permission, container, false);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        // The image view is looked up again every time a view is created, because the view tree
        // can be rebuilt.
        d_2.e(view, "view");
        View foundView = view.findViewById(R.id.notification_image_view);
        d_2.d(foundView, "view.findViewById(R.id.notification_image_view)");
        this.notificationImageView = (ImageView)foundView;
        h<Drawable> request = c_2.c(this.p()).m(R.drawable.noti);
        ImageView target = this.notificationImageView;
        // The lookup was checked for null just before, so this branch only guards the field read.
        if (target == null) {
            d_2.j("notificationImageView");
            throw null;
        } else {
            // Loads the drawable into the image view rather than setting it directly.
            request.d(target);
        }
    }
}
