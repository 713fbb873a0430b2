/*
 * Wraps two private SharedPreferences files behind typed getters and setters, one pair per key
 * constant. The constructor opens both files and one editor for each. Every setter puts a single
 * value through that editor and commits at once, so the change is on disk before the call returns
 * and any other instance reading the same file sees it. Getters never fail on a missing key: each
 * supplies its own default, and those defaults are all the state a fresh install or a signed-out
 * user has. The only bulk operation is logoutUser, which touches the user file alone.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across screens and runs, in two preference files: "userlog" holds the signed-in
 * user (session, phone, name, wallet, basket count) and is emptied by logoutUser; "setting" holds
 * the app's own state (config values, player repeat mode, and the flags screens use to know that a
 * tab is already loaded or that a list must reload).
 */
public class ClsSharedPreference {

    /**
     * File names passed to getSharedPreferences. Changing either one opens a new empty file, so
     * every value saved under the old name stops being read, including the sign-in, which would
     * sign every user out.
     */
    public static final String PREF_USER = "userlog";
    public static final String PREF_SETTING = "setting";

    /**
     * Keys of the user file. The string values, not the constant names, are what is stored on
     * disk, so renaming a value drops whatever was saved under it. Each key holds one type only,
     * and reading it with a getter of another type throws ClassCastException.
     */
    public static final String KEY_UUID = "uuid";
    public static final String KEY_API_TOKEN = "api_token";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CODE_PHONE = "code_phone";
    public static final String KEY_TIMER_CODE = "timer_code";
    public static final String KEY_NAME = "name";
    public static final String KEY_FAMILY = "family";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_WALLET = "wallet";
    public static final String KEY_COUNT_PAKET = "count_paket";

    /**
     * Keys of the setting file. They survive logoutUser, so anything stored here, such as the
     * flags and the file url, outlives a sign-out and is seen by the next user on the device.
     */
    public static final String KEY_FILE_URL = "file_url";
    public static final String KEY_WALLET_MIN = "wallet_min";
    public static final String KEY_WALLET_MAX = "wallet_max";
    public static final String KEY_VERSION_TEXT = "version_text";
    public static final String KEY_MAX_SIZE_UPLOAD = "max_size_upload";
    public static final String KEY_ID_CLASS_CURRENT = "id_class_current";
    /**
     * These are three separate booleans, not one value. Nothing in this class keeps exactly one of
     * them true, so code that switches the mode has to write all three to keep them consistent.
     */
    public static final String KEY_REPEAT_ALL = "repeat_all";
    public static final String KEY_REPEAT_ONE = "repeat_one";
    public static final String KEY_REPEAT_OFF = "repeat_off";
    public static final String KEY_LINK_NAME = "link_name";
    public static final String KEY_LINK_FILE = "link_file";
    public static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    public static final String KEY_STATUS_VIDEO_FILE = "status_video_file";
    public static final String KEY_STATUS_VOICE_FILE = "status_voice_file";
    public static final String KEY_STATUS_PDF_FILE = "status_pdf_file";
    public static final String KEY_STATUS_ALL_TYPE = "status_all_type";
    public static final String KEY_STATUS_COMPLETE = "status_complete";
    public static final String KEY_STATUS_TRAINING = "status_training";
    public static final String KEY_FRG_PRODUCT = "frg_product";
    public static final String KEY_FRG_FILE = "frg_file";
    public static final String KEY_FRG_FASL = "frg_fasl";
    public static final String KEY_FRG_TRAIN = "frg_train";
    public static final String KEY_FRG_FORUM_FIRST = "frg_forum_first";
    public static final String KEY_FRG_FORUM_SECOND = "frg_forum_second";
    public static final String KEY_FRG_FORUM_THIRD = "frg_forum_third";
    public static final String KEY_STATUS_HASHTAG_BAHOOSH = "status_hashtag_bahoosh";
    public static final String KEY_STATUS_HASHTAG_CHANNEL = "status_hashtag_channel";
    public static final String KEY_STATUS_HASHTAG_FILE = "status_hashtag_file";
    public static final String KEY_STATUS_CHANGE_ALL = "status_change_all";
    public static final String KEY_FRG_MYPAYMENT = "frg_mypayment";
    public static final String KEY_FRG_MYDISCUSS = "frg_mydiscuss";
    public static final String KEY_FRG_PROFILE = "frg_profile";
    public static final String KEY_FAV_PRODUCT = "fav_product";
    public static final String KEY_FAV_TRAIN = "fav_train";
    public static final String KEY_FAV_COURSE = "fav_course";
    public static final String KEY_FAV_FILE = "fav_file";
    public static final String KEY_FAV_BLOG = "fav_blog";
    public static final String KEY_BUY_COURSE = "buy_course";
    public static final String KEY_BUY_TRAIN = "buy_train";
    public static final String KEY_PERCENT_ACTIVE = "percent_active";
    public static final String KEY_RELOAD = "reload";
    public static final String KEY_POINT = "point";
    public static final String KEY_LIST_COURSE_ALL = "list_course_all";
    public static final String KEY_LIST_COURSE_DOING = "list_course_doing";
    public static final String KEY_LIST_COURSE_COMPLETE = "list_course_complete";
    public static final String KEY_STATUS_COMMENT = "status_comment";

