/*
 * A Gson-mapped record whose eleven fields each carry @Expose and a @SerializedName equal to the
 * field name. JSON keys therefore match the Java names, and a Gson that keeps only exposed fields
 * still reads and writes all of them. The getters and setters pass values through unchanged, with
 * no checks.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the local basket: a product (uuid) with one choice of attributes, kept under its own
 * item_uuid. attributes is the JSON array text of the chosen attributes
 * ([{attribute_uuid, title, description}]), price the unit price as text, and status 0 marks an
 * item the server reported unavailable.
 */
public class Obj_BascketList_Offline {
    /**
     * Separate from uuid, so the same product with two different attribute choices makes two rows.
     */
    @SerializedName("item_uuid")
    @Expose
    public String item_uuid;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("user_uuid")
    @Expose
    public String user_uuid;
    @SerializedName("api_token")
    @Expose
    public String api_token;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * A JSON row without count parses to 0.
     */
    @SerializedName("count")
    @Expose
    public int count;
    @SerializedName("image_path")
    @Expose
    public String image_path;
    /**
     * Held as text, so any arithmetic has to parse it first.
     */
    @SerializedName("price")
    @Expose
    public String price;
    /**
     * Held as a string, so Gson writes the array escaped inside this object's JSON and reads it
     * back as text; it has to be parsed on its own.
     */
    @SerializedName("attributes")
    @Expose
    public String attributes;
    /**
     * Gson uses the class's implicit no-argument constructor, so a row whose JSON has no status
     * keeps this 1 and counts as available.
     */
    @SerializedName("status")
    @Expose
    public int status = 1;

    public String getItem_uuid() {
        return item_uuid;
    }

    public void setItem_uuid(String item_uuid) {
        this.item_uuid = item_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
