/*
 * Runs the rank tab of the main screen against a backend whose catalogue is cut down to two rank
 * tabs. It checks that the tab count and titles follow that config, and that each tab loads its
 * own first page. The helper loaded selects a tab and then waits for that tab's fragment to hold
 * exactly 20 rows, which is the size of a first page here.
 */
package com.dn.cpyr.yxhj.hlyxc.module.rank;

import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.addPage;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.catalogue;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.scrollToEnd;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Test;

import java.util.List;

public class RankJobTest extends AppTest {

    /**
     * Waits for exactly 20 rows, so a first page of any other size would never satisfy waitFor.
     */
    private static RankItemFragment loaded(RankFragment rank, int tab) {
        rank.rankTabLayout.getTabAt(tab).select();
        RankItemFragment list = (RankItemFragment) rank.fragments.get(tab);
        waitFor(() -> list.adapter != null && list.adapter.getData().size() == 20);
        return list;
    }

    @Test
    public void eachConfiguredTabShowsItsRankPaged() throws Exception {
        // The stand-in's config names two ranks only: 最新 and 最热.
        ((List<?>) catalogue(backend).get("rankTabs")).subList(2, 4).clear();
        // The extra page must be added before the main screen starts, because the rank lists fetch
        // their pages once they are shown.
        addPage(backend);
        MainActivity main = startMain();
        main.main_tabLayout.getTabAt(0).view.performClick();
        RankFragment rank = main.rankFragment;
        waitFor(() -> rank.rankTabLayout != null);
        assertEquals(2, rank.rankTabLayout.getTabCount());
        assertEquals("最热", rank.rankTabLayout.getTabAt(1).getText().toString());

        RankItemFragment newest = loaded(rank, 0);
        assertEquals("1011", newest.adapter.getData().get(0).getGameId());
        // The 30 passed is the row count scrollToEnd must reach: the 20 of the first page plus the
        // rows of the page addPage added.
        scrollToEnd(newest.mmRecyclerView, newest.adapter, 30);
        RankItemFragment hottest = loaded(rank, 1);
        assertEquals("1003", hottest.adapter.getData().get(0).getGameId());
    }
}
