/*
 * Callbacks that Single_ChannelPresenter invokes on the main thread: one wait, result and failure
 * set for loading a channel, and a parallel like_dislike set for a vote, where onFailure variants
 * get an error message and onServerFailure variants the response body.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface Single_ChannelView {

    void showWait();

    void removeWait();

    void Response(Ser_Single_Channel response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Single_Channel response);

    void submit_like_dislike(Ser_Vote response);

    void showWait_like_dislike();

    void removeWait_like_dislike();

    void onFailure_like_dislike(String s);

    void onServerFailure_like_dislike(Ser_Vote response);
}