    /**
     * One editor per file, made once and reused by every setter. Each setter commits right after
     * its put, so no change stays pending in an editor between calls.
     */
    public SharedPreferences user;
    public SharedPreferences.Editor userEditor;
    public SharedPreferences setting;
    public SharedPreferences.Editor settingEditor;
    /**
     * Kept as given. Both files are opened from it in the constructor, and no method here reads it
     * again.
     */
    public Context context;

    /**
     * Opens both files with MODE_PRIVATE, so only this app can read them. Several instances can
     * exist side by side, since they read and write the same named files.
     */
    public ClsSharedPreference(Context context) {
        this.context = context;
        user = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        userEditor = user.edit();
        setting = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
        settingEditor = setting.edit();
    }

    //*********************************************************************Session

    /**
     * Signed in once both the user uuid and the api token are stored (Act_Activation).
     */
    public boolean isLoggedIn() {
        // Both values default to an empty string when absent, so a fresh install or a cleared user
        // file reads as signed out. Example: with a uuid stored but the token still empty, this
        // gives true && false, hence false; only after both set_uuid and set_api_token have run
        // does it return true.
        return !get_uuid().equals("") && !get_api_token().equals("");
    }

    /**
     * Empties the user file, so isLoggedIn() is false afterwards. App settings are kept.
     */
    public void logoutUser() {
        // clear marks every key of the user file for removal and commit applies it. This drops
        // uuid, token, phone, code, timer, name, family, gender, wallet and basket count together.
        // Afterwards each getter returns its default, e.g. getwallet gives "0" and getcount_paket
        // gives 0. The setting file has its own editor and is not touched.
        userEditor.clear();
        userEditor.commit();
    }

    public String get_uuid() {
        return user.getString(KEY_UUID, "");
    }

    public void set_uuid(String uuid) {
        userEditor.putString(KEY_UUID, uuid);
        // commit writes before returning, which makes the new uuid visible to isLoggedIn straight
        // away.
        userEditor.commit();
    }

    public String get_api_token() {
        return user.getString(KEY_API_TOKEN, "");
    }

    public void set_api_token(String api_token) {
        // Stored apart from the uuid, so between set_uuid and set_api_token isLoggedIn is still
        // false.
        userEditor.putString(KEY_API_TOKEN, api_token);
        userEditor.commit();
    }

    /**
     * The phone as "country*number", stored when the code is requested.
     */
    public void set_phone(String phone) {
        userEditor.putString(KEY_PHONE, phone);
        userEditor.commit();
    }

    public String get_phone() {
        return user.getString(KEY_PHONE, "");
    }

    public void submitCodePhone(String codePhone) {
        // The code is kept in the user file, so logoutUser clears it too.
        userEditor.putString(KEY_CODE_PHONE, codePhone);
        userEditor.commit();
    }

    public String getCodePhone() {
        return user.getString(KEY_CODE_PHONE, "");
    }

