package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of most actions (logout, bookmark, vote, basket...): whether it worked, with the
 * new rate where a vote changed it.
 */
public class Ser_Status_Change {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("rate")
    @Expose
    public String rate;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
