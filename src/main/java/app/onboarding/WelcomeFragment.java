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
 * First onboarding page; shows the welcome image in its layout.
 */
public final class WelcomeFragment extends Fragment {
    public ImageView welcomeImageView;

    @Override
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        d_2.e(view, "view");
        // The id keeps its spelling as in the layout; renaming it in code alone breaks the lookup.
        View foundView = view.findViewById(R.id.wellcome_image_view);
        d_2.d(foundView, "view.findViewById(R.id.wellcome_image_view)");
        this.welcomeImageView = (ImageView)foundView;
        h<Drawable> request = c_2.c(this.p()).m(R.drawable.wellcome);
        ImageView target = this.welcomeImageView;
        // Only guards the field read; the view lookup was already checked for null.
        if (target == null) {
            d_2.j("welcomeImageView");
            throw null;
        } else {
            // Loads the welcome drawable into the image view through the request built above.
            request.d(target);
        }
    }
}
