/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists, filled through
 * addFragments.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Items_Viewpager_File extends FragmentPagerAdapter {


    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public Items_Viewpager_File(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Appends to both lists together, so a fragment and its title share an index, which
     * getPageTitle relies on. Pages added after the pager is set up appear only after
     * notifyDataSetChanged.
     */
    public void addFragments(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
