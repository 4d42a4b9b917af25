/*
 * Runs DownService's download flow end to end. Each detail screen gets its game's download URL
 * pointed at a loopback Relay. The Relay forwards every request with its Range header to the
 * backend and records "gameId range" for each one. It can also stop a single download after a set
 * number of bytes until the Relay is closed. The app only asks to start the service, so
 * deliverStart takes each pending start intent from the shadow application and hands it to one
 * ServiceController; every button click must therefore be followed by deliverStart. The tests
 * check the button labels, the break position and state stored in the database, the Relay's
 * request log, and that the finished file matches the APK bytes.
 */
package com.dn.cpyr.yxhj.hlyxc.module.service;

import static com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivityTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivityTest.text;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.AppDataBase;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

public class DownServiceTest extends AppTest {

    /**
     * Loopback relay in front of the backend stand-in, whose APKs are too small to stop halfway:
     * it can hold the next download after its first bytes, as a slow network would.
     */
    static class Relay {
        /**
         * Bound to port 0 on loopback, so the system picks a free port, which url reads back.
         */
        final ServerSocket server;
        /**
         * volatile so that a test can point it at a restarted backend while serve threads read it.
         */
        volatile String target;
        /**
         * A value of -1 means do not hold. serve reads it and resets it to -1, so a value set by a
         * test cuts only the next request that arrives.
         */
        volatile int holdAfter = -1;
        /**
         * Synchronized because each connection is served on its own thread, and those threads
         * append at the same time.
         */
        final List<String> requests = Collections.synchronizedList(new ArrayList<>());
        /**
         * Counted down only in close, so a held connection stays open until teardown or until its
         * 20-second wait runs out.
         */
        final CountDownLatch released = new CountDownLatch(1);

        /**
         * Each accepted client gets its own thread. The accept loop ends when close makes accept
         * throw.
         */
        Relay(String target) throws IOException {
            this.target = target;
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket client = server.accept();
                        new Thread(() -> serve(client)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            // A daemon thread, so a blocked accept does not keep the JVM alive.
            accept.setDaemon(true);
            accept.start();
        }

        /**
         * serve depends on this shape: it cuts the id out of the path by fixed offsets, so game
         * ids must be four characters long.
         */
        String url(String gameId) {
            return "http://127.0.0.1:" + server.getLocalPort() + "/apk/" + gameId + ".apk";
        }

        private void serve(Socket client) {
            try (Socket c = client) {
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
                // In a request line such as "GET /apk/1002.apk HTTP/1.1", the element at index 1
                // is the path.
                String path = in.readLine().split(" ")[1];
                String range = null;
                // Reads header lines up to the blank line that ends them. "Range:" is six
                // characters, so "Range: bytes=200-" yields "bytes=200-". With no Range header,
                // range stays null and the log entry ends in "null".
                for (String line; !(line = in.readLine()).isEmpty(); ) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("range:")) range = line.substring(6).trim();
                }
                // substring(5, 9) skips "/apk/" and keeps the four-character id: "/apk/1002.apk"
                // gives "1002".
                requests.add(path.substring(5, 9) + " " + range);
                // The path's leading slash is dropped before it is joined to target, so target is
                // expected to end with a slash.
                HttpURLConnection conn = (HttpURLConnection) new URL(target + path.substring(1)).openConnection();
                // Forwards the client's range, so a resumed download gets only the bytes from its
                // break position on.
                conn.setRequestProperty("Range", range);
                byte[] body;
                // The whole body is read before anything is sent, which lets Content-Length state
                // the full size.
                try (InputStream body_in = conn.getInputStream()) {
                    body = body_in.readAllBytes();
                }
                OutputStream out = c.getOutputStream();
                // The upstream status code is passed on with the reason text always "OK".
                out.write(("HTTP/1.1 " + conn.getResponseCode() + " OK\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                // Reading and then resetting makes the hold apply to one request; later requests,
                // such as the resume, get the whole body.
                int hold = holdAfter;
                holdAfter = -1;
                // With a hold of 200, only 200 bytes are sent while Content-Length announces the
                // full body, so the client sees a stream that stalls partway.
                out.write(body, 0, hold < 0 ? body.length : hold);
                out.flush();
                // The socket stays open until the latch is released or 20 seconds pass.
                // try-with-resources then closes it, so the download ends short.
                if (hold >= 0) released.await(20, TimeUnit.SECONDS);
            } catch (Exception e) {
                // the client closes the connection or the stand-in is down: the connection just ends
            }
        }

        /**
         * The latch is released first so that held serve threads can finish. Closing the server
         * socket then stops the accept loop.
         */
        void close() throws IOException {
            released.countDown();
            server.close();
        }
    }

    private final GameApplication app = GameApplication.getApp();
    private Relay relay;
    /**
     * Built on the first start and reused, so every start reaches the same service instance, as it
     * would on a device.
     */
    private ServiceController<DownService> service;
    /**
     * Each start gets a new id, counting up from 1.
     */
    private int startId;

    @Before
    public void startRelay() throws IOException {
        // A fresh Relay for each test, closed in stopRelay.
        relay = new Relay(backend.getBaseUrl());
        // No promotion dialog, which would start a download of its own.
        SPUtils.put(app, "push_guide", false);
    }

