/*
 * Gives TabLayoutMediator a title for each messages tab. Index 0 gets the first title and every
 * other index, including 1, gets the second. The single INSTANCE is enough because it keeps no
 * state.
 */
package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final MessagesTabConfigurator INSTANCE = new MessagesTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int tabIndex) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String title;

        if (tabIndex == 0) {
            title = "WhatsApp";
        } else {
            title = "Business WA";
        }

        tab.setText(title);
    }
}
