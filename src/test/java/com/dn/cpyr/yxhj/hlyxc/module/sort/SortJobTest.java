/*
 * Opens the main screen's third tab and checks that the category list and the game list stay
 * linked. Tapping a category scrolls the games to its section. Scrolling the games back to the top
 * marks the first category again. A section's more link starts TypeListActivity, and the search
 * bar starts SearchActivity. checked gives the index of the first category marked as checked, or
 * -1 if none is.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.click;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import org.junit.Test;

import java.time.Duration;

public class SortJobTest extends AppTest {

    private static int checked(SortFragment sort) {
        for (SortAdapter.SortItemBean item : sort.sortItemBeanList) {
            if (item.isCheck()) return sort.sortItemBeanList.indexOf(item);
        }
        return -1;
    }

    @Test
    public void categoriesAndTheirGamesMoveInStepAndAllOpensTheTypeList() {
        MainActivity main = startMain();
        main.main_tabLayout.getTabAt(2).view.performClick();
        SortFragment sort = main.sortFragment;
        // Both lists are filled from the five categories the backend returns, so the test waits
        // for all five.
        waitFor(() -> sort.gameSortAdpter != null && sort.gameSortAdpter.getData().size() == 5);
        assertEquals("搜索你想玩的游戏", sort.text_search.getText().toString());
        assertEquals(5, sort.sortItemBeanList.size());
        assertEquals("竞速", sort.gameSortAdpter.getData().get(1).getTypeName());
        assertEquals(0, checked(sort));

        // The tap moves both lists: category 2 becomes checked, and the game list's first visible
        // section is 2.
        click(sort.recvSort, 2);
        assertEquals(2, checked(sort));
        assertEquals(2, sort.linearLayoutManager1.findFirstVisibleItemPosition());
        // Scrolling the games back to the top lights the first category again.
        sort.recvGame.smoothScrollToPosition(0);
        // Two seconds of main-looper time let the smooth scroll finish and its listener update
        // which category is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, checked(sort));

        sort.recvGame.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_more_layout).performClick();
        // next() takes the intent of the next started screen without building that screen.
        Intent type = next();
        assertEquals(TypeListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("2", type.getStringExtra(TypeListActivity.INTENT_TYPE_ID_KEY));
        sort.search_top_layout.performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }
}
