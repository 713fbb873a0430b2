package garvidor.companyapp.practicalmanagement.Base_Partion.User_Favorite.Model;

import androidx.fragment.app.Fragment;

/**
 * One tab of the favourites screen: its title, the favourite kind it lists (type, the kind's name
 * from v1/type_list), the kind's uuid sent as describe_uuid (f_uuid), and the page's fragment.
 */
public class UserFavoriteViewPagerModel {
    public String title;
    public String type;
    public String f_uuid;
    public Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
