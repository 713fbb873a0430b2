/*
 * Holds the about-us data Gson reads from JSON: a description string plus nested social-network
 * and contact objects, each filled from the key named in its @SerializedName. The getters and
 * setters only read and write these fields, and a key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_AboutUs {
    @SerializedName("social_networks")
    @Expose
    public Obj_SocialNetworks objSocialNetworks;
    @SerializedName("communication")
    @Expose
    public Obj_Communication objCommunication;
    @SerializedName("description")
    @Expose
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * getCommunication and getSocialNetworks return the fields with the Obj prefix in their names.
     */
    public Obj_Communication getCommunication() {
        return objCommunication;
    }

    public Obj_SocialNetworks getSocialNetworks() {
        return objSocialNetworks;
    }

    public void setCommunication(Obj_Communication objCommunication) {
        this.objCommunication = objCommunication;
    }

    public void setSocialNetworks(Obj_SocialNetworks objSocialNetworks) {
        this.objSocialNetworks = objSocialNetworks;
    }
}
