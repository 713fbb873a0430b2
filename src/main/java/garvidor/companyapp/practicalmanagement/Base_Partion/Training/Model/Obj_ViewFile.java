/*
 * A plain record of one file view, with no Gson annotations, so any JSON mapping relies on the
 * field names exactly as written. Dates and time are kept as strings with no parsing or checks.
 * Each public field also has a getter and setter that keep its underscore name.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Training.Model;

public class Obj_ViewFile {

    /**
     * A primitive, so it reads 0 until set_id is called.
     */
    public int _id ;
    /**
     * A primitive that starts at 0; nothing here increments it, and only setCount_view changes it.
     */
    public int count_view;
    public String end_date;
    public String id_file;
    public String id_user;
    public String source;
    public String start_date;
    public String time;
    public String type_file;

    public int getCount_view() {
        return count_view;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId_file() {
        return id_file;
    }

    public String getId_user() {
        return id_user;
    }

    public String getSource() {
        return source;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getTime() {
        return time;
    }

    public String getType_file() {
        return type_file;
    }

    public int get_id() {
        return _id;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
