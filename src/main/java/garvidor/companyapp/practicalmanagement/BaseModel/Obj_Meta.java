package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a list reply ("meta":{"per_page":n}). Callers compare a page's size with
 * per_page: a full page means more may follow.
 */
public class Obj_Meta {
    @SerializedName("per_page")
    @Expose
    public int perPage;

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
