/*
 * Holds one forum pager entry: a title, an f_uuid string, the Fragment to show and an int img
 * value. Each is a public field with a plain getter and setter, and no checks or defaults beyond
 * Java's.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model;

import androidx.fragment.app.Fragment;

public class ForumViewPagerModel {

    public String title;
    public String f_uuid;
    public Fragment fragment;
    public int img;

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