    @After
    public void stopRelay() throws IOException {
        relay.close();
    }

    /** Hands the app's next service start to DownService, as the system does. */
    private void deliverStart() {
        // Takes the next queued start intent. The check fails if the click before it requested no
        // service start.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        if (service == null) {
            service = Robolectric.buildService(DownService.class, intent).create();
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** Opens the detail of the game at this position of the library, its downloads going through the relay. */
    private GameDetailActivity detail(GameFragment games, int position) {
        GameJobTest.click(games.mmRecyclerView, position);
        GameDetailActivity detail = open(awaitNext());
        // The layout's own title already reads 开始下载, so the page counts as loaded once it holds its detail.
        waitFor(() -> detail.gameDetailData != null && GameDetailActivity.START_GAME.equals(text(detail.bigDownBtn)));
        GameEntity game = DBManager.getGameForId(detail.gameDetailData.getGameId());
        // Rewriting the stored URL sends the download that the next click starts through the
        // Relay, so this must happen before the click.
        game.setAppDownUrl(relay.url(game.getGameId()));
        AppDataBase.getInstance(app).gameDao().updateGame(game);
        return detail;
    }

    private static GameEntity game(String id) {
        return DBManager.getGameForId(id);
    }

    private static byte[] apk(String id) throws IOException {
        // The expected bytes come from the same classpath resource the backend serves.
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/apk/game" + id + ".apk")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theButtonDownloadsWithProgressStopPausesAFailureKeepsTheBytesAndANewStartResumes() throws Exception {
        GameDetailActivity detail = detail(GameJobTest.library(startMain()), 2);
        assertEquals("1002", detail.gameDetailData.getGameId());
        // The first request will stop after 200 bytes.
        relay.holdAfter = 200;
        detail.bigDownBtn.performClick();
        deliverStart();
        // Integer percent of the bytes received. For example, a 1000-byte APK would give 200 * 100
        // / 1000 = 20, and the label "下载中20% 点击暂停".
        int percent = 200 * 100 / apk("1002").length;
        waitFor(() -> ("下载中" + percent + "% 点击暂停").equals(text(detail.bigDownBtn)));
        assertEquals(200, game("1002").getBreakPosition());

        // The pause also goes through a service start, so it needs its own deliverStart.
        detail.bigDownBtn.performClick();
        deliverStart();
        waitFor(() -> GameDetailActivity.DOWN_NO_COMP.equals(text(detail.bigDownBtn)));
        // State 102 is stored together with the DOWN_NO_COMP label.
        assertEquals(102, game("1002").getDownLoadState());

        // With the backend down, the Relay's forward throws and the connection closes without a
        // response, so the resume fails.
        backend.stop();
        detail.bigDownBtn.performClick();
        deliverStart();
        waitFor(() -> "重试".equals(text(detail.smallDownBtn)));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast_msg);
        assertTrue(toast.getText().toString().startsWith("极速赛车下载失败"));
        assertEquals(102, game("1002").getDownLoadState());
        // The failure leaves the state and the 200 stored bytes as they were, so a later start can
        // resume from there.
        assertEquals(200, game("1002").getBreakPosition());

        // The new backend may have a new base URL, so the Relay is pointed at it.
        backend = BackendStandIn.start();
        relay.target = backend.getBaseUrl();
        detail.bigDownBtn.performClick();
        deliverStart();
        waitFor(() -> game("1002").getDownLoadState() == 103);
        // Three requests: the first download from 0, the failed resume from 200, and the
        // successful resume from 200. The pause made no request.
        assertEquals(List.of("1002 bytes=0-", "1002 bytes=200-", "1002 bytes=200-"), relay.requests);
        assertArrayEquals(apk("1002"), Files.readAllBytes(new File(game("1002").getAppFilePath()).toPath()));
        waitFor(() -> GameDetailActivity.PLAY_GAME.equals(text(detail.bigDownBtn)));
    }

    @Test
    public void aNewerDownloadGoesBeforeTheRunningOneWhichResumesAfterIt() throws Exception {
        GameFragment games = GameJobTest.library(startMain());
        // Both detail screens are opened, and their URLs rewritten, before either download starts.
        GameDetailActivity first = detail(games, 2);
        GameDetailActivity second = detail(games, 3);
        relay.holdAfter = 200;
        first.bigDownBtn.performClick();
        deliverStart();
        // The second download starts only once the first has stored its 200 bytes.
        waitFor(() -> game("1002").getBreakPosition() == 200);
        second.bigDownBtn.performClick();
        deliverStart();
        waitFor(() -> game("1002").getDownLoadState() == 103);
        // The newer game 1003 is fetched whole while 1002 waits. 1002 then resumes from its break
        // position, and the hold was used up by its first request.
        assertEquals(List.of("1002 bytes=0-", "1003 bytes=0-", "1002 bytes=200-"), relay.requests);
        assertEquals(103, game("1003").getDownLoadState());
        assertArrayEquals(apk("1002"), Files.readAllBytes(new File(game("1002").getAppFilePath()).toPath()));
    }
}
