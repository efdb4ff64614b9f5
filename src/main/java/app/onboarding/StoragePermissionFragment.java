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
 * Onboarding page that shows the storage permission image in its layout.
 */
public final class StoragePermissionFragment extends Fragment {
    public ImageView storageImageView;

    @Override
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_storage_permission, container, false);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        d_2.e(view, "view");
        // The lookup is repeated for each new view, since a fragment's view can be recreated.
        View foundView = view.findViewById(R.id.storage_image_view);
        d_2.d(foundView, "view.findViewById(R.id.storage_image_view)");
        this.storageImageView = (ImageView)foundView;
        h<Drawable> request = c_2.c(this.p()).m(R.drawable.privacy);
        ImageView target = this.storageImageView;
        // Only reached if the field is null; the result of the view lookup was already checked.
        if (target == null) {
            d_2.j("storageImageView");
            throw null;
        } else {
            // Loads the drawable into the image view asynchronously instead of setting it
            // directly.
            request.d(target);
        }
    }
}
