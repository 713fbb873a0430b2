/*
 * Plain holder for one sub-entry of a navigation drawer item: a title, a content string and an int
 * parent_position, all set by the caller with no JSON mapping.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

public class Obj_SubItem_NavigationDrawer {
    public String title;

    public String content;

    /**
     * Stays 0 until setParent_position is called, so an unset value cannot be told apart from a
     * real 0.
     */
    public int parent_position;


    public String getContent() {
        return content;
    }

    public int getParent_position() {
        return parent_position;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
