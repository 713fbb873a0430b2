package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a payment request: the bank page to open (online payment), or the wallet balance left
 * after paying from the wallet, with a message to show.
 */
public class Ser_Submit_Payment {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("wallet")
    @Expose
    public String wallet;
    @SerializedName("message")
    @Expose
    public String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
