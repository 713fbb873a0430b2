/*
 * Gson reply models: Obj_Data is the one item shape that list, detail and shop replies share, and
 * it nests its own Obj_File, slides, tags, attributes and suggested items of the same shape, so
 * one parse fills the whole tree. Gson fills each field from the JSON key named in its
 * SerializedName. A key the reply leaves out keeps the Java default: null for strings and lists, 0
 * for ints and false for alert. The getters and setters read and write the public fields directly
 * and make no checks.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.practicalmanagement.Base_Partion.SingleProduct.Model.Obj_Attributes;

/**
 * The generic item of the app's lists: a training, course, file, shop product, attribute value...
 * price is a String with codes: "0" free, "-1" locked, "-2" bought, "-3" not for sale, else an
 * amount. status 2 means the file is downloaded here. bookmark 1 = marked by the user. count 0 =
 * out of stock. For a colour attribute, description holds the colour ("#RRGGBB").
 */
public class Obj_Data {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("image_path")
    @Expose
    public String imagePath;
    /**
     * The price codes are strings such as "-2" for bought, not ints, so they match only that exact
     * text. An amount has to be parsed before any arithmetic.
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("discount_price")
    @Expose
    public String discount_price;
    /**
     * discount_percent is an int while discount_price is text. When the reply has no
     * discount_percent key, it reads 0.
     */
    @SerializedName("discount_percent")
    @Expose
    public int discount_percent;
    @SerializedName("category_title")
    @Expose
    public String category_title;
    @SerializedName("parent")
    @Expose
    public String parent;
    @SerializedName("parent_title")
    @Expose
    public String parent_title;
    @SerializedName("parent_uuid")
    @Expose
    public String parent_uuid;
    /**
     * An absent status key reads 0, which is not 2, so the item counts as not downloaded.
     */
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("bookmark")
    @Expose
    public int bookmark;
    /**
     * An absent count key reads 0, which under the class rule marks the item as out of stock.
     */
    @SerializedName("count")
    @Expose
    public int count;
    @SerializedName("count_children")
    @Expose
    public int count_children;
    @SerializedName("sort")
    @Expose
    public int sort;
    @SerializedName("rate")
    @Expose
    public String rate;
    @SerializedName("alert")
    @Expose
    public boolean alert;
    /**
     * This Obj_File is the nested Obj_Data.Obj_File below (path, type, size, time). Inside this
     * class it shadows the BaseModel.Obj_File of the local files table.
     */
    @SerializedName("file")
    @Expose
    public Obj_File file;
    /**
     * These lists start null and stay null when their key is missing, so check for null before
     * taking a size or iterating. When the key is present, Gson fills them with new lists.
     */
    @SerializedName("tags")
    @Expose
    public List<Obj_Carets> tags = null;
    @SerializedName("slider")
    @Expose
    public List<Obj_Slider> slider = null;
    @SerializedName("attributes")
    @Expose
    public List<Obj_Attributes> attributes = null;
    /**
     * suggestedList holds items of this same class, so each suggestion may carry its own file,
     * tags, attributes and further suggestions.
     */
    @SerializedName("suggested_list")
    @Expose
    public List<Obj_Data> suggestedList = null;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount_children() {
        return count_children;
    }

    public void setCount_children(int count_children) {
        this.count_children = count_children;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    /**
     * getTags and the other list getters return the stored list itself, so a caller that edits the
     * list changes this item.
     */
    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public List<Obj_Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Obj_Slider> slider) {
        this.slider = slider;
    }

    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public List<Obj_Data> getSuggestedList() {
        return suggestedList;
    }

    public void setSuggestedList(List<Obj_Data> suggestedList) {
        this.suggestedList = suggestedList;
    }

    /**
     * The file of an item: path (for course files the AES-encrypted link), type (0 image,
     * 1 video, 2 voice, else pdf), size in bytes and play time.
     */
    public static class Obj_File {
        @SerializedName("path")
        @Expose
        public String path;
        /**
         * With no type key the value reads 0, an image, so a reply that omits it takes the image
         * case.
         */
        @SerializedName("type")
        @Expose
        public int type;
        /**
         * size and time come as text, not numbers, and must be parsed before any arithmetic or
         * unit conversion.
         */
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("time")
        @Expose
        public String time;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
    }
}
