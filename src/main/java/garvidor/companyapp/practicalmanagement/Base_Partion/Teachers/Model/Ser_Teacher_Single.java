/*
 * Gson model of the single-teacher reply: a teacher detail block, a list of data items and a meta
 * block. TeachersSinglePreseter passes it to TeachersSingleView.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Teachers.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Data;
import garvidor.companyapp.practicalmanagement.BaseModel.Obj_Meta;

public class Ser_Teacher_Single {
    @Expose
    @SerializedName("detail")
    public Obj_detail detail;
    @Expose
    @SerializedName("data")
    public List<Obj_Data > data;
    @Expose
    @SerializedName("meta")
    public Obj_Meta meta;

    public Obj_detail getDetail() {
        return detail;
    }

    public List<Obj_Data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setDetail(Obj_detail detail) {
        this.detail = detail;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
