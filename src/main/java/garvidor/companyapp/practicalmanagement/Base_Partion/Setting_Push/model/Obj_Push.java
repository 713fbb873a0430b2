/*
 * Gson model of one notification group and its switches. The nested obj_data holds a single
 * switch's uuid, title and int status. The adapters read status and write it back in place when
 * the user turns a switch.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of notification settings: its title and its switches (obj_data, status 1 = on).
 */
public class Obj_Push {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("data")
    @Expose
    public List<obj_data> data = null;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<obj_data> getData() {
        return data;
    }

    public void setData(List<obj_data> data) {
        this.data = data;
    }

    /**
     * One switch in a group, listed by Adapter_PushChildern in the order of this list.
     */
    public static class obj_data {
        @SerializedName("uuid")
        @Expose
        public String uuid;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("status")
        @Expose
        public int status;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
