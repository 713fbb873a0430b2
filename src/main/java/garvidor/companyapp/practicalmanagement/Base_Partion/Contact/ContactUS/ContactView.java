/*
 * Screen-side callbacks the contact presenter drives: showWait when a request starts, then
 * removeWait and one outcome method when it ends.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Ser_AboutUs;

public interface ContactView {
    void Response(Ser_AboutUs list);

    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(Ser_AboutUs server_message);
}
