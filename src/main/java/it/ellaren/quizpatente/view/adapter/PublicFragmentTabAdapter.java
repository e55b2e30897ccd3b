/*
 * Same pager adapter as a fragment list plus a title list, but the fragment list is a public field
 * that other code can reach directly.
 */
package it.ellaren.quizpatente.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublicFragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Adding to this list directly instead of through addFragment leaves no matching title at that
     * position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PublicFragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
