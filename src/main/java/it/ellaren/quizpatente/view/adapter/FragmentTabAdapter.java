package it.ellaren.quizpatente.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;
import androidx.fragment.app.p;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends p {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(l fm) {
        super(fm);
    }

    @Override
    public int d() {
        // The page count is taken from the fragment list, so a title with no fragment is never
        // reached.
        return fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment s(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to both lists together so that titles.get(i) always labels fragments.get(i); there
     * is no removal, and adding the same fragment twice is kept as two pages.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
