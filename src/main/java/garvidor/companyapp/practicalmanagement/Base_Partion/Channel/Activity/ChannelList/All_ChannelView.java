/*
 * Callbacks that All_ChannelPresenter uses to report the loading state and outcome of each
 * channel-list request to its screen.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Channel;

public interface All_ChannelView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void Response(Ser_Channel channel);
    void onServerFailure(Ser_Channel body);

}
