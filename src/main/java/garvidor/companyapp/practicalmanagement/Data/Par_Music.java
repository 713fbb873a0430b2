/*
 * Plain serializable holder of one player snapshot. Every field is public and also has a getter
 * and setter, so code may read or write a field either way and sees the same value. No field is
 * checked or derived from another. A new instance holds 0 in the numeric fields and null in the
 * strings until they are set.
 */
package garvidor.companyapp.practicalmanagement.Data;

import java.io.Serializable;

/**
 * Snapshot of the audio player that PlayerService broadcasts under "musicpl" (player_string and
 * state_string): progress and times in milliseconds, and the file, course and training shown by
 * the player screen.
 */
public class Par_Music implements Serializable {

    /**
     * The explicit version keeps the serialized form readable after fields are added or removed.
     * Changing this number makes instances written before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored apart from currentTime and totalTime, and nothing here keeps the three consistent, so
     * whoever fills the snapshot must set them together.
     */
    public int progress;
    public double totalTime;
    public double currentTime;
    public String file_id;
    public String id_current_file;
    public String file_name;
    public String file_img;
    public String file_course;
    public int sort;
    public String token_file;
    public String name_train;
    public String train_img;
    public String course_img;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    public void setId_current_file(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getFile_course() {
        return file_course;
    }

    public void setFile_course(String file_course) {
        this.file_course = file_course;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getToken_file() {
        return token_file;
    }

    public void setToken_file(String token_file) {
        this.token_file = token_file;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }
}
