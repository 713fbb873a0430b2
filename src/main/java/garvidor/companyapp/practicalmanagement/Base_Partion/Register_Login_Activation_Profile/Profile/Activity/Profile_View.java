/*
 * Callback contract that hands an implementing screen a list of ForumViewPagerModel entries.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface Profile_View {
    void OnCreateFrags(List<ForumViewPagerModel> strarr);
}
