/*
 * Callbacks that SingleOrderPresenter.getInfo calls on the main thread: the wait indicator on and
 * off, then one outcome.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;

public interface SingleOrderView {
    void showWait();
    void removeWait();
    void onFailure(String message);
    void onServerFailure(Obj_OrderSingle orderSingle);
    void get_OrderSingle(Obj_OrderSingle orderSingle);
}
