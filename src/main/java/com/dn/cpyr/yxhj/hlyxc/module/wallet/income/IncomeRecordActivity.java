/*
 * Hosts the income record screen: two IncomeFragment pages, typed "0" and "1", in a ViewPager
 * linked to a TabLayout. initViewData logs a page-shown event, sets the title and builds the
 * fragments before calling initTabLayout. That order matters because the pager adapter reads its
 * count and pages from the fragments list. Tab selections log one event per tab and move the
 * pager.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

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

public class IncomeRecordActivity extends BaseActivity {

    @BindView(R.id.viewpage_income)
    public ViewPager viewpageIncome;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles by page index. They must keep the same order and count as fragments, since
     * getPageTitle indexes this array with the pager position.
     */
    public String[] tabs = new String[]{"红包明细", "金币明细"};

    private void initTabLayout() {
        for (String tab : tabs) {
            // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so the
            // shown titles come from getPageTitle.
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        viewpageIncome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        tabLayout.setupWithViewPager(viewpageIncome);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the type "0" page; every other position logs the gold coin event.
                if (tab.getPosition() == 0) {
                    TJManager.onEvent(IncomeRecordActivity.this, "onAppRedDetailTabBtnClick");
                } else {
                    TJManager.onEvent(IncomeRecordActivity.this, "onAppGoldDetailTabBtnClick");
                }
                viewpageIncome.setCurrentItem(tab.getPosition());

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
    public int layoutId() {
        return R.layout.activity_income_record_actviity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViewData() {
        TJManager.onEvent(this, "onAppIncomePageShow");
        setToolTitle("收益明细");
        // Both pages get their type in an arguments bundle, so a restored page keeps it.
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "0");
        IncomeFragment fragment0 = IncomeFragment.newInstance(bundle0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        IncomeFragment fragment1 = IncomeFragment.newInstance(bundle1);
        // Insertion order sets page order: fragment0 is position 0, matching tabs[0].
        fragments.add(fragment0);
        fragments.add(fragment1);
        initTabLayout();
    }
}
