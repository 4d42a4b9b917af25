package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 切换主页 Tab, named by its title.
 */
public class MainTabEvent {
    public String tabName;

    public MainTabEvent(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
