/*
 * Feeds ViewPager2 a list of fragments in the order addFragment added them; the page count is the
 * list size and each position returns the stored fragment instance.
 */
package app.chats;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount () {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment (int position) {
        return this.fragments.get(position);
    }

    public final void addFragment(Fragment f) {
        this.fragments.add(f);
    }
}