    /**
     * Time in ms the activation code was requested, for the resend timer.
     */
    public void submitTimerCode(long time) {
        // Takes an absolute time in milliseconds. The class does no arithmetic on it, so working
        // out the elapsed time is left to the caller.
        userEditor.putLong(KEY_TIMER_CODE, time);
        userEditor.commit();
    }

    public long getTimerCode() {
        // Reads 0 when no request was stored, or after logoutUser.
        return user.getLong(KEY_TIMER_CODE, 0);
    }

    public void updateUser(String name, String family) {
        // Name and family go in one commit, so a reader never sees one updated without the other.
        userEditor.putString(KEY_NAME, name);
        userEditor.putString(KEY_FAMILY, family);
        userEditor.commit();
    }

    public String getName() {
        return user.getString(KEY_NAME, "");
    }

    public String getFamily() {
        return user.getString(KEY_FAMILY, "");
    }

    /**
     * 0 and 1 as chosen on the register and edit-profile screens.
     */
    public void setgender(int gender) {
        userEditor.putInt(KEY_GENDER, gender);
        userEditor.commit();
    }

    public int getgender() {
        // The default 0 is also one of the two chosen values, so an unset gender cannot be told
        // apart from a stored 0.
        return user.getInt(KEY_GENDER, 0);
    }

    /**
     * Wallet balance in toman, as a number string.
     */
    public void setWallet(String wallet) {
        userEditor.putString(KEY_WALLET, wallet);
        userEditor.commit();
    }

    public String getwallet() {
        // Defaults to "0" rather than an empty string, so a caller parsing it as a number gets
        // zero instead of a parse error when no balance was stored.
        return user.getString(KEY_WALLET, "0");
    }

    /**
     * Number of rows in the local basket, shown on the basket badge.
     */
    public void setcount_paket(int count) {
        // Overwrites the stored count. There is no increment here, so callers pass the full new
        // total.
        userEditor.putInt(KEY_COUNT_PAKET, count);
        userEditor.commit();
    }

    public int getcount_paket() {
        return user.getInt(KEY_COUNT_PAKET, 0);
    }

    //*********************************************************************Config

    /**
     * Base address put before every file and image path.
     */
    public String get_file_url() {
        // Empty until set_file_url runs. Global.IntentMain joins it straight onto a path, so with
        // nothing stored the bare path is what gets used.
        return setting.getString(KEY_FILE_URL, "");
    }

    public void set_file_url(String file_url) {
        settingEditor.putString(KEY_FILE_URL, file_url);
        settingEditor.commit();
    }

    /**
     * Wallet charge limits in toman, as number strings.
     */
    public String getwalletmin() {
        // Both limits default to "0" and are kept as strings, so comparing one with an amount
        // needs a numeric parse first. Compared as strings, "90" would sort after "100".
        return setting.getString(KEY_WALLET_MIN, "0");
    }

    public void setwalletmin(String walletmin) {
        settingEditor.putString(KEY_WALLET_MIN, walletmin);
        settingEditor.commit();
    }

    public String getwalletMax() {
        return setting.getString(KEY_WALLET_MAX, "0");
    }

    public void setwalletMax(String walletMax) {
        settingEditor.putString(KEY_WALLET_MAX, walletMax);
        settingEditor.commit();
    }

    /**
     * Notes of the new version (HTML), shown by Dialog_UpdateApp.
     */
    public String getVERSION_TEXT() {
        return setting.getString(KEY_VERSION_TEXT, "");
    }

    public void setVERSION_TEXT(String version_text) {
        settingEditor.putString(KEY_VERSION_TEXT, version_text);
        settingEditor.commit();
    }

    /**
     * Upload limit in KB, as the comments list reports it.
     */
    public void set_max_size_upload(int size) {
        // Stored as an int, in whatever unit the caller passes.
        settingEditor.putInt(KEY_MAX_SIZE_UPLOAD, size);
        settingEditor.commit();
    }

    public int get_max_size_upload() {
        // Reads 0 when no limit was ever stored.
        return setting.getInt(KEY_MAX_SIZE_UPLOAD, 0);
    }

    //*********************************************************************Player

