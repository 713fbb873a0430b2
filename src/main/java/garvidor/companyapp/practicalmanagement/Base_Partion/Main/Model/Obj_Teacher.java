/*
 * Gson mapping for one teacher record: uuid, full name, description, image and product count, each
 * bound to its JSON key, with getters and setters that only read and write the fields.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Teacher {

    @Expose
    @SerializedName("uuid")
    public String uuid;

    /**
     * The key is the camel-case "fullName", and Gson matches keys case-sensitively, so "fullname"
     * or "full_name" would leave the field null.
     */
    @Expose
    @SerializedName("fullName")
    public String fullName;

    @Expose
    @SerializedName("description")
    public String description;


    @Expose
    @SerializedName("image")
    public String image;


    /**
     * Held as a String: a JSON number such as 12 is still accepted and becomes "12", so any
     * arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("productCount")
    public String productCount;


    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImage() {
        return image;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
