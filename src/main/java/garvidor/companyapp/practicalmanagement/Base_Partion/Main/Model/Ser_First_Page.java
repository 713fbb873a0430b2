package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;

/**
 * Reply of the first page: the app settings, the signed-in user (null for a guest), and the
 * number of new channel posts (against the channel_collection sent) and of forum topics.
 */
public class Ser_First_Page {
    @SerializedName("settings")
    @Expose
    public Obj_Settings settings;
    @SerializedName("user")
    @Expose
    public Obj_User user;
    @SerializedName("count_channel")
    @Expose
    public int count_channel;
    @SerializedName("count_forum")
    @Expose
    public int count_forum;

    public Obj_Settings getSettings() {
        return settings;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public int getCount_channel() {
        return count_channel;
    }

    public void setCount_channel(int count_channel) {
        this.count_channel = count_channel;
    }

    public int getCount_forum() {
        return count_forum;
    }

    public void setCount_forum(int count_forum) {
        this.count_forum = count_forum;
    }
}
