/*
 * Shows a layout with one image: onCreateView inflates it, then onViewCreated, which runs after
 * it, finds the image view by id, keeps it in a field and has Glide load a drawable into it.
 */
package app.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.R;

public final class NotificationPermissionFragment extends Fragment {
    public ImageView notificationImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_notification_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View foundView = view.findViewById(R.id.notification_image_view);
        // Throws if the layout has no view with that id, so the cast below never gets null.
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.notification_image_view)");
        this.notificationImageView = (ImageView)foundView;
        // requireContext throws when the fragment is detached; during onViewCreated it is
        // attached.
        RequestBuilder<Drawable> request = Glide.with(this.requireContext()).load(R.drawable.noti);
        ImageView target = this.notificationImageView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationImageView");
            throw null;
        } else {
            // into starts the load asynchronously and sets the drawable on the view once it is
            // ready.
            request.into(target);
        }
    }
}
