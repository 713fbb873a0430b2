/*
 * Keeps the pager's fragments and their titles in two parallel lists, which the pager reads by
 * position; getCount follows the fragment list.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Offline.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments in the order they are added (the course page: description, video, voice,
 * pdf), each with an optional title.
 */
public class Item_ViewPager_File extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public Item_ViewPager_File(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
        // An untitled page still gets an empty title, so the titles list keeps the same length and
        // index as the fragments list. Without it, getPageTitle would return another page's title
        // or throw for later positions.
        titles.add("");
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
