/*
 * Renders a task list that mixes section-title rows (type 0) and task rows (type 1), each bound to
 * a layout registered in the constructor. For a task row, convert fills in the title, description,
 * maximum claim count, award text and completed count. It then styles the action button by task
 * state and registers the button as a child click target, so taps go to the adapter's item-child
 * click listener instead of being handled here.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseMultiItemQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class TaskAdpter extends MMBaseMultiItemQuickAdapter<TaskItemTypeInfo, BaseViewHolder> {
    public TaskAdpter(Context context, List<TaskItemTypeInfo> data) {
        super(context, data);
        // These type ids must match what getItemType returns on the data items.
        addItemType(0, R.layout.task_item_title);
        addItemType(1, R.layout.task_item_content);
    }

    /**
     * Picks the award label by award type: "100" gives the gold-coin form and "101" the yuan
     * red-packet form, so type 100 with num 5 gives +5金币. Any other type, including null, shows +0
     * coins whatever the amount.
     */
    private String getFomatString(TaskItemInfo item) {
        if ("100".equals(item.getTaskAwardType())) {
            return "+" + item.getTaskAwardNum() + "金币";
        } else if ("101".equals(item.getTaskAwardType())) {
            return "+" + item.getTaskAwardNum() + "元红包";
        }
        return "+0金币";
    }

    @Override
    public void convert(BaseViewHolder helper, TaskItemTypeInfo item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.item_task_title, item.getTitle());
        } else if (item.getItemType() == 1) {
            TaskItemInfo itemInfo = item.getItemInfo();
            // In this library setGone(id, true) makes the view visible, so the completed count
            // shows only for a maximum of 2 to 999, and a maximum of 1, 1000 or more hides it.
            if ( CommonUtil.stringParseInt(itemInfo.getTaskMaxNum()) > 1 && CommonUtil.stringParseInt(itemInfo.getTaskMaxNum()) <1000){
                helper.setGone(R.id.task_comple_num_text,true);
            }else{
                helper.setGone(R.id.task_comple_num_text,false);
            }
            helper.setText(R.id.task_title_text, itemInfo.getTaskTitle()).
                    setText(R.id.task_desc_text, itemInfo.getTaskDesc()).
                    setText(R.id.task_num_text, "最多可领取" + CommonUtil.stringParseInt(itemInfo.getTaskMaxNum()) + "次").
                    setText(R.id.task_gold_text, getFomatString(itemInfo)).
                    setText(R.id.task_comple_num_text, AppUtils.createText("已完成", CommonUtil.stringParseInt(itemInfo.getTaskCompleteNum()) + "", "次"));
            // Only states "1", "0" and "2" are matched, so null or unknown states fall to the last
            // branch and look the same as state 0.
            String taskState = itemInfo.getTaskState();
            if ("1".equals(taskState)) { // 已完成
                helper.getView(R.id.task_btn_text).setEnabled(false);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_disenble);
                ViewTool.setText((TextView) helper.getView(R.id.task_btn_text), itemInfo.getActionBtnDesc(), "已完成");
            } else if ("0".equals(taskState)) { // 去完成
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_enble);
                ViewTool.setText((TextView) helper.getView(R.id.task_btn_text), itemInfo.getActionBtnDesc(), "去完成");
            } else if ("2".equals(taskState)) { // 可领取
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_orige);
                ViewTool.setText((TextView) helper.getView(R.id.task_btn_text), itemInfo.getActionBtnDesc(), "可领取");
            } else { // 去完成
                helper.getView(R.id.task_btn_text).setEnabled(true);
                helper.getView(R.id.task_btn_text).setBackgroundResource(R.drawable.task_item_btn_bg_enble);
                ViewTool.setText((TextView) helper.getView(R.id.task_btn_text), itemInfo.getActionBtnDesc(), "去完成");
            }
            helper.addOnClickListener(R.id.task_btn_text);
        }
    }

}
