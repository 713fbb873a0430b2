/*
 * Screen side of the presenter: receives the finished list of tab models to show.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Single_Hashtag;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface ListHashtagView {
    void OnCreateFrags(List<ForumViewPagerModel> models);
}
