/*
 * Carries four strings under the JSON keys uuid, title, image_path and price, with an empty
 * constructor and one that sets all four. Frg_Type_File builds one for the course and one for its
 * training from each first page, then reads titles, uuids and images when it fills the header and
 * the stored download rows.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Short description of a course or of its training (uuid, title, image, price) that the file list
 * keeps for the rows it stores as downloads.
 */
public class Obj_Model {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("image_path")
    @Expose
    public String image_path;
    @SerializedName("price")
    @Expose
    public String price;

    public Obj_Model() {
    }

    /**
     * For the training model, Frg_Type_File passes the parent fields and an empty price.
     */
    public Obj_Model(String uuid, String title, String image_path, String price) {
        this.uuid = uuid;
        this.title = title;
        this.image_path = image_path;
        this.price = price;
    }

    public String get_uuid() {
        return uuid;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_image_path() {
        return image_path;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
