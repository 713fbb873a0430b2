/*
 * Gson copies the three values from the reply into int fields; a key the reply lacks leaves its
 * field at 0, so a missing count and a real zero look the same.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a vote (v1/action/vote/store): the user's vote now, and the new counts.
 */
public class Ser_Vote {
    @SerializedName("vote")
    @Expose
    public int vote;
    @SerializedName("likes_count")
    @Expose
    public int likes_count;
    /**
     * The key is matched exactly, capital L included; a reply spelling it dislikes_count would
     * leave this field at 0.
     */
    @SerializedName("disLikes_count")
    @Expose
    public int disLikes_count;

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }
}
