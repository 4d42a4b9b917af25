/*
 * Turns fragment lifecycle events into three subclass callbacks: a first load once per view, then
 * paired visible and invisible events. onCreateView inflates and binds the layout and calls
 * initView. onResume, onPause, onHiddenChanged and setUserVisibleHint all go through
 * dispatchVisible, which remembers the last state so each change is reported once. The fragment
 * counts as shown only when it is resumed, not hidden and has its user-visible hint set.
 * onDestroyView resets the flags, so a recreated view gets its first load again.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment基类：布局由 getLayoutId 给出，绑定 @BindView 后调用 initView。
 * 第一次对用户可见时调用 onFragmentFirst（每个视图只一次），之后每次可见/不可见回调
 * onFragmentVisble / onFragmentInVisible。可见性同时考虑 show/hide（MainActivity 的切换）
 * 和 ViewPager 的 setUserVisibleHint / 只恢复当前页两种方式。
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    /**
     * Until the view exists no callback runs, so subclasses can rely on bound views in every
     * callback.
     */
    private boolean isViewCreated = false;
    private boolean isFirstLoad = true;
    private boolean isVisibleNow = false;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void onFragmentFirst();

    public abstract void onFragmentVisble();

    public abstract void onFragmentInVisible();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // Set only after initView, so dispatchVisible ignores any call that comes before the views
        // are bound and initialised.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports invisible; a fragment that was already invisible is dropped by
        // the isVisibleNow check.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the fragment is resumed the change is left for onResume to pick up, so nothing is
        // reported yet.
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts empty, so it loads again when next shown.
        isViewCreated = false;
        isFirstLoad = true;
        isVisibleNow = false;
    }

    private boolean isShownToUser() {
        // Both conditions must hold: a fragment shown with show() but on another ViewPager page
        // (hint false) counts as not shown, and so does a hidden fragment whose hint is true.
        return !isHidden() && getUserVisibleHint();
    }

    private void dispatchVisible(boolean visible) {
        // Calls that repeat the current state are dropped; for example, onResume followed by
        // onHiddenChanged(false) reports visible only once.
        if (!isViewCreated || visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            // onFragmentFirst runs just before the first onFragmentVisble of each view.
            if (isFirstLoad) {
                isFirstLoad = false;
                onFragmentFirst();
            }
            onFragmentVisble();
        } else {
            onFragmentInVisible();
        }
    }
}
