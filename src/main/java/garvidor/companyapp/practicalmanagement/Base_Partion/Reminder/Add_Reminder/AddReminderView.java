/*
 * Callbacks the presenter uses to show and clear a wait state and to deliver a carets result or a
 * failure.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Reminder.Add_Reminder;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_Carets;

    public interface AddReminderView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Carets body);

    void Response(Ser_Carets body);

}
