/*
 * Gson model filled from a blog post's JSON: each public field takes the key named in its
 * @SerializedName, and the getters and setters only read and write those fields. @Expose keeps
 * every field in when the Gson instance is built to honour only exposed fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One blog post as v1/product/single answers it: its text (HTML in description), picture, date
 * and whether the user bookmarked it (1) or not (0).
 */
public class obj_data {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * The key is spelled summery; the annotation value has to match the server's JSON key exactly,
     * or the field stays null.
     */
    @SerializedName("summery")
    @Expose
    public String summery;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("created_at")
    @Expose
    public String created_at;
    /**
     * Held as an int, so a reply without this key leaves 0, the same as not bookmarked.
     */
    @SerializedName("bookmark")
    @Expose
    public int bookmark;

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

    public String getSummery() {
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
