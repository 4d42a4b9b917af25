package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.click;
import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.library;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

public class TypeListJobTest extends AppTest {

    /** The stand-in's catalogue (a private field): the tests add rows to it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> catalogue(BackendStandIn backend) throws ReflectiveOperationException {
        Field cat = BackendStandIn.class.getDeclaredField("cat");
        cat.setAccessible(true);
        return (Map<String, Object>) cat.get(backend);
    }

    /**
     * Adds 20 copies of game 1003 (type 3 "消除", ids 2001..2020, also in album 1) and 20 albums, so
     * those lists, the ranks and a search for "消除" run past one page of 20.
     */
    @SuppressWarnings("unchecked")
    public static void addPage(BackendStandIn backend) throws ReflectiveOperationException {
        List<Map<String, Object>> games = (List<Map<String, Object>>) catalogue(backend).get("games");
        List<Map<String, Object>> albums = (List<Map<String, Object>>) catalogue(backend).get("albums");
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> game = new HashMap<>(games.get(2));
            game.put("gameId", String.valueOf(2000 + i));
            games.add(game);
            ((List<Object>) albums.get(0).get("gameIds")).add(game.get("gameId"));
            Map<String, Object> album = new HashMap<>(albums.get(1));
            album.put("albumId", String.valueOf(100 + i));
            albums.add(album);
        }
    }

    /**
     * Scrolls a paged list to its end, which asks for the next page, until it holds all rows; then
     * the end shows: no load-more footer is left.
     */
    public static void scrollToEnd(RecyclerView list, BaseQuickAdapter<?, ?> adapter, int rows) {
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == rows);
        assertEquals(adapter.getHeaderLayoutCount() + rows, adapter.getItemCount());
    }

    private static String button(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_start)).getText().toString();
    }

    @Test
    public void aTypeListIsPagedAndItsRowsOpenTheGames() throws Exception {
        addPage(backend);
        GameFragment games = library(startMain());
        click(games.headerView.findViewById(R.id.recv_main_type), 2);
        TypeListActivity screen = open(next());
        assertEquals("消除", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> screen.adapter.getData().size() == 20);
        assertEquals("1001", screen.adapter.getData().get(0).getGameId());
        // The built-in game is on the device: play it; the others: enter their detail.
        waitFor(() -> "去玩".equals(button(screen.mmRecyclerView, 0)) && "进入".equals(button(screen.mmRecyclerView, 1)));
        screen.mmRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_start).performClick();
        assertEquals(GameDetailActivity.class.getName(), next().getComponent().getClassName());
        // A load-more that fails is offered again, and the retry asks for the same page.
        String api = System.getProperty("app.api.base");
        System.setProperty("app.api.base", "http://127.0.0.1:1/v1/");
        RecyclerView list = screen.mmRecyclerView;
        int footer = screen.adapter.getItemCount() - 1;
        list.scrollToPosition(footer);
        waitFor(() -> list.findViewHolderForAdapterPosition(footer) != null
                && "加载失败,点击重试".equals(((TextView) list.findViewHolderForAdapterPosition(footer).itemView).getText().toString()));
        System.setProperty("app.api.base", api);
        list.findViewHolderForAdapterPosition(footer).itemView.performClick();
        scrollToEnd(screen.mmRecyclerView, screen.adapter, 23);
        assertEquals("2020", screen.adapter.getData().get(22).getGameId());

        // In learn mode a game on the device is opened, not played.
        TypeListActivity.learnToTypeListActivity(screen, screen.typeId, "消除");
        TypeListActivity learn = open(next());
        waitFor(() -> learn.adapter.getData().size() == 20);
        waitFor(() -> "打开".equals(button(learn.mmRecyclerView, 0)));
    }
}
