/*
 * Gson maps one blog entry onto these public fields through their @SerializedName keys; the class
 * only carries data, with plain getters and setters.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A blog post as listed: summery is its short text, image a path under file_url.
 */
public class Obj_blog {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * The key is spelled summery, the same as the JSON; changing the annotation value to another
     * spelling would leave this field null on every parse.
     */
    @SerializedName("summery")
    @Expose
    public String summery;
    @SerializedName("image")
    @Expose
    public String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
