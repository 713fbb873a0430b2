/*
 * Gson result of a bookmark request: a status flag and the bookmark value returned by the server.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Favorite_Store {

    /**
     * Both fields are primitives, so missing keys read as false and 0.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("bookmark")
    @Expose
    public int bookmark;

    public int getBookmark() {
        return bookmark;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
