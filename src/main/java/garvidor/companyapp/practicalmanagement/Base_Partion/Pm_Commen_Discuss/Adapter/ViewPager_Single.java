/*
 * Serves fragments to a pager in the order they were added with addFragments. getCount and getItem
 * read the same list, so index i maps straight to the i-th added fragment.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager_Single extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public ViewPager_Single(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }
}
