/*
 * Gson model of one teacher's summary: image path, uuid, product count, full name and description,
 * read from the JSON keys named in @SerializedName.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_detail {
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("uuid")
    public String uuid;
    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("productCount")
    public int productCount;
    @Expose
    @SerializedName("fullName")
    public String fullName;
    @Expose
    @SerializedName("description")
    public String description;

    public String getImage() {
        return image;
    }

    public String getUuid() {
        return uuid;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
