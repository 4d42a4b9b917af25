/*
 * Hosts a four-tab pager of played games. initViewData creates one MyLikeFragment per tab and
 * passes the tab index as the "order" argument. initTabLayout then wires that list into the
 * ViewPager and links the pager to the TabLayout. The fragments list and the tabs array are
 * matched by index, so pager position i shows fragments.get(i) under tabs[i]. goMyLikeActivity
 * opens the screen from any Context.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    public static void goMyLikeActivity(Context context) {
        // Because class names are compared, a call made from this activity itself does nothing and
        // no duplicate is stacked.
        if (context.getClass().getName().equals(MyLikeActivity.class.getName())) {
            //如果已经在当前页面，则无需跳转
            return;
        }
        Intent intent = new Intent(context, MyLikeActivity.class);
        // NEW_TASK lets callers pass a non-Activity Context, such as the application, without the
        // start failing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Filled only by initViewData, and the pager adapter reads it live, so it must be populated
     * before initTabLayout sets the adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public String[] tabs = new String[]{"最近", "时长", "次数", "金币数"}; // TAB的标题

    @BindView(R.id.viewpage_income)
    public ViewPager viewpageIncome;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @Override
    public int layoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView() {

    }

    private void initTabLayout() {
        for (String tab : tabs) { // 为TabLayout添加tab名称
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }

        //设置Fragment
        viewpageIncome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Indexed by pager position, so fragments must never hold more entries than tabs
                // has titles; both have four here.
                return tabs[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the titles
        // shown come from tabs[position] and swiping and tapping stay in sync.
        tabLayout.setupWithViewPager(viewpageIncome);

    }

    @Override
    public void initViewData() {
        setToolTitle("最近玩过");
        // Each order value from 0 to 3 matches the index of its tab title, e.g. order 2 goes to
        // the third tab.
        Bundle bundleA = new Bundle();
        bundleA.putInt("order", 0);
        MyLikeFragment fragment1 = MyLikeFragment.newInstance(bundleA);
        Bundle bundleB = new Bundle();
        bundleB.putInt("order", 1);
        MyLikeFragment fragment2 = MyLikeFragment.newInstance(bundleB);
        Bundle bundleC = new Bundle();
        bundleC.putInt("order", 2);
        MyLikeFragment fragment3 = MyLikeFragment.newInstance(bundleC);
        Bundle bundleD = new Bundle();
        bundleD.putInt("order", 3);
        MyLikeFragment fragment4 = MyLikeFragment.newInstance(bundleD);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        initTabLayout();
    }
}
