// Stand-in for the Easemob (hyphenate) chat SDK: groups. The stand-in keeps no group store, so
// loading the groups of the logged-in user finds none.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
