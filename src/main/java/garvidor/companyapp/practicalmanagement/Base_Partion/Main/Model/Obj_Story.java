/*
 * Gson mapping for one story item: identifier, title and timing strings; image, icon and link
 * paths; int codes for status, click action, file type, watched state, rating and training link; a
 * nested file object; an end time and a sort order. Several Java names differ from their JSON
 * keys, so the @SerializedName values, not the field names, decide what is read. Int and long
 * fields default to 0 when their key is missing, while the strings and the file object stay null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

public class Obj_Story {
    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("title")
    public String title;


    @Expose
    @SerializedName("time")
    public String time;

    @Expose
    @SerializedName("img_path")
    public String imgPath;


    @Expose
    @SerializedName("icon_path")
    public String icon_path;

    @Expose
    @SerializedName("link_path")
    public String linkPath;

    @Expose
    @SerializedName("status")
    public int status;

    /**
     * Filled from the JSON key "action_type"; renaming only one side breaks the mapping.
     */
    @Expose
    @SerializedName("action_type")
    public int type_clickable;

    @Expose
    @SerializedName("id_clickable")
    public int id_clickable;


    @Expose
    @SerializedName("type_file")
    public int type_file;


    /**
     * An int rather than a boolean; a missing key also gives 0, so an absent value and a sent 0
     * look the same.
     */
    @Expose
    @SerializedName("is_watch")
    public int is_watch;


    /**
     * Filled from "created_at" whatever the field name says, holding the string the server sends.
     */
    @Expose
    @SerializedName("created_at")
    public String last_hours;


    /**
     * A type nested in Obj_Data, built by Gson from the "file" object; null if that key is absent.
     */
    @Expose
    @SerializedName("file")
    public Obj_Data.Obj_File file;


    /**
     * Read as a long, so a number beyond int range still fits; a missing key gives 0.
     */
    @Expose
    @SerializedName("ended_at")
    public long endedAt;


    /**
     * The "rate" key fills myvote.
     */
    @Expose
    @SerializedName("rate")
    public int myvote;

    @Expose
    @SerializedName("training_related")
    public int training_related;

    public int getTraining_related() {
        return training_related;
    }

    public void setTraining_related(int training_related) {
        this.training_related = training_related;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public int getMyvote() {
        return myvote;
    }

    /**
     * getSort and setSort use the sort field declared further down; where a field sits in the
     * class has no effect on Gson.
     */
    public int getSort() {
        return sort;
    }

    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    public void setMyvote(int myvote) {
        this.myvote = myvote;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Expose
    @SerializedName("sort")
    public int sort;

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }

    public int getType_file() {
        return type_file;
    }

    public void setType_file(int type_file) {
        this.type_file = type_file;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType_clickable() {
        return type_clickable;
    }

    public void setType_clickable(int type_clickable) {
        this.type_clickable = type_clickable;
    }

    public int getId_clickable() {
        return id_clickable;
    }

    public void setId_clickable(int id_clickable) {
        this.id_clickable = id_clickable;
    }

    public String getLast_hours() {
        return last_hours;
    }

    public void setLast_hours(String last_hours) {
        this.last_hours = last_hours;
    }
}
