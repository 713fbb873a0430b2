/*
 * Gson fills the three public fields from the reply by the keys named in their @SerializedName
 * annotations, and the getters and setters only read and write those same fields. Nothing is
 * checked, so a key missing from the reply leaves its field null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * One conversation (v1/messageTitle/single): its title in data and a page of its messages, oldest first.
 */
public class Ser_Message_Detail {
    @SerializedName("data")
    @Expose
    public Obj_Message data;
    /**
     * Each element is parsed the same way as data, as an Obj_Message.
     */
    @SerializedName("messages")
    @Expose
    public List<Obj_Message> messages;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }

    public List<Obj_Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Obj_Message> messages) {
        this.messages = messages;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
