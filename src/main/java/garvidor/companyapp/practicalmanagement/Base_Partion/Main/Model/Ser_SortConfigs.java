package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The order of the home sections under "data".
 */
public class Ser_SortConfigs {
    @SerializedName("data")
    @Expose
    public List<Obj_SortConfig> data = null;

    public List<Obj_SortConfig> getData() {
        return data;
    }

    public void setData(List<Obj_SortConfig> data) {
        this.data = data;
    }

    /**
     * One home section: name is the section (slider, ad, banner, special_offer, story, category,
     * training, shop_product, teacher, blog, tag), sort its place from the top, status 0 = hidden.
     */
    public static class Obj_SortConfig {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("sort")
        @Expose
        public int sort;
        @SerializedName("status")
        @Expose
        public int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
