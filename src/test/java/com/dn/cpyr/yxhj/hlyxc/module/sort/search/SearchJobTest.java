/*
 * Walks SearchActivity through hot words, a search by hot word, an empty search that falls back to
 * the hint, and a refused next page after the field is cleared. It also covers paged results, the
 * search history kept in SpManager with its clear button, and a hot tag that opens the type list.
 * search types a word, presses the button and waits until the result list is visible and not
 * empty, so it cannot be used for a search that finds nothing. addPage gives the "消除" search a
 * second page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.click;
import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.library;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.addPage;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.scrollToEnd;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SearchJobTest extends AppTest {

    private static void search(SearchActivity screen, String word) {
        screen.textSearch.setText(word);
        screen.btn_search.performClick();
        waitFor(() -> screen.mmRecyclerView.getVisibility() == View.VISIBLE && screen.searchAdapter.getData().size() > 0);
    }

    @Test
    public void searchShowsHotWordsKeepsHistoryAndPagesResults() throws Exception {
        addPage(backend);
        library(startMain()).search_top_layout.performClick();
        SearchActivity screen = open(next());
        // The hot-word list holds 4 entries, while the flow layout is expected to hold 5 child
        // views.
        waitFor(() -> screen.hotKeyAdapter.getData().size() == 4);
        assertEquals("搜索你想玩的游戏", screen.textSearch.getHint().toString());
        assertEquals(5, screen.hotFlowlayout.getChildCount());
        // History starts hidden because no search has been saved yet.
        assertEquals(View.GONE, screen.searchHisLayout.getVisibility());

        click(screen.hot_search_recv, 0);
        // Tapping the first hot word fills the field and searches it, giving one result, game
        // 1002.
        waitFor(() -> screen.searchAdapter.getData().size() == 1);
        assertEquals("赛车", screen.textSearch.getText().toString());
        assertEquals("1002", screen.searchAdapter.getData().get(0).getGameId());

        // An empty word searches the hint instead.
        screen.edit_clear_btn.performClick();
        // Clearing the field shows search_bg_view.
        assertEquals(View.VISIBLE, screen.search_bg_view.getVisibility());
        screen.btn_search.performClick();
        // A search with an empty field writes the hint into the field and searches that. It finds
        // nothing, so the adapter's empty view shows its message.
        waitFor(() -> screen.searchAdapter.getData().isEmpty() && screen.mmRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals("搜索你想玩的游戏", screen.textSearch.getText().toString());
        assertEquals("未找到相关游戏哦,尝试更换搜索内容吧!",
                ((TextView) screen.searchAdapter.empty_view.findViewById(R.id.text_empty_view)).getText().toString());

        // A next page for an emptied field is refused.
        search(screen, "消除");
        assertEquals(20, screen.searchAdapter.getData().size());
        // Emptying the field and then scrolling to row 20 asks for the next page. The presenter
        // refuses it with the toast, and searchPage stays at 1.
        screen.textSearch.setText("");
        screen.mmRecyclerView.scrollToPosition(20);
        waitFor(() -> "搜索内容不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, screen.presenter.searchPage);

        // Searching again starts from the first page. scrollToEnd then loads on until 23 rows are
        // shown.
        search(screen, "消除");
        scrollToEnd(screen.mmRecyclerView, screen.searchAdapter, 23);
        // Newest first, with "消除" stored once although it was searched twice. The hint word is
        // present because the empty search used it.
        assertEquals(List.of("消除", "搜索你想玩的游戏", "赛车"), SpManager.getSearchKeyHisData());
        assertEquals("消除", ((TextView) screen.hisFlowlayout.getChildAt(0)).getText().toString());
        // Clearing hides the history block and empties the stored list.
        screen.btnClearHis.performClick();
        assertEquals(View.GONE, screen.searchHisLayout.getVisibility());
        assertTrue(SpManager.getSearchKeyHisData().isEmpty());

        screen.edit_clear_btn.performClick();
        // A tag in the hot flow layout opens the type list for type "2" instead of running a
        // search.
        screen.hotFlowlayout.getChildAt(1).performClick();
        Intent type = next();
        assertEquals(TypeListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("2", type.getStringExtra(TypeListActivity.INTENT_TYPE_ID_KEY));
    }
}
