/*
 * Callbacks the presenter uses to drive the push-settings screen: the first five cover loading the
 * list, the last five cover submitting changes, and each group has wait show and remove, success,
 * transport failure and server failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.Activity;

import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model.Ser_Push;

public interface SettingPushView {
    void removeWaitData();
    void Response(Ser_Push ser_push);
    void showWaitData();
    void onFailureData(String message);
    void onServerFailureData(Ser_Push ser_push);

    void showWaitDone();
    void Submit(Ser_Change_Push ser_change_push);
    void removeWaitDone();
    void onFailureDone(String message);
    void onServerFailureDone(Ser_Change_Push ser_change_push);


}