    /**
     * Uuid of the course whose files the player walks through.
     */
    public String getIdClassCurrent() {
        return setting.getString(KEY_ID_CLASS_CURRENT, "");
    }

    public void setIdClassCurrent(String idClassCurrent) {
        // Kept in the setting file, so the current course survives a sign-out.
        settingEditor.putString(KEY_ID_CLASS_CURRENT, idClassCurrent);
        settingEditor.commit();
    }

    /**
     * Repeat mode: all (the default), one, or off.
     */
    public void set_repeat_all(boolean value) {
        settingEditor.putBoolean(KEY_REPEAT_ALL, value);
        settingEditor.commit();
    }

    public boolean get_repeat_all() {
        // Only this key defaults to true. A fresh install therefore reads true, false, false
        // across the three getters, the one default combination with a single mode on.
        return setting.getBoolean(KEY_REPEAT_ALL, true);
    }

    public void set_repeat_one(boolean value) {
        settingEditor.putBoolean(KEY_REPEAT_ONE, value);
        settingEditor.commit();
    }

    public boolean get_repeat_one() {
        return setting.getBoolean(KEY_REPEAT_ONE, false);
    }

    public void set_repeat_off(boolean value) {
        settingEditor.putBoolean(KEY_REPEAT_OFF, value);
        settingEditor.commit();
    }

    public boolean get_repeat_off() {
        return setting.getBoolean(KEY_REPEAT_OFF, false);
    }

    /**
     * Media picked in a channel post: its name on disk, its path, and the path of a voice to play.
     */
    public void setLinkName(String linkName) {
        settingEditor.putString(KEY_LINK_NAME, linkName);
        settingEditor.commit();
    }

    public String getLinkName() {
        return setting.getString(KEY_LINK_NAME, "");
    }

    public void setLinkFile(String linkFile) {
        settingEditor.putString(KEY_LINK_FILE, linkFile);
        settingEditor.commit();
    }

    public String getLinkFile() {
        return setting.getString(KEY_LINK_FILE, "");
    }

    public void setLinkVoiceComment(String linkVoiceComment) {
        settingEditor.putString(KEY_LINK_VOICE_COMMENT, linkVoiceComment);
        settingEditor.commit();
    }

    public String getLinkVoiceComment() {
        return setting.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    //*********************************************************************Flags
    // Tab loaded (true once a tab fetched its list), reload needed (favourites or purchases
    // changed), and the percent-training config switch. All are false until set.

    public void SetStatusVideoFile(boolean value) {
        // Every flag pair below has the same shape: the setter commits one boolean, the getter
        // reads it with a default of false, and any instance sees the new value at once.
        settingEditor.putBoolean(KEY_STATUS_VIDEO_FILE, value);
        settingEditor.commit();
    }

    public boolean getStatusVideoFile() {
        return setting.getBoolean(KEY_STATUS_VIDEO_FILE, false);
    }

    public void SetStatusVoiceFile(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_VOICE_FILE, value);
        settingEditor.commit();
    }

    public boolean getStatusVoiceFile() {
        return setting.getBoolean(KEY_STATUS_VOICE_FILE, false);
    }

