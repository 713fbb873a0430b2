/*
 * Gson model of one message. Each field maps one JSON key by @SerializedName, and the getters and
 * setters only read and write the field. The nested Obj_Detail holds the post's settings and
 * Obj_Message_File its attachment. A key missing from the JSON leaves an int at 0 and a reference
 * at null. So an absent status, vote_status or is_admin reads the same as 0, and user, tags,
 * detail and file may be null. Ser_Message carries a list of these for each page.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_User;
import garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model.Obj_Carets;

/**
 * One message: a conversation title (inbox row, question, forum topic, channel post, comment) or one
 * message inside it. status 0 = unread; vote_status is the user's own vote (1 like, -1 dislike, 0 none);
 * is_admin 1 marks an answer written by the staff. file is the attachment, if any.
 */
public class Obj_Message {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("summary")
    @Expose
    public String summary;
    /**
     * date, time and created_at stay as the server's text; nothing here parses them.
     */
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("created_at")
    @Expose
    public String created_at;
    @SerializedName("seen_count")
    @Expose
    public int seen_count;
    /**
     * An absent key also gives 0, which reads as unread.
     */
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("is_admin")
    @Expose
    public int is_admin;
    @SerializedName("answers_count")
    @Expose
    public int answers_count;
    /**
     * The user's own vote on this message, not the post's voting mode, which is in
     * detail.vote_status.
     */
    @SerializedName("vote_status")
    @Expose
    public int vote_status;
    @SerializedName("likes_count")
    @Expose
    public int likes_count;
    /**
     * The JSON key has a capital L, and it must match exactly or the count stays 0.
     */
    @SerializedName("disLikes_count")
    @Expose
    public int disLikes_count;
    @SerializedName("category_title")
    @Expose
    public String category_title;
    /**
     * null when the key is absent, so check before iterating.
     */
    @SerializedName("tags")
    @Expose
    public List<Obj_Carets> tags;
    /**
     * null when the server sends no settings, so read comment_status and vote_status only after a
     * null check.
     */
    @SerializedName("detail")
    @Expose
    public Obj_Detail detail;
    @SerializedName("user")
    @Expose
    public Obj_User user;
    /**
     * null when the message has no attachment.
     */
    @SerializedName("file")
    @Expose
    public Obj_Message_File file;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public void setSeen_count(int seen_count) {
        this.seen_count = seen_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public Obj_Message_File getFile() {
        return file;
    }

    public void setFile(Obj_Message_File file) {
        this.file = file;
    }

    /**
     * Per-post settings: comment_status 1 opens comments; vote_status 2 like and dislike, 1 like only, else no voting.
     */
    public static class Obj_Detail {
        @SerializedName("comment_status")
        @Expose
        public int comment_status;
        /**
         * The voting mode for the post, e.g. 2 allows both like and dislike, 1 allows like only.
         * An absent key gives 0, which means no voting.
         */
        @SerializedName("vote_status")
        @Expose
        public int vote_status;

        public int getComment_status() {
            return comment_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public int getVote_status() {
            return vote_status;
        }

        public void setVote_status(int vote_status) {
            this.vote_status = vote_status;
        }
    }

    /**
     * The attached file: type 0 picture, 1 video, 2 voice; size in bytes as text; time is the play length.
     */
    public static class Obj_Message_File {
        @SerializedName("uuid")
        @Expose
        public String uuid;
        @SerializedName("path")
        @Expose
        public String path;
        /**
         * An absent key gives 0, which reads as a picture.
         */
        @SerializedName("type")
        @Expose
        public int type;
        /**
         * Kept as text, so it has to be parsed before any comparison with
         * Ser_Message.max_upload_size.
         */
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Kept as text as sent; nothing here converts it to a duration.
         */
        @SerializedName("time")
        @Expose
        public String time;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
