/*
 * Callback through which SearchPresenterTab hands the built tab list to its view, which here is
 * Act_Search.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface SearchTabView {
    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);


}
