package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Pager of tabs given as ForumViewPagerModel: each page is the model's own fragment instance, so
 * getItem(i) hands back the very fragment the pager shows, and its title is the model's title.
 * The fragment of the current page gets a user-visible hint (the classic pager behaviour).
 */
public class ViewPager_Forum extends FragmentPagerAdapter {
    public List<ForumViewPagerModel> list;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}
