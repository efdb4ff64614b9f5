/*
 * Shows a layout with one image: onCreateView inflates it, then onViewCreated, which runs
 * afterwards, looks up the image view by id, stores it in a field and has Glide load a drawable
 * into it.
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

public final class StoragePermissionFragment extends Fragment {
    public ImageView storageImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_storage_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View foundView = view.findViewById(R.id.storage_image_view);
        // Throws if the inflated layout has no view with that id, so the cast below never receives
        // null.
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.storage_image_view)");
        this.storageImageView = (ImageView)foundView;
        // requireContext throws for a detached fragment; during onViewCreated the fragment is
        // attached.
        RequestBuilder<Drawable> request = Glide.with(this.requireContext()).load(R.drawable.privacy);
        ImageView target = this.storageImageView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storageImageView");
            throw null;
        } else {
            // into loads asynchronously and sets the drawable on the view when the load finishes.
            request.into(target);
        }
    }
}
