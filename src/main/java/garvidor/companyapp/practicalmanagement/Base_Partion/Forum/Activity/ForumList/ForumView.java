/*
 * Callback through which ForumPresenter delivers the ordered page models for building the pager.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Activity.ForumList;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface ForumView {
    void OnCreateFrags(List<ForumViewPagerModel> model);
}
