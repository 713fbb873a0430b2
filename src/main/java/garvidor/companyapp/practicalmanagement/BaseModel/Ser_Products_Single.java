/*
 * Holds the product/single reply as Gson maps it: the top level carries data and a paging meta,
 * and data carries the config flags, the information block and one page of children in list. Gson
 * fills the public fields by their SerializedName keys. The getters and setters only read and
 * write those same fields, so nothing here checks or converts a value. Any key absent from the
 * JSON leaves its field at the Java default: null for objects, strings and lists, 0 for ints. The
 * @Expose marks matter only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; then a field without one would stay unset.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of product/single for a training or a course: under "data", what the product allows
 * ("config": 1 = allowed) and what it is ("information").
 */
public class Ser_Products_Single {
    /**
     * Null when the reply has no "data" key, so callers should check it before reaching config,
     * information or list.
     */
    @SerializedName("data")
    @Expose
    public Obj_Single data;

    public Obj_Single getData() {
        return data;
    }

    /**
     * Paging block of the list in data.list ("meta":{"per_page":n}).
     */
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    /**
     * meta sits beside data at the top level of the reply, not inside data, even though it pages
     * data.list.
     */
    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setData(Obj_Single data) {
        this.data = data;
    }

    public static class Obj_Single {
        /**
         * config and information are each null when their key is missing from data.
         */
        @SerializedName("config")
        @Expose
        public Obj_Config config;
        @SerializedName("information")
        @Expose
        public Obj_Information information;
        /**
         * One page of the product's children: the trainings of a category, the courses of a
         * training (by learning status) or the files of a course (by file type).
         */
        @SerializedName("list")
        @Expose
        public List<Obj_Data> list;

        /**
         * Null, not empty, when the reply has no "list"; an empty JSON array gives an empty list.
         */
        public List<Obj_Data> getList() {
            return list;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public Obj_Config getConfig() {
            return config;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }
    }

    /**
     * Each flag is 1 when the user may do it on this product, 0 otherwise.
     */
    public static class Obj_Config {
        /**
         * A flag missing from the JSON stays 0 and so reads as not allowed. A caller that tests ==
         * 1 treats any other number the same way.
         */
        @SerializedName("bookmark_able")
        @Expose
        public int bookmark_able;
        @SerializedName("discuss_able")
        @Expose
        public int discuss_able;
        @SerializedName("comment_able")
        @Expose
        public int comment_able;
        /**
         * 1 when the product's files are also sold one by one.
         */
        @SerializedName("file_price_able")
        @Expose
        public int file_price_able;

        /**
         * Of the four flags, only this one has a getter without a setter; code that must change it
         * writes the public field.
         */
        public int getFile_price_able() {
            return file_price_able;
        }

        public int getBookmark_able() {
            return bookmark_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }
    }

    /**
     * price follows the app's codes: "0" free, "-1" locked, "-2" bought, else an amount.
     * bookmark is 1 when the user marked it.
     */
    public static class Obj_Information {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Kept as a String so the codes "0", "-1" and "-2" compare as text. A caller that parses
         * an amount from it has to handle those codes first.
         */
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("bookmark")
        @Expose
        public int bookmark;
        /**
         * Stays null when "slider" is absent; the = null initializer gives the same result as
         * leaving it out.
         */
        @SerializedName("slider")
        @Expose
        public List<Obj_Slider> slider = null;
        /**
         * The Java name differs from the JSON key. Renaming the field does not affect parsing,
         * because SerializedName fixes the key, but the key text must stay "user_access_count".
         */
        @SerializedName("user_access_count")
        @Expose
        public int userAccessCount;
        @SerializedName("remember_status")
        @Expose
        public int remember_status;
        @SerializedName("continuous")
        @Expose
        public int continuous;
        @SerializedName("introduce_status")
        @Expose
        public int introduce_status;
        @SerializedName("introduce_count")
        @Expose
        public int introduce_count;
        /**
         * The product's own uuid and image, and the product it belongs to (a course's training).
         */
        @SerializedName("uuid")
        @Expose
        public String uuid;
        @SerializedName("image_path")
        @Expose
        public String image_path;
        @SerializedName("parent_uuid")
        @Expose
        public String parent_uuid;
        @SerializedName("parent_title")
        @Expose
        public String parent_title;
        @SerializedName("parent_image_path")
        @Expose
        public String parent_image_path;

        /**
         * These getters return null when the reply lacks the key, for example the parent_* fields
         * on a product sent without a parent.
         */
        public String getUuid() {
            return uuid;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getParent_uuid() {
            return parent_uuid;
        }

        public String getParent_title() {
            return parent_title;
        }

        public String getParent_image_path() {
            return parent_image_path;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getBookmark() {
            return bookmark;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }
    }
}
