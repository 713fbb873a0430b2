/*
 * Gson mapping for the social-network links in the about-us data: five strings, one per JSON key,
 * read and written through plain getters and setters.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_SocialNetworks {
    @SerializedName("telegram")
    @Expose
    public String telegram;
    @SerializedName("telegram_channel")
    @Expose
    public String telegramChannel;
    @SerializedName("instagram")
    @Expose
    public String instagram;
    @SerializedName("twitter")
    @Expose
    public String twitter;
    @SerializedName("facebook")
    @Expose
    public String facebook;

    /**
     * Each getter returns null when its key was absent from the response.
     */
    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTelegramChannel() {
        return telegramChannel;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setTelegramChannel(String telegramChannel) {
        this.telegramChannel = telegramChannel;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }
}
