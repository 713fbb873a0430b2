/*
 * Plain holder for one navigation drawer row, with an icon int, a title, a sub-item list and an
 * expanded flag; it has no JSON mapping and is filled through its setters.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Main.Model;

import java.util.List;

public class Obj_Navigation_Drawer_Item {
    public int icone;
    public String title;
    /**
     * Null until setSubItems is called; the getter hands back the list that was set.
     */
    public List<Obj_SubItem_NavigationDrawer> subItems;
    /**
     * Starts true, so a new item shows expanded until setExpand(false) is called.
     */
    public boolean expand = true;

    public Obj_Navigation_Drawer_Item() {
    }

    public int getIcone() {
        return icone;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
