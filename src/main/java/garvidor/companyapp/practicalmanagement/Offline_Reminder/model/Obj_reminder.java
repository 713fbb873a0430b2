/*
 * Holds one reminder's data as plain public fields, with a getter and setter for each. It does no
 * validation, parsing or defaulting of its own, so values come out exactly as they were put in.
 */
package garvidor.companyapp.practicalmanagement.Offline_Reminder.model;

public class Obj_reminder {
    /**
     * Every field is public, so code can read or write it directly and skip the accessors; both
     * routes touch the same value.
     */
    public int id_reminder;
    public String id_user;
    public String id_train;
    public String name_train;
    public String img_train;
    public String title;
    public String content;
    /**
     * The int fields start at 0 and the String fields at null until something sets them.
     */
    public int day;
    /**
     * Kept as free text; nothing here restricts which values it may hold.
     */
    public String repeat;
    public int day_push;

    /**
     * Also a raw String: no time format is checked or converted here.
     */
    public String time;
    /**
     * before_alarm and before_time are separate plain ints; this class keeps no link between them
     * or with time.
     */
    public int before_alarm;
    public int before_time;

    public int status;
    public int sound;

    public int getId_reminder() {
        return id_reminder;
    }

    public void setId_reminder(int id_reminder) {
        this.id_reminder = id_reminder;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getDay_push() {
        return day_push;
    }

    public void setDay_push(int day_push) {
        this.day_push = day_push;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getBefore_alarm() {
        return before_alarm;
    }

    public void setBefore_alarm(int before_alarm) {
        this.before_alarm = before_alarm;
    }

    public int getBefore_time() {
        return before_time;
    }

    public void setBefore_time(int before_time) {
        this.before_time = before_time;
    }
}
