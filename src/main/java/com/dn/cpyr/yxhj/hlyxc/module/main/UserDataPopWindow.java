/*
 * Bottom popup that asks the user for a sex and an age bracket and sends both to DataManager.
 * Tapping the boy or girl icon sets sex and swaps both icons, and tapping an age cell updates the
 * adapter's selection. After each change, checkDataIntact recomputes the submit button's text,
 * enabled state and background. show dims the activity window and anchors the popup at the bottom
 * of the decor view, and dismiss undoes the dimming. A successful submission dismisses the popup
 * and posts a guide event on the default EventBus.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData.UserDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.UserAgeAdapter;

import org.greenrobot.eventbus.EventBus;

public class UserDataPopWindow extends PopupWindow {
    /**
     * 0 means no choice yet; the icons set 1 for boy and 2 for girl, and the value is sent as its
     * decimal text.
     */
    public int sex = 0;

    public TextView dialog_user_btn;

    public UserAgeAdapter ageAdapter ;

    public Activity activity;

    public UserDataPopWindow(Activity activity){
        super(activity);
        this.activity =activity;
        initView();
    }

    /**
     * Sex is checked before age, so the button asks for a sex while sex is 0 even if an age is
     * chosen. For example, sex 2 with age "undef" shows the age prompt, and only both filled
     * enables the button with the orange background.
     */
    private void checkDataIntact() {
        if(sex == 0){
            dialog_user_btn.setText("请选择性别");
            dialog_user_btn.setEnabled(false);
            dialog_user_btn.setBackgroundResource(R.drawable.arc_b8b8b8_30);
        }else if(ageAdapter.getCheckAge().equals("undef")){
            dialog_user_btn.setText("请选择年龄");
            dialog_user_btn.setEnabled(false);
            dialog_user_btn.setBackgroundResource(R.drawable.arc_b8b8b8_30);
        }else{
            dialog_user_btn.setText("提交");
            dialog_user_btn.setEnabled(true);
            dialog_user_btn.setBackgroundResource(R.drawable.arc_ff714a_20);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_data,null,false);


        TextView closeView = view.findViewById(R.id.dialog_user_close);
        dialog_user_btn = view.findViewById(R.id.dialog_user_btn);
        ImageView boyIcon = view.findViewById(R.id.dialog_icon_boy);
        ImageView girlIcon = view.findViewById(R.id.dialog_icon_girl);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_user_recy);

        boyIcon.setOnClickListener( v->{
            boyIcon.setImageResource(R.mipmap.male);
            girlIcon.setImageResource(R.mipmap.female0);
            sex = 1;
            checkDataIntact();
        } );

        girlIcon.setOnClickListener( v->{
            boyIcon.setImageResource(R.mipmap.male0);
            girlIcon.setImageResource(R.mipmap.female);
            sex = 2;
            checkDataIntact();
        } );

        // Age cells are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        ageAdapter = new UserAgeAdapter(R.layout.item_dialog_user_age);
        ageAdapter.bindToRecyclerView(recyclerView);
        ageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ageAdapter.updateData(position);
            checkDataIntact();
        });

        // The close view and the submit button share this listener, so either one sends the
        // current sex and the adapter's checked age.
        View.OnClickListener subListener = (v) -> submitUserData(ageAdapter.getCheckAge());

        closeView.setOnClickListener(subListener);
        dialog_user_btn.setOnClickListener(subListener);

        setPopupWindow(view);
        // This runs after the button and the adapter are assigned, since checkDataIntact can read
        // both, and it sets the initial disabled state.
        checkDataIntact();
    }

    private void submitUserData(String age) {
        // Concatenating with an empty string turns a null age into "null" and sex into its digits.
        // On failure the popup stays open and the server message is toasted.
        DataManager.getInstance().submitUserData(null, ""+age, ""+sex,  new InfoDataCallback<UserDataInfo>() {
            @Override
            public void onFailure(String code, String message) {
                Toast.makeText(activity,""+message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String code, UserDataInfo dataInfo) {
                dismiss();
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.guide));
            }
        });
    }

    /**
     * popwindow弹出时的背景
     */
    public void backgroundAlpha(float alpha) {
        // Alpha 1 clears FLAG_DIM_BEHIND and any other value adds it; the edited attributes take
        // effect only through setAttributes at the end.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restoring full alpha here covers every caller of dismiss, including the success
        // callback.
        backgroundAlpha(1f);
    }

    /**
     * 设置 window 的内容与属性
     * @param view view
     *
     */
    public void setPopupWindow(View view){
        this.setContentView(view);						// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);					// 设置宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);					// 设置高
        this.setFocusable(true);							// 设置可获取焦点
        this.setAnimationStyle(R.style.mypopwindow_anim_style);				// 设置弹出动画
        this.setBackgroundDrawable(new ColorDrawable(0));	// 设置背景色
        // With outside touch off, taps outside the content do not dismiss the popup.
        this.setOutsideTouchable(false);
    }

    public void show(){
        // 显示位置
        backgroundAlpha(0.5f);
        // Dimming is applied before the popup is shown; 0.5 halves the window alpha until dismiss
        // restores 1.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
    }
}
