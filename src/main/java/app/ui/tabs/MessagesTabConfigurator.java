package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Shared stateless tab-title strategy for the messages pager.
 */
public final class MessagesTabConfigurator implements e.c.b.b.b0.e_2.b_2 {
    public static final MessagesTabConfigurator INSTANCE = new MessagesTabConfigurator();

    @Override
    public final void a(TabLayout.g_2 tab, int tabIndex) {
        int defaultTab = MessagesFragment.DEFAULT_TAB;
        f.j.b.d_2.e(tab, "tab");
        String str;

        // Index 0 is the first page added in MessagesFragment. Every other index gets the second
        // title.
        if (tabIndex == 0) {
            str = "WhatsApp";
        } else {
            str = "Business WA";
        }

        tab.a(str);
    }
}
