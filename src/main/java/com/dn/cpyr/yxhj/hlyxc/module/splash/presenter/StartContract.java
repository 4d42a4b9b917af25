/*
 * Pairs the splash presenter's guestLogin entry point with the view callback initConfigSuc, which
 * receives the built-in game id or null.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash.presenter;

import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class StartContract {
    public interface GuestLogin {
        void guestLogin();
    }

    public interface view extends BaseView {

             void initConfigSuc(String gameId);

        }

}
