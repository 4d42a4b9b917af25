/*
 * Hosts three CleanFragment pages in a ViewPager with a TabLayout, each page built from a bundle
 * whose "order" value the fragment uses when it loads its list. initViewData fills the fragments
 * list and only then calls initTabLayout. The pager adapter reads fragments and tabs by the same
 * position, so the two must keep the same length and order. Tab selections are reported through
 * TJManager.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity {

    /**
     * Both views are assigned by CleanActivity_ViewBinding from the layout and stay null until
     * that binding runs.
     */
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_page)
    public ViewPager view_page;
    /**
     * Filled in initViewData; position i here is paired with tabs[i] by the pager adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles, read by getPageTitle and as the event label when a tab is selected.
     */
    public String[] tabs = {"最近", "大小", "金币数"};

    public static void goCleanActivity(Context context) {
        // A start is skipped only when the context is itself a CleanActivity, compared by exact
        // class name.
        if (!context.getClass().getName().equals(CleanActivity.class.getName())) {
            context.startActivity(new Intent(context, CleanActivity.class));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_clean;
    }

    @Override
    public void initView() {

    }

    private void initTabLayout() {

        int lenth = tabs.length;
        for (int i = 0; i < lenth; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        // getItem hands out the prebuilt fragments rather than creating new ones, so the list must
        // be filled before the adapter is set.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        };
        view_page.setAdapter(adapter);
        // Links tab selection and page swipes both ways, with tab text taken from getPageTitle.
        tabLayout.setupWithViewPager(view_page);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The selected tab's title is sent as the event label.
                TJManager.onEvent(getTargetActivity(), "onAppUpdateDialogBtnClick", tabs[position]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initViewData() {
        setToolTitle("清理缓存");

        // Order values 0, 4 and 3 become pages 0, 1 and 2, lining up with the three tab titles.
        Bundle b1 = new Bundle();
        b1.putInt("order", 0);
        CleanFragment rentCleanFragment = CleanFragment.newInstance(b1);

        Bundle b2 = new Bundle();
        b2.putInt("order", 4);
        CleanFragment levelCleanFragment = CleanFragment.newInstance(b2);

        Bundle b4 = new Bundle();
        b4.putInt("order", 3);
        CleanFragment coinCleanFragment = CleanFragment.newInstance(b4);

        fragments.add(rentCleanFragment);
        fragments.add(levelCleanFragment);
        fragments.add(coinCleanFragment);

        // Must come after the three adds, since the adapter's count is fragments.size().
        initTabLayout();
    }
}
