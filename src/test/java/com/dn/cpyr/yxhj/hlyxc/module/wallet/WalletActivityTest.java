package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import static com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest.openPersonalTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilavan.ad.common.StandInAdActivity;
import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendStandIn;

public class WalletActivityTest extends AppTest {

    /** The backend stand-in's record of the logged-in user (to give it gold or history rows). */
    public static Object backendUser(BackendStandIn backend) throws Exception {
        Field users = BackendStandIn.class.getDeclaredField("usersByToken");
        users.setAccessible(true);
        return ((Map<?, ?>) users.get(backend)).get(DataCenter.getInstance().getApiToken());
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object user, String name) throws Exception {
        Field f = user.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(user);
    }

    /** Logs in, opens MainActivity and taps the "提现" tab. */
    public static WalletFragment openWalletTab() {
        DataManagerTest.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup().get();
        main.main_tabLayout.getTabAt(5).view.performClick();
        WalletFragment wallet = (WalletFragment) main.fragments.get(5);
        waitFor(() -> wallet.btnTx != null && wallet.btnTx.getVisibility() == View.VISIBLE);
        return wallet;
    }

    /** Opens the wallet through the personal tab's wallet link. */
    private static WalletActivity openWallet() {
        openPersonalTab().text_to_wallet.performClick();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, next()).setup().get();
        waitFor(() -> wallet.btnTx.getVisibility() == View.VISIBLE && wallet.userType != null);
        return wallet;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aGuestWatchesTheVideosBindsWeChatAndWithdraws() {
        WalletActivity wallet = openWallet();
        assertEquals("0个", text(wallet.textGold));
        assertEquals("￥0.30元", text(wallet.textRedBalance));
        assertEquals("10000金币=1元", text(wallet.goldHl));
        assertEquals(View.VISIBLE, wallet.wxBindNoView.getVisibility());
        assertEquals("剩余观看3个视频即可提现", text(wallet.tips1_text_title));

        for (int left = 2; left >= 0; left--) {
            assertEquals("立即观看", text(wallet.btnTx));
            wallet.btnTx.performClick();
            Intent ad = next();
            assertEquals(StandInAdActivity.class.getName(), ad.getComponent().getClassName());
            Robolectric.buildActivity(StandInAdActivity.class, ad).setup().get().finish();
            String expected = left > 0 ? "剩余观看" + left + "个视频即可提现" : "提现条件已达成";
            waitFor(() -> expected.equals(text(wallet.tips1_text_title)));
        }
        wallet.adTimer.cancel(); // the next video's countdown
        assertEquals("立即提现", text(wallet.btnTx));

        wallet.btnTx.performClick();
        assertEquals("请先绑定微信,方可提现", ShadowToast.getTextOfLatestToast());
        waitFor(() -> wallet.wxBindYesView.getVisibility() == View.VISIBLE);
        assertEquals("Local Player", text(wallet.textUserName));

        wallet.btnTx.performClick();
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = next()) != null);
        DialogAdActivity dialog = Robolectric.buildActivity(DialogAdActivity.class, result[0]).setup().get();
        assertEquals("提现成功", text(dialog.dialogTitle));
        assertEquals("提现申请已提交，预计1-3个工作日到账", text(dialog.dialogConent));
        waitFor(() -> "￥0.00元".equals(text(wallet.textRedBalance)));
    }

    @Test
    public void goldConvertsFromTheMinimumAndTiersShowTheirConditions() throws Exception {
        DataManagerTest.login();
        DataManagerTest.Result<UserSignActionDataInfo> sign = new DataManagerTest.Result<>();
        DataManager.getInstance().userSignAction(null, "0", sign);
        waitFor(sign::done);
        WalletActivity first = openWallet();
        assertEquals("100个", text(first.textGold));

        first.convertBtn.performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("1000金币起兑\n您的金币不足\n快去赚取金币吧",
                text(refused.findViewById(R.id.text_dialog_content)));
        refused.findViewById(R.id.text_dialog_btn_fb).performClick();

        Field gold = backendUser(backend).getClass().getDeclaredField("gold");
        gold.setAccessible(true);
        gold.setLong(backendUser(backend), 3500);
        WalletActivity wallet = openWallet();
        assertEquals("3500个", text(wallet.textGold));
        wallet.convertBtn.performClick();
        Dialog convert = ShadowDialog.getLatestDialog();
        assertEquals("花费3000金币\n兑换\n0.30元红包", text(convert.findViewById(R.id.text_dialog_content)));
        convert.findViewById(R.id.text_dialog_btn_fb).performClick();
        waitFor(() -> "500个".equals(text(wallet.textGold)));
        assertEquals("￥0.60元", text(wallet.textRedBalance));

        clickTier(wallet, 1);
        assertEquals(View.VISIBLE, wallet.tipView2.getVisibility());
        assertEquals(View.GONE, wallet.tipView1.getVisibility());
        assertEquals("累积登录7天，且每天完成3次金币翻倍", text(wallet.tip2_title));
        assertEquals("今天再翻倍3次即可完成任务，快去游戏内赚钱并翻倍吧", text(wallet.tip2_desc));
        assertEquals("去赚钱", text(wallet.btnTx));
        clickTier(wallet, 2);
        assertEquals(View.VISIBLE, wallet.tipView3.getVisibility());
        assertEquals("今天任务已完成，明天请记得回来继续做任务哦！", text(wallet.tip3_desc));
        assertEquals(15, wallet.tip3_recv.getAdapter().getItemCount());
        wallet.btnTx.performClick();
        assertTrue(wallet.isFinishing());
    }

    private static void clickTier(WalletActivity wallet, int position) {
        waitFor(() -> wallet.recyclerView.findViewHolderForAdapterPosition(position) != null);
        wallet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
