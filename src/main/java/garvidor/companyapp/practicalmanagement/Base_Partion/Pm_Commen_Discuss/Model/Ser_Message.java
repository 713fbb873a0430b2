/*
 * Gson wrapper for one page of messages, with paging meta and the upload limit. Frg_MyDiscuss
 * appends data to its list and compares the page size with meta's per-page count to decide whether
 * to ask for another page.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * A page of messages (messageTitle/list, messageTitle/search, message/discuss/user, tag/search).
 * max_upload_size is the largest file, in bytes, the server accepts on v1/upload.
 */
public class Ser_Message {
    /**
     * null if the key is absent; an empty page comes as an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Message> data;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    /**
     * 0 when the key is absent. As an int it cannot go above about 2 GB.
     */
    @SerializedName("max_upload_size")
    @Expose
    public int max_upload_size;

    public List<Obj_Message> getData() {
        return data;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }
}
