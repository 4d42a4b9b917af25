package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.backendUser;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.field;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.openWalletTab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeRecordActivityTest extends AppTest {

    /** Text of a view in the list's row at position, scrolled into view. */
    public static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theRedAndGoldTabsListTheirRowsPageByPage() throws Exception {
        WalletFragment wallet = openWalletTab();
        assertEquals("￥0.30元", wallet.textRedBalance.getText().toString());
        List<Map<String, Object>> income = field(backendUser(backend), "income");
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("amount", String.valueOf(i));
            row.put("desc", "游戏奖励");
            row.put("date", "2024-05-0" + (i % 9 + 1) + " 10:00");
            row.put("type", "1");
            income.add(0, row);
        }

        wallet.incomeBtn.performClick();
        ActivityController<IncomeRecordActivity> controller = Robolectric.buildActivity(IncomeRecordActivity.class, next()).setup();
        IncomeRecordActivity record = controller.get();
        IncomeFragment red = (IncomeFragment) record.fragments.get(0);
        waitFor(() -> red.adpter.getData().size() == 1);
        assertEquals("新人红包", rowText(red.mmRecyclerView, 0, R.id.item_text_title));
        assertEquals("0.30 元", rowText(red.mmRecyclerView, 0, R.id.item_text_num));

        record.tabLayout.getTabAt(1).view.performClick();
        IncomeFragment gold = (IncomeFragment) record.fragments.get(1);
        waitFor(() -> gold.adpter != null && gold.adpter.getData().size() == 20);
        assertEquals("25 金币", rowText(gold.mmRecyclerView, 0, R.id.item_text_num));
        gold.mmRecyclerView.scrollToPosition(20);
        waitFor(() -> gold.adpter.getData().size() == 25);
        assertEquals(2, gold.page);
        assertEquals("1 金币", rowText(gold.mmRecyclerView, 24, R.id.item_text_num));

        // Rebuilt from its saved state, as after the process was killed, the gold tab lists gold.
        IncomeFragment restored = (IncomeFragment) controller.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage_income + ":1");
        waitFor(() -> restored.adpter != null && restored.adpter.getData().size() == 20);
        assertEquals("25 金币", rowText(restored.mmRecyclerView, 0, R.id.item_text_num));
    }
}
