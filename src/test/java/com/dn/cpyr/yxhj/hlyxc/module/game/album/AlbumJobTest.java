package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.click;
import static com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest.library;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.addPage;
import static com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest.scrollToEnd;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;

import org.junit.Test;

public class AlbumJobTest extends AppTest {

    @Test
    public void theAlbumListAndAnAlbumsGamesArePaged() throws Exception {
        // addPage appends 20 albums and puts 20 copied games into album 1, so both lists need a
        // second page.
        addPage(backend);
        library(startMain()).headerView.findViewById(R.id.btn_album_all).performClick();
        AlbumActivity albums = open(next());
        waitFor(() -> albums.adapter.getData().size() == 20);
        // 23 albums arrive as a first page of 20 and a second page of 3.
        scrollToEnd(albums.mmRecyclerView, albums.adapter, 23);

        // Position 0 is album 1, the album that addPage filled with the copies.
        click(albums.mmRecyclerView, 0);
        AlbumDetailActivity album = open(next());
        waitFor(() -> album.adapter.getData().size() == 20);
        assertEquals("1", album.albumId);
        assertEquals("消除合集", album.text_name.getText().toString());
        assertEquals("停不下来的消除乐趣", album.text_desc.getText().toString());
        // Game 1001 stays first, and the 20 copies 2001..2020 follow album 1's own games, for 23
        // rows in all.
        assertEquals("1001", album.adapter.getData().get(0).getGameId());
        scrollToEnd(album.mmRecyclerView, album.adapter, 23);
    }
}