    public void SetStatusPdfFile(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_PDF_FILE, value);
        settingEditor.commit();
    }

    public boolean getStatusPdfFile() {
        return setting.getBoolean(KEY_STATUS_PDF_FILE, false);
    }

    public void SetStatusAllType(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_ALL_TYPE, value);
        settingEditor.commit();
    }

    public boolean getStatusAllType() {
        return setting.getBoolean(KEY_STATUS_ALL_TYPE, false);
    }

    public void SetStatuscomplete(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_COMPLETE, value);
        settingEditor.commit();
    }

    /**
     * The name differs from its setter, but it reads the same key that SetStatuscomplete writes.
     */
    public boolean getSetStatuscomplete() {
        return setting.getBoolean(KEY_STATUS_COMPLETE, false);
    }

    public void SetStatustraining(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_TRAINING, value);
        settingEditor.commit();
    }

    /**
     * Reads the key that SetStatustraining writes.
     */
    public boolean getSetStatustraining() {
        return setting.getBoolean(KEY_STATUS_TRAINING, false);
    }

    /**
     * The tab flags live in the setting file, so logoutUser leaves them as they are. A tab marked
     * loaded stays marked across a sign-out until something sets it to false.
     */
    public void setFrgproduct(boolean value) {
        settingEditor.putBoolean(KEY_FRG_PRODUCT, value);
        settingEditor.commit();
    }

    public boolean getFrgproduct() {
        return setting.getBoolean(KEY_FRG_PRODUCT, false);
    }

    public void setFrgfile(boolean value) {
        settingEditor.putBoolean(KEY_FRG_FILE, value);
        settingEditor.commit();
    }

    public boolean getFrgfile() {
        return setting.getBoolean(KEY_FRG_FILE, false);
    }

    public void setFrgFasl(boolean value) {
        settingEditor.putBoolean(KEY_FRG_FASL, value);
        settingEditor.commit();
    }

    public boolean getFrgFasl() {
        return setting.getBoolean(KEY_FRG_FASL, false);
    }

    public void setFrgTrain(boolean value) {
        settingEditor.putBoolean(KEY_FRG_TRAIN, value);
        settingEditor.commit();
    }

    public boolean getFrgTrain() {
        return setting.getBoolean(KEY_FRG_TRAIN, false);
    }

    public void setFrgForumFirst(boolean value) {
        settingEditor.putBoolean(KEY_FRG_FORUM_FIRST, value);
        settingEditor.commit();
    }

    public boolean getFrgForumFirst() {
        return setting.getBoolean(KEY_FRG_FORUM_FIRST, false);
    }

    public void setFrgForumSecond(boolean value) {
        settingEditor.putBoolean(KEY_FRG_FORUM_SECOND, value);
        settingEditor.commit();
    }

    public boolean getFrgForumSecond() {
        return setting.getBoolean(KEY_FRG_FORUM_SECOND, false);
    }

    public void setFrgForumThird(boolean value) {
        settingEditor.putBoolean(KEY_FRG_FORUM_THIRD, value);
        settingEditor.commit();
    }

    public boolean getFrgForumThird() {
        return setting.getBoolean(KEY_FRG_FORUM_THIRD, false);
    }

    public void setStatus_hashtag_Bahoosh(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_HASHTAG_BAHOOSH, value);
        settingEditor.commit();
    }

    public boolean getStatus_hashtag_Bahoosh() {
        return setting.getBoolean(KEY_STATUS_HASHTAG_BAHOOSH, false);
    }

    public void setStatus_hashtag_channel(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_HASHTAG_CHANNEL, value);
        settingEditor.commit();
    }

    public boolean getStatus_hashtag_channel() {
        return setting.getBoolean(KEY_STATUS_HASHTAG_CHANNEL, false);
    }

    public void setStatus_hashtag_file(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_HASHTAG_FILE, value);
        settingEditor.commit();
    }

    public boolean getStatus_hashtag_file() {
        return setting.getBoolean(KEY_STATUS_HASHTAG_FILE, false);
    }

    public void setStatus_change_all(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_CHANGE_ALL, value);
        settingEditor.commit();
    }

    public boolean getStatus_change_all() {
        return setting.getBoolean(KEY_STATUS_CHANGE_ALL, false);
    }

    public void set_frg_mypayment(boolean value) {
        settingEditor.putBoolean(KEY_FRG_MYPAYMENT, value);
        settingEditor.commit();
    }

    public boolean get_frg_mypayment() {
        return setting.getBoolean(KEY_FRG_MYPAYMENT, false);
    }

    public void set_frg_mydiscuss(boolean value) {
        settingEditor.putBoolean(KEY_FRG_MYDISCUSS, value);
        settingEditor.commit();
    }

    public boolean get_frg_mydiscuss() {
        return setting.getBoolean(KEY_FRG_MYDISCUSS, false);
    }

    public void set_frg_profile(boolean value) {
        settingEditor.putBoolean(KEY_FRG_PROFILE, value);
        settingEditor.commit();
    }

    public boolean get_frg_profile() {
        return setting.getBoolean(KEY_FRG_PROFILE, false);
    }

    public void setfav_product(boolean value) {
        // One favourites key per content kind, so raising one flag leaves the others as they were.
        settingEditor.putBoolean(KEY_FAV_PRODUCT, value);
        settingEditor.commit();
    }

    public boolean getfav_product() {
        return setting.getBoolean(KEY_FAV_PRODUCT, false);
    }

    public void setfav_train(boolean value) {
        settingEditor.putBoolean(KEY_FAV_TRAIN, value);
        settingEditor.commit();
    }

    public boolean getfav_train() {
        return setting.getBoolean(KEY_FAV_TRAIN, false);
    }

    public void setfav_course(boolean value) {
        settingEditor.putBoolean(KEY_FAV_COURSE, value);
        settingEditor.commit();
    }

    public boolean getfav_course() {
        return setting.getBoolean(KEY_FAV_COURSE, false);
    }

    public void setfav_file(boolean value) {
        settingEditor.putBoolean(KEY_FAV_FILE, value);
        settingEditor.commit();
    }

    public boolean getfav_file() {
        return setting.getBoolean(KEY_FAV_FILE, false);
    }

    public void setFavBlog(boolean value) {
        settingEditor.putBoolean(KEY_FAV_BLOG, value);
        settingEditor.commit();
    }

    public boolean getFavBlog() {
        return setting.getBoolean(KEY_FAV_BLOG, false);
    }

    public void setBuycourse(boolean value) {
        // Purchase flags are kept per kind as well, one for courses and one for trainings.
        settingEditor.putBoolean(KEY_BUY_COURSE, value);
        settingEditor.commit();
    }

    public boolean getBuycourse() {
        return setting.getBoolean(KEY_BUY_COURSE, false);
    }

    public void setBuytrain(boolean value) {
        settingEditor.putBoolean(KEY_BUY_TRAIN, value);
        settingEditor.commit();
    }

    public boolean getBuytrain() {
        return setting.getBoolean(KEY_BUY_TRAIN, false);
    }

    public void set_Percent_Active(boolean value) {
        settingEditor.putBoolean(KEY_PERCENT_ACTIVE, value);
        settingEditor.commit();
    }

    public boolean get_Percent_Active() {
        // Read by Global.IntentMain for a training or comment action: true opens
        // Act_Training_Single_Percent, and false, which is also the default, opens
        // Act_Training_Single.
        return setting.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public void setReload(boolean value) {
        settingEditor.putBoolean(KEY_RELOAD, value);
        settingEditor.commit();
    }

    public boolean getReload() {
        // A single general flag, separate from the per-kind fav and buy flags above.
        return setting.getBoolean(KEY_RELOAD, false);
    }

    public void set_point(boolean value) {
        // Stores only a boolean.
        settingEditor.putBoolean(KEY_POINT, value);
        settingEditor.commit();
    }

    public boolean get_point() {
        return setting.getBoolean(KEY_POINT, false);
    }

    public void set_list_course_all(boolean value) {
        // One flag per course list, so the all, doing and complete lists can each be marked on
        // their own.
        settingEditor.putBoolean(KEY_LIST_COURSE_ALL, value);
        settingEditor.commit();
    }

    public boolean get_list_course_all() {
        return setting.getBoolean(KEY_LIST_COURSE_ALL, false);
    }

    public void set_list_course_doing(boolean value) {
        settingEditor.putBoolean(KEY_LIST_COURSE_DOING, value);
        settingEditor.commit();
    }

    public boolean get_list_course_doing() {
        return setting.getBoolean(KEY_LIST_COURSE_DOING, false);
    }

    public void set_list_course_complete(boolean value) {
        settingEditor.putBoolean(KEY_LIST_COURSE_COMPLETE, value);
        settingEditor.commit();
    }

    public boolean get_list_course_complete() {
        return setting.getBoolean(KEY_LIST_COURSE_COMPLETE, false);
    }

    public void SetStatusComment(boolean value) {
        settingEditor.putBoolean(KEY_STATUS_COMMENT, value);
        settingEditor.commit();
    }

    public boolean getStatusComment() {
        // Like every flag in this group, it reads false until it is set.
        return setting.getBoolean(KEY_STATUS_COMMENT, false);
    }
}
