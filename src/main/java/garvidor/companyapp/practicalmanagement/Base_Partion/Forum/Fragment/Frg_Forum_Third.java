/*
 * Supplies Frg_Forum_Base with order 2 for its requests, injection through inject_forum_third, and
 * the FrgForumThird preference as its persisted loaded flag.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment;

import garvidor.companyapp.practicalmanagement.Component.Global;

/**
 * Forum tab "Third": the topics the user wrote, the newest first.
 */
public class Frg_Forum_Third extends Frg_Forum_Base {

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the tab.
     */
    public Frg_Forum_Third() {
    }

    @Override
    public int orderBy() {
        return 2;
    }

    @Override
    public void inject(Global global) {
        global.getGitHubComponent().inject_forum_third(this);
    }

    @Override
    public void setLoadedFlag(boolean value) {
        sharedPreference.setFrgForumThird(value);
    }

    @Override
    public boolean getLoadedFlag() {
        return sharedPreference.getFrgForumThird();
    }
}
