package app.onboarding;

import com.google.android.material.tabs.TabLayout;

import f.j.b.d_2;
import brivalin.offlinechat.firstuser.FirstUserActivity;

// Tab configuration that gives every tab an empty title.
public final class TabTextEmptier implements e.c.b.b.b0.e_2.b_2 {

    /**
     * Keeps no state, so one shared instance is enough.
     */
    public static final TabTextEmptier instance = new TabTextEmptier();

    @Override
    public final void a(TabLayout.g_2 tab, int i) {
        int u = FirstUserActivity.unusedFlag;
        d_2.e(tab, "tab");
        // The empty title leaves only the tab indicator visible.
        tab.a("");
    }
}
