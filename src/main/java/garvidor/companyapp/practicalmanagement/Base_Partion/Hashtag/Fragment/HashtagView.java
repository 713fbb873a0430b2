/*
 * Callbacks a presenter uses to drive a hashtag screen: showing and removing a wait indicator, two
 * kinds of failure, and nested one-method listeners for results. Forum and channel both receive
 * Ser_Message, while file receives Ser_Products.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Hashtag.Fragment;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Products;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

public interface HashtagView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(String errorMessage);

    interface forum {
        void Response(Ser_Message results);
    }

    interface channel {
        void Response(Ser_Message results);
    }

    interface file {
        void Response(Ser_Products Results);
    }
}
