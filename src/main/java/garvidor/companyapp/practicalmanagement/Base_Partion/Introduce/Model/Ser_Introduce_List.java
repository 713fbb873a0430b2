/*
 * Gson model of the introduce-list reply. It holds a flag saying whether another user may be
 * added, and the users already introduced. Each user has a name, mobile, country code and creation
 * time, all kept as strings.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/product/introduce/list: the users this user gave access to a training, and whether
 * another one may still be added (access).
 */
public class Ser_Introduce_List {
    @SerializedName("access")
    @Expose
    public boolean access;
    @SerializedName("data")
    @Expose
    public List<obj_introduce_list> data;

    public boolean getAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public List<obj_introduce_list> getData() {
        return data;
    }

    public void setData(List<obj_introduce_list> data) {
        this.data = data;
    }

    /**
     * One introduced user: name, mobile with its country code, and when access was given.
     */
    public static class obj_introduce_list {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("country_code")
        @Expose
        public String country_code;
        @SerializedName("created_at")
        @Expose
        public String created_at;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
