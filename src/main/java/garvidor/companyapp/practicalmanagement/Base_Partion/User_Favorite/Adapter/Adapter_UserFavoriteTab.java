/*
 * Supplies the favourites tab pager from a list of UserFavoriteViewPagerModel entries, each giving
 * a page fragment and its tab title. The constructor stores the caller's list itself, so
 * addFragment and the caller change the same page set. Because destroyItem is empty, pages are
 * never removed from the manager.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

public class Adapter_UserFavoriteTab extends FragmentPagerAdapter
{
    /**
     * Index order here sets both page order and tab title order.
     */
    public final List<UserFavoriteViewPagerModel> mFragmentTabList;

    public Adapter_UserFavoriteTab (FragmentManager fm, List<UserFavoriteViewPagerModel> fragmentList) {
        super(fm);
        this.mFragmentTabList=fragmentList;
    }


    public void addFragment(UserFavoriteViewPagerModel fragment) {
        // Adds to the caller's list, so that list must allow adding. A fixed-size or unmodifiable
        // list throws here.
        mFragmentTabList.add(fragment);
    }


    // Pages are kept alive; nothing is destroyed here.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the model's fragment instance for this index. FragmentPagerAdapter calls this
        // when it does not already hold a fragment for the position.
        return mFragmentTabList.get(position).getFragment();
    }



    @Override
    public int getCount() {
        // Counts pages straight from the shared list, so entries added later count once the pager
        // is told of the change.
        return mFragmentTabList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Gives the tab label for the same index that getItem uses.
        return mFragmentTabList.get(position).getTitle();
    }


}
