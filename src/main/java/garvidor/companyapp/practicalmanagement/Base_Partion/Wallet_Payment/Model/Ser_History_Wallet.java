package garvidor.companyapp.practicalmanagement.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * One page of the wallet history (v1/user/history-wallet) or of the user's payments
 * (v1/payment/myPayments), with the paging block.
 */
public class Ser_History_Wallet {
    @SerializedName("data")
    @Expose
    public List<Obj_History_Wallet> data;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_History_Wallet> getData() {
        return data;
    }

    public void setData(List<Obj_History_Wallet> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
