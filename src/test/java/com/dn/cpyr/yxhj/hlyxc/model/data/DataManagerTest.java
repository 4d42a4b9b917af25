/*
 * Drives DataManager's request methods end to end against the backend and checks what reaches the
 * InfoDataCallback. Result records whichever callback fires, and done() turns true on the first
 * one. Each test issues a request, hands done to waitFor, then inspects data or error. login()
 * runs first in every test because the later requests depend on the token it stores in DataCenter.
 * The last two tests stop the backend, and one of them reassigns the backend field to a restarted
 * one.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

public class DataManagerTest extends AppTest {

    /** Keeps what a request answered. */
    public static class Result<S extends BaseDataInfo> implements InfoDataCallback<S> {
        /**
         * Set only by onResponse, so it stays null when the request fails; the failure tests rely
         * on that.
         */
        public S data;
        public String error;

        @Override
        public void onResponse(String requestType, S s) {
            data = s;
        }

        @Override
        public void onFailure(String requestType, String msg) {
            error = msg;
        }

        /**
         * Either callback ends the wait; while both fields stay null the request counts as still
         * pending.
         */
        public boolean done() {
            return data != null || error != null;
        }
    }

    /**
     * Static so other test classes can log in first. The error assertion stops the caller here
     * when login fails, rather than in a later request.
     */
    public static GuestLoginDataInfo login() {
        Result<GuestLoginDataInfo> login = new Result<>();
        DataManager.getInstance().guestLogin(null, login);
        waitFor(login::done);
        assertNull(login.error);
        return login.data;
    }

    @Test
    public void guestLoginKeepsTheUserInDataCenterAndPreferences() {
        GuestLoginDataInfo user = login();
        assertFalse(user.getApiToken().isEmpty());
        // The login result lands both in DataCenter's in-memory fields and in the SpManager
        // preferences, so both stores are checked against the same token.
        assertEquals(user.getApiToken(), DataCenter.getInstance().getApiToken());
        assertEquals(user.getUserId(), DataCenter.getInstance().getUserId());
        assertEquals(user.getApiToken(), SpManager.getLoginInfo().getApiToken());
    }

    @Test
    public void pagedTypeListAndSearchAnswerWhatTheCatalogueHolds() {
        login();
        Result<TypeGameListData> page1 = new Result<>();
        // TypeListPresenter passes typeId, page, offset; DataManager hands them on in that order.
        DataManager.getInstance().getTypeGameListData(null, "3", "1", "2", page1);
        waitFor(page1::done);
        Result<TypeGameListData> page2 = new Result<>();
        DataManager.getInstance().getTypeGameListData(null, "3", "2", "2", page2);
        waitFor(page2::done);
        assertEquals("0", page1.data.getHasNext());
        assertEquals("1", page2.data.getHasNext());
        List<String> ids = new ArrayList<>();
        for (ItemTypeGameInfo game : page1.data.getGameList()) ids.add(game.getGameId());
        for (ItemTypeGameInfo game : page2.data.getGameList()) ids.add(game.getGameId());
        // Joining both pages gives three ids in catalogue order with none repeated, so the page
        // arguments select different slices of type 3.
        assertEquals(List.of("1001", "1003", "1007"), ids);

        Result<SearchKeyDataInfo> search = new Result<>();
        // The keyword matches exactly one catalogue game, 1002.
        DataManager.getInstance().searchKeyData(null, "1", "20", "赛车", search);
        waitFor(search::done);
        assertEquals(1, search.data.getGameList().size());
        assertEquals("1002", search.data.getGameList().get(0).getGameId());
    }

    @Test
    public void aBadTokenFailsAndStartsANewGuestLogin() {
        login();
        // Only the in-memory token is overwritten, so the next request carries a value the backend
        // rejects.
        DataCenter.getInstance().setApiToken("expired");
        Result<UserInfo> info = new Result<>();
        DataManager.getInstance().getUserInfo(null, info);
        waitFor(info::done);
        assertNull(info.data);
        // The expired-login text must reach onFailure. The wait below then shows that a new guest
        // login replaced the token without the test calling login() again.
        assertTrue(info.error.contains("登录状态已失效"));
        waitFor(() -> !"expired".equals(DataCenter.getInstance().getApiToken()));
    }

    @Test
    public void aStoppedServerAndAnErrorCodeReachOnFailure() {
        login();
        Result<GoldConvertInfo> convert = new Result<>();
        // With the backend running, goldConvert is answered with an error code, which must arrive
        // at onFailure with no data.
        DataManager.getInstance().goldConvert(null, convert);
        waitFor(convert::done);
        assertNull(convert.data);
        assertNotNull(convert.error);

        // With the server stopped the request fails at the connection, and that failure must also
        // reach onFailure.
        backend.stop();
        Result<UserInfo> info = new Result<>();
        DataManager.getInstance().getUserInfo(null, info);
        waitFor(info::done);
        assertNull(info.data);
        assertNotNull(info.error);
    }

    @Test
    public void aFailedEventIsKeptAndSentWithTheNext() throws Exception {
        login();
        // The report is made while the backend is down, so it fails and is kept through SpManager;
        // the wait requires exactly one kept event.
        backend.stop();
        TJManager.reportTj("onFirstEvent", "a");
        waitFor(() -> SpManager.getEventData(DataCenter.getInstance().getContext()) != null
                && SpManager.getEventData(DataCenter.getInstance().getContext()).size() == 1);

        backend = BackendStandIn.start();
        login();
        TJManager.reportTj("onSecondEvent", "b");
        // The second report also sends the kept one ahead of it, so the backend sees both in that
        // order. The kept list then ends null or empty.
        waitFor(() -> backend.getReportedEvents().size() == 2);
        assertEquals("onFirstEvent", backend.getReportedEvents().get(0).get("op"));
        assertEquals("onSecondEvent", backend.getReportedEvents().get(1).get("op"));
        waitFor(() -> SpManager.getEventData(DataCenter.getInstance().getContext()) == null
                || SpManager.getEventData(DataCenter.getInstance().getContext()).isEmpty());
    }
}
