/*
 * Supplies Frg_Forum_Base with order 0 for its requests, injection through inject_forum_first, and
 * the FrgForumFirst preference as its persisted loaded flag.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment;

import garvidor.companyapp.practicalmanagement.Component.Global;

/**
 * Forum tab "First": every topic, the newest first.
 */
public class Frg_Forum_First extends Frg_Forum_Base {

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the tab.
     */
    public Frg_Forum_First() {
    }

    @Override
    public int orderBy() {
        return 0;
    }

    @Override
    public void inject(Global global) {
        global.getGitHubComponent().inject_forum_first(this);
    }

    @Override
    public void setLoadedFlag(boolean value) {
        sharedPreference.setFrgForumFirst(value);
    }

    @Override
    public boolean getLoadedFlag() {
        return sharedPreference.getFrgForumFirst();
    }
}
