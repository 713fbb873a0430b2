/*
 * Wraps one hashtag string; getNumber and setNumber read and write that hashtag field.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Model;

public class Obj_Hashtags {
    public String hashtag;

    public String getNumber() {
        return hashtag;
    }

    public void setNumber(String number) {
        this.hashtag = number;
    }
}
