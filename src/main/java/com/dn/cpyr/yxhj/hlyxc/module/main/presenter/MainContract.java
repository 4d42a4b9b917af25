/*
 * Groups the main screen's view interface, which adds nothing to BaseView, with the two actions
 * MainPresenter implements.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main.presenter;

import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class MainContract {

    public interface view extends BaseView {

    }

    public interface MainActions {
        void submitAppStartSetting();
        void submitUserData(String sex,String age);
    }
}
