/*
 * Shows a layout with one image: onCreateView inflates it, then onViewCreated, which runs
 * afterwards, finds the image view by id, saves it in a field and has Glide load a drawable into
 * it.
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

public final class WelcomeFragment extends Fragment {
    public ImageView welcomeImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View foundView = view.findViewById(R.id.wellcome_image_view);
        // Throws if the layout holds no view with that id, so the cast below never sees null.
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.wellcome_image_view)");
        this.welcomeImageView = (ImageView)foundView;
        // requireContext throws when the fragment is not attached; during onViewCreated it is
        // attached.
        RequestBuilder<Drawable> request = Glide.with(this.requireContext()).load(R.drawable.wellcome);
        ImageView target = this.welcomeImageView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welcomeImageView");
            throw null;
        } else {
            // into runs the load asynchronously and sets the drawable on the view when it is
            // ready.
            request.into(target);
        }
    }
}
