/*
 * Callbacks that DiscussPresenter invokes on the main thread, in four groups: list load, search,
 * like and dislike. Each group has a show and remove wait pair, a success method, a
 * transport-failure method taking an error message, and a server-failure method taking the parsed
 * body.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface DiscussView {
    void showWait_dislike();

    void removeWait_dislike();

    void showWaitLike();

    void removeWaitLike();

    /**
     * Called only for HTTP 200 on the like request; the server-failure methods may receive a null
     * body.
     */
    void submit_vote(Ser_Vote response);

    void onFailure_dislike(String appErrorMessage);
    void onFailureLike(String appErrorMessage);

    void onServerFailure_dislike(Ser_Vote response);

    void onServerFailureLike(Ser_Vote response);

    void Response(Ser_Message response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message response);

    void submit_dislike(Ser_Vote response);

    void showWait();

    void removeWait();

    void showWaitserch();

    void removeWaitserch();
 void Responseserch(Ser_Message response);

    void onFailureserch(String appErrorMessage);

    void onServerFailureserch(Ser_Message response);


}
