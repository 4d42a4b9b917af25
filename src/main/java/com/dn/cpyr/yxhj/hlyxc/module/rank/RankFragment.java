/*
 * Shows a tabbed ranking screen: initView builds one RankItemFragment per tab from the saved tab
 * list, or from four built-in tabs when none is saved, and pages through them in a ViewPager tied
 * to the TabLayout. Tab titles are held in the static tabTitles list and page fragments in
 * fragments, and the two stay index-aligned, so page, title and logged tab name match.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.RankTabInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rank_tabLayout)
    public TabLayout rankTabLayout;
    @BindView(R.id.rank_viewPage)
    public ViewPager rankViewPage;

    /**
     * Static, so it is shared by every RankFragment; initView either refills it in place or
     * replaces it with the stored list.
     */
    public static List<RankTabInfo> tabTitles = new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Arguments are set only when a bundle is given; null leaves the fragment without arguments.
     */
    public static RankFragment newInstance(Bundle bundle) {
        RankFragment fragment = new RankFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initView(View root) {
        List<RankTabInfo> rankTabInfo = SpManager.getRankTabInfo();
        // Null or empty stored info falls back to four tabs with types "100" to "103"; clearing
        // first keeps a rerun from adding them twice.
        if (rankTabInfo == null || rankTabInfo.size() == 0) {
            tabTitles.clear();
            tabTitles.add(new RankTabInfo("最新", "100"));
            tabTitles.add(new RankTabInfo("最热", "101"));
            tabTitles.add(new RankTabInfo("下载", "102"));
            tabTitles.add(new RankTabInfo("飙升", "103"));
        } else {
            tabTitles = rankTabInfo;
        }
        // Each tab's title and type go into the child fragment's arguments under "tabTitle" and
        // "type"; fragments are appended in tab order, so index i of fragments matches index i of
        // tabTitles.
        for (RankTabInfo tabTitle : tabTitles) {
            Bundle bundle = new Bundle();
            bundle.putString("tabTitle", tabTitle.getTabTitle());
            bundle.putString("type", tabTitle.getRankType());
            RankItemFragment itemFragment = RankItemFragment.newInstance(bundle);
            fragments.add(itemFragment);
            rankTabLayout.addTab(rankTabLayout.newTab().setText(tabTitle.getTabTitle()));
        }
        // A limit equal to the tab count keeps every page's fragment alive while swiping; for
        // example, 4 tabs give a limit of 4.
        rankViewPage.setOffscreenPageLimit(tabTitles.size());
        rankViewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return tabTitles.get(position).getTabTitle();
            }
        });
        // setupWithViewPager fills the tab strip from getPageTitle, so the titles shown come from
        // tabTitles through the adapter.
        rankTabLayout.setupWithViewPager(rankViewPage);
        rankViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the selected tab's title; position indexes tabTitles and relies on the
                // alignment kept above.
                TJManager.onEvent(DataCenter.getInstance().getContext(),"onRankPageTabClick", tabTitles.get(position).getTabTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void onFragmentFirst() {

    }
}
