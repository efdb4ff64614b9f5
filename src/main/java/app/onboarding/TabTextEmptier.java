/*
 * One shared strategy instance that TabLayoutMediator calls once for each tab while it builds the
 * tabs.
 */
package app.onboarding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

// Tab configuration that gives every tab an empty title.
public final class TabTextEmptier implements TabLayoutMediator.TabConfigurationStrategy {

    public static final TabTextEmptier instance = new TabTextEmptier();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // position is ignored, so every tab gets the same text.
        tab.setText("");
    }
}
