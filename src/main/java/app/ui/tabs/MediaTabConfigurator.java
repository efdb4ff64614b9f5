/*
 * Gives TabLayoutMediator a media tab title for each position. Position 0 gets "Images" and 1 gets
 * "Videos". The default branch gives "Audios" to index 2 and to any higher index. One shared
 * INSTANCE is enough because it keeps no state.
 */
package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;

public final class MediaTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final MediaTabConfigurator INSTANCE = new MediaTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int tabIndex) {
        Intrinsics.checkNotNullParameter(tab, "tab");


        switch (tabIndex){
            case 0:
                tab.setText("Images");
                break;

            case 1:
                tab.setText("Videos");
                break;

            default:
                tab.setText("Audios");
                break;
        }
    }
}
