package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live stories under "data"; current_time is the server's clock (ms), to set against each
 * story's ended_at.
 */
public class Ser_Stories {
    @SerializedName("data")
    @Expose
    public List<Obj_Story> data = null;
    @SerializedName("current_time")
    @Expose
    public long currentTime;

    public List<Obj_Story> getData() {
        return data;
    }

    public void setData(List<Obj_Story> data) {
        this.data = data;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
