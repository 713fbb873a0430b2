/*
 * Supplies Frg_Forum_Base with order 1 for its requests, injection through inject_forum_second,
 * and the FrgForumSecond preference as its persisted loaded flag.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Forum.Fragment;

import garvidor.companyapp.practicalmanagement.Component.Global;

/**
 * Forum tab "Second": every topic, the most viewed first.
 */
public class Frg_Forum_Second extends Frg_Forum_Base {

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the tab.
     */
    public Frg_Forum_Second() {
    }

    @Override
    public int orderBy() {
        return 1;
    }

    @Override
    public void inject(Global global) {
        global.getGitHubComponent().inject_forum_second(this);
    }

    @Override
    public void setLoadedFlag(boolean value) {
        sharedPreference.setFrgForumSecond(value);
    }

    @Override
    public boolean getLoadedFlag() {
        return sharedPreference.getFrgForumSecond();
    }
}
