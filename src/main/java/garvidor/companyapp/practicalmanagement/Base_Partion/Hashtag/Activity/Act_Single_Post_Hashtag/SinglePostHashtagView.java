/*
 * Callbacks SinglePostHashtagPresenter uses for a single-post fetch: wait state on and off, a
 * failure with no reply, success, or a server error reply.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;

public interface SinglePostHashtagView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Single_Post_Channel message);

    void onServerFailure(Ser_Single_Post_Channel obj);
}
