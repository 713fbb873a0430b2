/*
 * Carries a channel's parsed fields in public members. Each member is mapped to its JSON key by
 * @SerializedName and can be read directly or through getters and setters that only read or
 * assign, with no checks and no copies.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;
import garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * One channel with a page of its posts (v1/channel/single). The same object is a row of the
 * local channel table, which keeps uuid, title and last_update_message: the time of the channel's
 * newest post, sent back in channel_collection to count the new posts.
 */
public class Ser_Single_Channel {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Bound to key user_count. As a primitive it reads 0 when the key is absent, so 0 cannot tell
     * an empty channel from a missing count.
     */
    @SerializedName("user_count")
    @Expose
    public int userCount;
    /**
     * Kept as the raw string from the server. Nothing here parses or orders it, so whatever
     * compares it must use the server's format.
     */
    @SerializedName("last_update_message")
    @Expose
    public String last_update_message;
    @SerializedName("file")
    @Expose
    public Obj_Data.Obj_File file;
    /**
     * Stays null, not empty, when the response has no posts key, so callers must check for null
     * before iterating.
     */
    @SerializedName("posts")
    @Expose
    public List<Obj_Message> posts = null;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    /**
     * Returns the same list instance, so changes made through it change this object's posts.
     */
    public List<Obj_Message> getPosts() {
        return posts;
    }

    public void setPosts(List<Obj_Message> posts) {
        this.posts = posts;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
