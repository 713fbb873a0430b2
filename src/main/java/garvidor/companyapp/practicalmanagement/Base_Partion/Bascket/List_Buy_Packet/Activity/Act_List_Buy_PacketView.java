package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks of Act_List_Buy_PacketPresenter for the basket check, run on the main thread.
 */
public interface Act_List_Buy_PacketView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);//Return fail connection with server or internet

    void Get_CheckPacket_Response(Ser_Check_BascketList body);//Return Success connection with server to check the basket

    void onCheckPacketServerFailure(Ser_Check_BascketList body);//Return message from server
}
