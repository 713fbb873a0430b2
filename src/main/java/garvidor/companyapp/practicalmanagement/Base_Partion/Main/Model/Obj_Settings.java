/*
 * Maps the settings JSON through Gson. The outer object carries version, server, page-text and
 * download-link strings; the nested general object repeats most of them and adds wallet charge
 * limits and further link and device fields. Every value is a String, the wallet limits included,
 * so callers parse them before doing arithmetic. Getters and setters only read and write fields,
 * and a key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {
    @Expose
    @SerializedName("version_app")
    public String version_app;

    /**
     * Nested object under "general"; null when the response has no such key.
     */
    @Expose
    @SerializedName("general")
    public Obj_general general;

    @Expose
    @SerializedName("version_text")
    public String version_text;

    @Expose
    @SerializedName("about_us")
    public String about_us;


    @Expose
    @SerializedName("server_url")
    public String server_url;


    @Expose
    @SerializedName("privacy")
    public String privacy;


    @Expose
    @SerializedName("new_app_url")
    public String new_app_url;


    @Expose
    @SerializedName("file_url")
    public String file_url;


    /**
     * A non-static inner class, so each instance belongs to an enclosing Obj_Settings; creating
     * one in code takes the form settings.new Obj_general().
     */
    public class Obj_general {

        /**
         * Uses the same JSON key as the outer field of that name but reads it from inside
         * "general"; the two copies are filled independently and may differ.
         */
        @Expose
        @SerializedName("version_app")
        public String version_app;

        @Expose
        @SerializedName("server_url")
        public String server_url;


        @Expose
        @SerializedName("version_text")
        public String version_text;

        /**
         * Kept as the string that was sent. For example, "1000" must go through Integer.parseInt
         * before it is compared with an amount, and a non-numeric value would throw there.
         */
        @Expose
        @SerializedName("walletChargeMinimum")
        public String walletChargeMinimum;

        @Expose
        @SerializedName("walletChargeMaximum")
        public String walletChargeMaximum;


        @Expose
        @SerializedName("chargeWalletReagentCode")
        public String chargeWalletReagentCode;

        @Expose
        @SerializedName("new_app_url")
        public String new_app_url;


        @Expose
        @SerializedName("file_url")
        public String file_url;


        @Expose
        @SerializedName("about_us")
        public String about_us;


        @Expose
        @SerializedName("privacy")
        public String privacy;


        @Expose
        @SerializedName("raychat_link")
        public String raychat_link;


        /**
         * A JSON number under this key is also accepted, because Gson converts it to its text for
         * a String field.
         */
        @Expose
        @SerializedName("limited_device")
        public String limited_device;

        public String getAbout_us() {
            return about_us;
        }


        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getServer_url() {
            return server_url;
        }

        public String getVersion_app() {
            return version_app;
        }

        public String getVersion_text() {
            return version_text;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public void setVersion_app(String version_app) {
            this.version_app = version_app;
        }

        public void setVersion_text(String version_text) {
            this.version_text = version_text;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }
    }

    /**
     * The outer getters return the top-level copies; the values nested under "general" are reached
     * through getGeneral().
     */
    public String getAbout_us() {
        return about_us;
    }

    public String getFile_url() {
        return file_url;
    }

    public Obj_general getGeneral() {
        return general;
    }

    public String getNew_app_url() {
        return new_app_url;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getServer_url() {
        return server_url;
    }

    /**
     * The version is a string, so comparing versions needs parsing first: as strings, "10" sorts
     * before "9".
     */
    public String getVersion_app() {
        return version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }
}
