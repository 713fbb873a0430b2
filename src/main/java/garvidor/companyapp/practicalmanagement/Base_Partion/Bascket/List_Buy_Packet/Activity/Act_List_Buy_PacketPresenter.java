/*
 * Sends the basket check and logout requests for the basket screen and routes each reply to a view
 * callback. Both requests run on an io thread and report on the main thread. Each subscription is
 * added to one CompositeDisposable, which onDestroy disposes. Check_Packet_List reports through
 * Act_List_Buy_PacketView, except for a 203 reply, which goes to UnauthorizedView.SetLogOut.
 * Logout reports through UnauthorizedView only.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.BaseModel.Ser_Status_Change;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;
import garvidor.companyapp.practicalmanagement.Srtuctures.UnauthorizedView;

public  class Act_List_Buy_PacketPresenter {
    public RetrofitApiInterface retrofitApiInterface;
    public Act_List_Buy_PacketView listBuyPacketView;
    /**
     * Collects every request subscription, so disposing it in onDestroy stops replies from
     * reaching a destroyed view.
     */
    public CompositeDisposable disposable;
    public UnauthorizedView unauthorizedView;

    public Act_List_Buy_PacketPresenter(RetrofitApiInterface retrofitApiInterface, Act_List_Buy_PacketView listBuyPacketView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.listBuyPacketView = listBuyPacketView;
        this.disposable = new CompositeDisposable();
        this.unauthorizedView=unauthorizedView;
    }

    /**
     * The view's wait state is shown before the request. It is removed in both onNext and onError
     * before any other callback, so no branch leaves the loader on screen.
     */
    public void Check_Packet_List(String api_token, String company_uuid, String attributes_uuid, int paket_uuid) {
        listBuyPacketView.showWait();

        // subscribeOn applies wherever it sits in the chain, so the request runs on
        // Schedulers.io() even though it is listed after observeOn.
        retrofitApiInterface.check_packet(api_token, company_uuid, attributes_uuid, paket_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> response) {

                        listBuyPacketView.removeWait();
                        // Only 200 counts as success. For codes outside 200-299, Retrofit's body()
                        // is null, so onCheckPacketServerFailure can receive null.
                        if (response.code() == 200) {
                            listBuyPacketView.Get_CheckPacket_Response(response.body());
                        } else if (response.code() == 203) {
                            // A 203 reply is not handed to the screen; it starts the logout path
                            // instead.
                            unauthorizedView.SetLogOut();
                        } else listBuyPacketView.onCheckPacketServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        listBuyPacketView.removeWait();
                        // Transport and parsing errors arrive here, and the message can be null.
                        listBuyPacketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The first two parameters are company_uuid and then api_token, the reverse of
     * Check_Packet_List. The caller passes get_uuid() first.
     */
    public void Logout(String company_uuid, String api_token, String unique_key, String mac_address, int paket_uuid) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(company_uuid, api_token, unique_key, mac_address,paket_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201. Any other code, 401 included, goes to
                        // onServerFailure_logout.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {

                            unauthorizedView.onServerFailure_logout(response.body());
                        } else unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy() {
        // After dispose, any subscription added to the same CompositeDisposable is disposed at
        // once, so requests started after onDestroy never deliver.
        disposable.dispose();
    }

}
