/*
 * Gson model of one slide in an item's slider list. Its file uses Obj_Data's nested Obj_File, so
 * the media kind is read from file.type. The three action fields are kept as plain text, with no
 * parsing in this class.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide: its file (type 0 image, 1 video), the cover shown for a video, and what a tap does
 * (action_type, target, action_uuid; handed on to Global.IntentMain).
 */
public class Obj_Slider {
    /**
     * When the reply has a file without a type key, type reads 0 and the slide is taken as an
     * image.
     */
    @SerializedName("file")
    @Expose
    public Obj_Data.Obj_File file;
    @SerializedName("cover")
    @Expose
    public String cover;
    @SerializedName("action_type")
    @Expose
    public String action_type;
    @SerializedName("target")
    @Expose
    public String target;
    @SerializedName("action_uuid")
    @Expose
    public String action_uuid;

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    public void setAction_uuid(String action_uuid) {
        this.action_uuid = action_uuid;
    }
}
