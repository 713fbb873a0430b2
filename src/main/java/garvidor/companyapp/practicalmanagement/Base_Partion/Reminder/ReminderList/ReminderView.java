/*
 * Callbacks a screen implements to get ReminderListpresenter's wait-state changes, success body,
 * failed-status body and error messages.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.ReminderList;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;

public interface ReminderView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Carets Ser_Carets);

    void onServerFailure(Ser_Carets response);
}
