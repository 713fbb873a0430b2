/*
 * Holds one training item as Gson reads it from JSON. Each field pairs a snake_case JSON key
 * through @SerializedName with @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * still reads and writes it. The getters and setters only pass values through. The fields are
 * public as well, so callers can reach them either way. Numbers use Integer rather than int, so a
 * key missing from the JSON leaves null, not zero, and callers that unbox must check for it first.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;

public class Obj_Trains_AllTrains_Model {

    public Integer getBookmark() {
        return bookmark;
    }

    public Integer getCountChildren() {
        return countChildren;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public Integer getLearningStatus() {
        return learningStatus;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    /**
     * The price is kept as the text the server sent; nothing here parses or formats it.
     */
    public String getPrice() {
        return price;
    }

    public Integer getProgressPercent() {
        return progressPercent;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Declared as List<Object>, so Gson fills elements with generic values: strings, Double for
     * numbers, and maps for JSON objects. Callers must cast each element themselves.
     */
    public List<Object> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBookmark(Integer bookmark) {
        this.bookmark = bookmark;
    }

    public void setCountChildren(Integer countChildren) {
        this.countChildren = countChildren;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLearningStatus(Integer learningStatus) {
        this.learningStatus = learningStatus;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProgressPercent(Integer progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Maps the JSON key count_children; stays null when the key is absent.
     */
    @SerializedName("count_children")
    @Expose
    public Integer countChildren;
    @SerializedName("file")
    @Expose
    public Obj_Data.Obj_File file;
    @SerializedName("bookmark")
    @Expose
    public Integer bookmark;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("learning_status")
    @Expose
    public Integer learningStatus;
    @SerializedName("parent_title")
    @Expose
    public String parentTitle;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("progress_percent")
    @Expose
    public Integer progressPercent;
    @SerializedName("sort")
    @Expose
    public Integer sort;
    /**
     * The explicit null matches the default, so a response without a tags key leaves null rather
     * than an empty list.
     */
    @SerializedName("tags")
    @Expose
    public List<Object> tags = null;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("uuid")
    @Expose
    public String uuid;

}
