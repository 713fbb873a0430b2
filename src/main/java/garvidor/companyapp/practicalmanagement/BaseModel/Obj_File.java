/*
 * Gson model of one row of the local downloaded-files store, with the same shape whether the row
 * comes from "files" or "fav_file". Besides the file's own id, name, link and media facts, each
 * row holds the names, ids and images of its course and training and the id of its user. Gson and
 * the getters and setters only move values in and out of the public fields, and absent keys leave
 * null or 0.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A downloaded file as kept in the local "files" table (and "fav_file"): id is the file's uuid,
 * token its decrypted link (the on-disk name is derived from it), type 1 video, 2 voice, else pdf,
 * sort its place in the course, is_free the price code it had when downloaded.
 */
public class Obj_File {
    /**
     * This class is separate from the nested Obj_Data.Obj_File; the two share only the size, time
     * and type fields.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("status")
    @Expose
    public int status;
    /**
     * token is the decrypted link, not the encrypted path of Obj_Data.Obj_File. Since the on-disk
     * name is derived from it, changing a stored token makes the row point at a different file
     * name.
     */
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("img")
    @Expose
    public String img;
    @SerializedName("name_course")
    @Expose
    public String name_course;
    @SerializedName("name_train")
    @Expose
    public String name_train;
    @SerializedName("id_course")
    @Expose
    public String id_course;
    @SerializedName("id_train")
    @Expose
    public String id_train;
    @SerializedName("img_train")
    @Expose
    public String img_train;
    @SerializedName("course_img")
    @Expose
    public String course_img;
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("time")
    @Expose
    public String time;
    /**
     * An absent type reads 0, which is neither 1 nor 2, so it counts as pdf under this class's
     * rule. In Obj_Data.Obj_File, by contrast, 0 means image.
     */
    @SerializedName("type")
    @Expose
    public int type;
    /**
     * sort orders the files within their course. Two rows with the same sort have no order between
     * them set by this class.
     */
    @SerializedName("sort")
    @Expose
    public int sort;
    /**
     * user_id ties the row to the user it was stored for.
     */
    @SerializedName("user_id")
    @Expose
    public String user_id;
    /**
     * is_free is an int while Obj_Data.price is text, so the price code has to be converted
     * between the two when a row is written or read back.
     */
    @SerializedName("is_free")
    @Expose
    public int is_free;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
