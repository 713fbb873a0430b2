/*
 * A Gson-mapped category whose children are of the same type, so a tree of any depth parses in one
 * pass; Adapter_Category_Parent shows two levels, a category and its direct children.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * A category: image is a path under file_url; status 0 = not offered for new topics.
 */
public class Obj_Category {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * An int, so a category sent without status parses as 0.
     */
    @SerializedName("status")
    @Expose
    public int status;
    /**
     * Sub-categories (forum categories only); null when there are none.
     */
    @SerializedName("children")
    @Expose
    public List<Obj_Category> children;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held list itself; Adapter_Category_Parent treats null and empty alike and hides
     * the child list.
     */
    public List<Obj_Category> getChildren() {
        return children;
    }

    public void setChildren(List<Obj_Category> children) {
        this.children = children;
    }
}
