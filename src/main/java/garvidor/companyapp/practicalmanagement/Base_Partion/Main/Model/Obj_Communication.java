/*
 * Gson fills this contact block from the JSON keys phone, email and address; the getters and
 * setters only pass the public fields through.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How to reach the company: phone numbers, e-mail and postal address.
 */
public class Obj_Communication {
    /**
     * phone is a list, so several numbers can come back at once; it is null when the key is
     * missing, so check it before iterating.
     */
    @SerializedName("phone")
    @Expose
    public List<String> phone = null;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("address")
    @Expose
    public String address;

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
