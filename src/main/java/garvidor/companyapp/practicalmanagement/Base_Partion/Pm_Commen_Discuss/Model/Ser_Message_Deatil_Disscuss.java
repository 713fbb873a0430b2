package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

/**
 * One question (v1/messageTitle/single) as the discussion screen reads it: the question in data and
 * its messages; the staff's answer is the one with is_admin 1.
 */
public class Ser_Message_Deatil_Disscuss {
    @SerializedName("data")
    @Expose
    public Obj_Message data;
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
