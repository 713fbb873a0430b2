/*
 * Gson model of a user nested in server replies. Each field comes from the JSON key named in its
 * SerializedName, and the getters and setters read and write the public fields with no checks. Any
 * field the reply leaves out stays null or 0.
 */
package garvidor.companyapp.practicalmanagement.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it inside other replies (user show, orders, first page); wallet
 * is the balance in toman.
 */
public class Obj_User {
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * name and family are separate fields, so a full name has to be joined from both.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("family")
    @Expose
    public String family;
    @SerializedName("image")
    @Expose
    public String image;
    /**
     * wallet is text, so it must be parsed before any sum; a missing key gives null, not zero.
     */
    @SerializedName("wallet")
    @Expose
    public String wallet;
    /** 0 man, 1 woman (v1/user/show). */
    @SerializedName("gender")
    @Expose
    public int gender;
    /**
     * mobile is kept as text, so a leading zero stays exactly as sent.
     */
    @SerializedName("mobile")
    @Expose
    public String mobile;
    /** The user's own code, which a friend enters when registering (v1/user/show). */
    @SerializedName("reagent_code")
    @Expose
    public String reagent_code;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(String reagent_code) {
        this.reagent_code = reagent_code;
    }
}
