/*
 * OrderListPresenter.getInfo calls these on the main thread: showWait first, then removeWait
 * followed by at most one of the other three.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;

public interface OrderListView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AllOrderList ser_notifications);

    void Get_OrderList_List(Ser_AllOrderList ser_notifications);


}
