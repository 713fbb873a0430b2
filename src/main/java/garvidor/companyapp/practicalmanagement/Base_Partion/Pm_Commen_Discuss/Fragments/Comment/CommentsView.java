/*
 * Callbacks the presenter uses to hand results to the screen: one set of wait, success and failure
 * calls for the comment list and a parallel set for votes, all called on the main thread.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface CommentsView {
    void Get_List_Comments(Ser_Message response);

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message response);


    void submit_vote(Ser_Vote response);

    void showWaitLike();

    void removeWaitLike();

    void onFailureLike(String appErrorMessage);

    void onServerFailureLike(Ser_Vote response);

}
