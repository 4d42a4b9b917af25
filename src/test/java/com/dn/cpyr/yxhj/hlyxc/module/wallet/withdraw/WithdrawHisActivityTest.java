package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw;

import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.backendUser;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.field;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.openWalletTab;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.income.IncomeRecordActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawHisActivityTest extends AppTest {

    private static WithdrawHisActivity open(WalletFragment wallet) {
        wallet.txHisBtn.performClick();
        return Robolectric.buildActivity(WithdrawHisActivity.class, next()).setup().get();
    }

    @Test
    public void theHistoryListsRowsPageByPage() throws Exception {
        WalletFragment wallet = openWalletTab();
        List<Map<String, Object>> withdraws = field(backendUser(backend), "withdraws");
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("amount", i + ".00");
            row.put("desc", "提现到微信");
            row.put("time", "2024-05-01 10:00");
            row.put("state", i == 25 ? "审核中" : "已到账");
            withdraws.add(0, row);
        }
        WithdrawHisActivity history = open(wallet);
        waitFor(() -> history.adpter.getData().size() == 20);
        assertEquals("25.00 元", rowText(history.mmRecyclerView, 0, R.id.item_text_num));
        assertEquals("审核中", rowText(history.mmRecyclerView, 0, R.id.item_text_state));
        assertEquals("提现到微信", rowText(history.mmRecyclerView, 0, R.id.item_text_title));
        history.mmRecyclerView.scrollToPosition(20);
        waitFor(() -> history.adpter.getData().size() == 25);
        assertEquals("1.00 元", rowText(history.mmRecyclerView, 24, R.id.item_text_num));
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyView() {
        WithdrawHisActivity history = open(openWalletTab());
        waitFor(() -> history.adpter.empty_view.getParent() != null);
        assertTrue(history.adpter.getData().isEmpty());
        assertTrue(history.adpter.empty_view.isShown());
    }
}
