/*
 * Builds and shows the app's popups from static methods, each of which inflates a layout, fills
 * its texts, shows the dialog, installs that view as content and wires its buttons. Most builders
 * create an AlertDialog with the shared dialog style and turn off cancel-on-outside-touch. Their
 * buttons usually dismiss first and then call the caller's optional listener, and several also
 * report a named event through TJManager or ProviderUtil. Three methods instead start
 * DialogAdActivity for a result, passing their arguments as string-keyed intent extras, with
 * intent_key_type telling that screen which variant to show. Where a builder renders its content
 * argument, it does so only when it is a String or a SpannableStringBuilder.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;

public class DialogManager {

    /**
     * 通用的双button弹窗
     */
    public static Dialog createDoubleBtnDialog(Activity activity,
                                               Object content, View.OnClickListener btn2Listener, View.OnClickListener detailListener) {
        // A null content returns null before any dialog is created, so callers must handle a null
        // result. A non-null content of any other type still shows the dialog, with the layout's
        // own text.
        if (content == null) {
            return null;
        }
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // 引入窗口配置
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_double_alert, null);
        //获取按钮
        TextView textDetail = dialogView.findViewById(R.id.text_detail);
        TextView textContent = dialogView.findViewById(R.id.text_content);
        TextView btn1 = dialogView.findViewById(R.id.btn_cancel);
        TextView btn2 = dialogView.findViewById(R.id.btn_setting);
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }
        // Touches outside do not close the dialog, but the back key still can, since cancelable is
        // left at its Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because AlertDialog installs its own content the
        // first time it is shown, which would replace a view set earlier. Every AlertDialog
        // builder here keeps this order.
        dialog.show();
        dialog.setContentView(dialogView);
        // Cancel only dismisses; no callback is made.
        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
        // The second button dismisses before calling btn2Listener, so the listener runs with this
        // dialog already closing and may open another one.
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (null != btn2Listener) {
                btn2Listener.onClick(view1);
            }
        });
        // The detail text gets the listener directly, with no dismiss, so the dialog stays open
        // when it is tapped.
        textDetail.setOnClickListener(detailListener);
        return dialog;
    }

    /**
     * 64位控件安装提示,双按钮
     */
    public static Dialog create64CheckeDialog(Activity activity, View.OnClickListener btn2Listener, View.OnClickListener btn1Listener) {
        // Reuses the double-alert layout, but takes no content: the title, message and both button
        // labels are fixed below.
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // 引入窗口配置
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_double_alert, null);
        //获取按钮
        TextView textDetail = dialogView.findViewById(R.id.text_detail);
        TextView textContent = dialogView.findViewById(R.id.text_content);
        TextView btn1 = dialogView.findViewById(R.id.btn_cancel);
        TextView btn2 = dialogView.findViewById(R.id.btn_setting);
        TextView textTitle = dialogView.findViewById(R.id.text_title);
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        textTitle.setText("提示");
        textContent.setText("此游戏需要额外安装64位控件方可运行!");
        btn2.setText("立即安装");
        btn1.setText("取消");
        // With the detail link hidden, only the two buttons remain.
        textDetail.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(dialogView);
        // Unlike the install button, cancel calls btn1Listener unconditionally after dismissing.
        btn1.setOnClickListener(view12 -> {

            dialog.dismiss();
            btn1Listener.onClick(view12);
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (null != btn2Listener) {
                btn2Listener.onClick(view1);
            }
        });
        return dialog;
    }

    /**
     * 无广告弹窗
     */
    public static Dialog createNoAdDialog(Activity activity, String title, String btnText, Object content, View.OnClickListener btnListener, View.OnClickListener dialogCloseListener) {
        // Null content returns null with no dialog, as in createDoubleBtnDialog.
        if (content == null) {
            return null;
        }
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // 引入窗口配置
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_no_ad, null);
        //获取按钮
        TextView textTitle = dialogView.findViewById(R.id.text_dialog_title);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        TextView textContent = dialogView.findViewById(R.id.text_dialog_content);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn_fb);
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        //默认文字值
        textTitle.setText(title);

        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }
        // btnText fills the action button, and "确定" is passed to ViewTool.setText as the
        // alternative text.
        ViewTool.setText(btn2, btnText, "确定");

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(dialogView);
        // Closing dismisses and then calls dialogCloseListener if given, so callers can tell a
        // close apart from a tap on the action button.
        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (dialogCloseListener != null) {
                dialogCloseListener.onClick(view12);
            }
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (btnListener != null) {
                btnListener.onClick(view1);
            }
        });
        return dialog;
    }


    /**
     * 通用跳转广告弹窗
     *
     * @param activity
     * @param title        标题
     * @param content      内容
     * @param btn1Text     按钮
     * @param awardId      奖励id
     * @param source       来源
     * @param awardTypenew 奖励类型
     */
    public static void showADBtnDialogActivity(Activity activity, String title, String content, String btn1Text, String awardId, int source, int awardTypenew) {
        // Launches DialogAdActivity instead of building a dialog here. intent_key_type 1 marks
        // this variant, and any result comes back to the calling activity's onActivityResult with
        // request code 100.
        Intent iDialog = new Intent(activity, DialogAdActivity.class);
        iDialog.putExtra("intent_key_title", title);
        iDialog.putExtra("intent_key_content", content);
        iDialog.putExtra("intent_key_btn1_text", btn1Text);
        iDialog.putExtra("intent_key_type", 1);
        iDialog.putExtra("intent_key_award_id", awardId);
        iDialog.putExtra("intent_key_source", source);
        iDialog.putExtra("intent_key_award_type", awardTypenew);
        activity.startActivityForResult(iDialog, 100);
    }

    /**
     * 通用跳转错误弹窗
     *
     * @param activity
     * @param title    标题
     * @param content  内容
     * @param btn1Text 按钮描述
     * @param source   来源
     */
    public static void showADErrorDialogActivity(Activity activity, String title, String content, String btn1Text, int source, int awardTypenew) {
        // Same launch as showADBtnDialogActivity, but with intent_key_type 0 and no award id extra
        // in the intent.
        Intent iDialog = new Intent(activity, DialogAdActivity.class);
        iDialog.putExtra("intent_key_title", title);
        iDialog.putExtra("intent_key_content", content);
        iDialog.putExtra("intent_key_btn1_text", btn1Text);
        iDialog.putExtra("intent_key_type", 0);
        iDialog.putExtra("intent_key_source", source);
        iDialog.putExtra("intent_key_award_type", awardTypenew);
        activity.startActivityForResult(iDialog, 100);
    }


    /**
     * 页面调到有奖励,广告,翻倍的弹窗
     *
     * @param activity
     * @param title
     * @param content
     * @param btn1Text
     * @param awardId
     * @param source
     * @param awardTypenew
     * @param multiple     倍率
     */
    public static void showADGoldFbDialogActivity(Activity activity, String title, String content, String btn1Text, String awardId, int source, int awardTypenew, int multiple) {
        // The type 2 variant adds intent_key_multiple on top of the extras that
        // showADBtnDialogActivity sends.
        Intent iDialog = new Intent(activity, DialogAdActivity.class);
        iDialog.putExtra("intent_key_title", title);
        iDialog.putExtra("intent_key_content", content);
        iDialog.putExtra("intent_key_btn1_text", btn1Text);
        iDialog.putExtra("intent_key_multiple", multiple);
        iDialog.putExtra("intent_key_type", 2);
        iDialog.putExtra("intent_key_award_id", awardId);
        iDialog.putExtra("intent_key_source", source);
        iDialog.putExtra("intent_key_award_type", awardTypenew);
        activity.startActivityForResult(iDialog, 100);
    }

    /**
     * 金币弹窗
     *
     * @param activity
     * @param content
     * @param goldText      金币数,换算成金额显示
     * @param extraGoldText 额外获得的金币,为0时隐藏
     */
    public static Dialog showAppEggGlodDialog(Activity activity, Object content, String goldText, String extraGoldText) {
        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        // The views are inflated with the application context, so they take the application theme
        // rather than the activity's; the dialog window itself is still built on the activity.
        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_app_egg_glod, null);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        TextView textContent = dialogView.findViewById(R.id.text_dialog_content);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn);
        TextView textExtraGlod = dialogView.findViewById(R.id.text_extra_glod);
        ImageView textTitle = dialogView.findViewById(R.id.text_dialog_title);
        TextView textGoldMoney = dialogView.findViewById(R.id.text_gold_money);

        // extraGoldText is parsed to an int. A value of 0 hides the extra-gold line and uses the
        // tb_jbd title image. Anything else, for example "50", shows "额外获得金币+50" with the pic_hb
        // image.
        if (CommonUtil.stringParseInt(extraGoldText) == 0) {
            textExtraGlod.setVisibility(View.GONE);
            textTitle.setImageResource(R.mipmap.tb_jbd);
        } else {
            textExtraGlod.setText("额外获得金币+" + extraGoldText);
            textTitle.setImageResource(R.mipmap.pic_hb);
        }
        // goldText goes through CommonUtil.goldToMoney with "1" as its second argument and is
        // shown as " ≈ X元", with "约0.01元" handed to ViewTool.setText as the alternative text.
        ViewTool.setText(textGoldMoney, " ≈ " + CommonUtil.goldToMoney(goldText, "1") + "元", "约0.01元");

        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);
        // The close icon and the button both finish the hosting activity after dismissing, so
        // either choice ends that screen. Only the button reports onAppPlayEggAwardDialogBtnClick.
        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
            activity.finish();
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            String str = "onAppPlayEggAwardDialogBtnClick";
            TJManager.onEvent(activity, str);
            activity.finish();
        });
        return dialog;
    }

    /**
     * APP内金蛋奖励弹窗
     */
    public static Dialog showAppFirstEggDialog(Context context, Object content, View.OnClickListener btnListener) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();

        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_app_frist_egg, null);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);
        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
        // The button reports onAppFirstDialogTx, the same event name showAppFirstLoginDialog sends
        // from its button, and then calls btnListener if given. The close icon reports nothing.
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            String str = "onAppFirstDialogTx";
            TJManager.onEvent(context, str);
            if (btnListener != null) {
                btnListener.onClick(view1);
            }
        });
        return dialog;
    }

    /**
     * App红包弹窗
     */
    public static Dialog showAppFirstLoginDialog(Context context, Object content, View.OnClickListener btnListener) {

        // The show event is reported as soon as the method is called, before the dialog is built
        // or shown.
        String str = "onAppFirstDialogShow";
        TJManager.onEvent(context, str);
        Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();

        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_app_frist_red, null);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        TextView textContent = dialogView.findViewById(R.id.text_dialog_content);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn);
        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);
        // Close and button each report their own event name, but only the button calls
        // btnListener.
        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
            String str2 = "onAppFirstDialogClose";
            TJManager.onEvent(context, str2);
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            String str1 = "onAppFirstDialogTx";
            TJManager.onEvent(context, str1);
            if (btnListener != null) {
                btnListener.onClick(view1);
            }
        });
        return dialog;
    }

    /**
     * 启动模式切换弹窗
     */
    public static Dialog showAppModelDialog(Activity activity, DialogUniversalCallback<Integer> callback) {

        Dialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();

        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_start_models, null);
        TextView btn2 = dialogView.findViewById(R.id.dialog_model_btn);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        ImageView ivBoxYxly = dialogView.findViewById(R.id.box_yxly);
        ImageView ivBoxXxtd = dialogView.findViewById(R.id.box_xxtd);
        LinearLayout yxlyLayout = dialogView.findViewById(R.id.layout_check1);
        LinearLayout xxtdLayout = dialogView.findViewById(R.id.layout_check2);

        LogUtils.d("启动模式:" + DataCenter.getInstance().getUserStartMode());

        // 模式2选中第二项,其余情况选中第一项
        if (2 == CommonUtil.stringParseInt(DataCenter.getInstance().getUserStartMode())) {
            ivBoxYxly.setSelected(false);
            ivBoxXxtd.setSelected(true);
        } else {
            ivBoxYxly.setSelected(true);
            ivBoxXxtd.setSelected(false);
        }
        // The two rows act as a radio pair: tapping either one selects its box and clears the
        // other. Together with the initial choice above, this keeps exactly one box selected at
        // any time.
        xxtdLayout.setOnClickListener(view -> {
            ivBoxYxly.setSelected(false);
            ivBoxXxtd.setSelected(true);
        });
        yxlyLayout.setOnClickListener(view -> {
            ivBoxYxly.setSelected(true);
            ivBoxXxtd.setSelected(false);
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);
        // Closing still reports the current choice as "1" or "2" under onAppModeAlertSelect, then
        // dismisses; it passes nothing back and stores nothing.
        btn1.setOnClickListener(view12 -> {
            String mode = ivBoxXxtd.isSelected() ? "" + 2 : "" + 1;
            TJManager.onEvent(activity, "onAppModeAlertSelect", mode);
            dialog.dismiss();
        });
        // The confirm button does not dismiss. It reports the mode and hands both the dialog and
        // the mode (2 when the second box is selected, otherwise 1) to the callback, which decides
        // when to close the dialog.
        btn2.setOnClickListener(view1 -> {
            if (callback != null) {
                int mode = ivBoxXxtd.isSelected() ? 2 : 1;
                TJManager.onEvent(activity, "onAppModeAlertSelect", "" + mode);
                callback.callback(dialog, mode);
            }
        });
        return dialog;
    }

    /**
     * 签到
     *
     * @param context
     * @param content
     * @param extraGoldText
     * @param fbListener
     * @param btnListener
     * @return
     */
    public static Dialog showAppSignAwardDialog(Context context, Object content, String extraGoldText, View.OnClickListener fbListener, View.OnClickListener btnListener) {


        Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();

        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_app_sign, null);
        ImageView btn1 = dialogView.findViewById(R.id.dialog_close);
        TextView textContent = dialogView.findViewById(R.id.text_dialog_content);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn);
        LinearLayout btnFb = dialogView.findViewById(R.id.text_dialog_btn_fb);
        TextView textMoney = dialogView.findViewById(R.id.text_money);

        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }
        // The amount line is derived from extraGoldText, not from content, through
        // CommonUtil.goldToMoney with "1", using the same " ≈ X元" format as the gold dialog.
        ViewTool.setText(textMoney, " ≈ " + CommonUtil.goldToMoney(extraGoldText, "1") + "元", "约0.01元");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);


        // The handler is bound to the context's main looper, so the delayed visibility change runs
        // on the UI thread. btn2 is set VISIBLE 3000 ms after show; until then it keeps whatever
        // visibility the layout gives it.
        Handler handler = new Handler(context.getMainLooper());

        handler.postDelayed(() -> {
            btn2.setVisibility(View.VISIBLE);
        }, 3 * 1000);//延迟3秒

        btn1.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
        // The fb row and the plain button each dismiss and then call their own listener. The close
        // icon calls neither.
        btnFb.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (fbListener != null) {
                fbListener.onClick(view1);
            }
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (btnListener != null) {
                btnListener.onClick(view1);
            }
        });
        return dialog;
    }


    /**
     * APp版本更新
     *
     * @param str
     * @param isSu
     * @param callback
     * @return
     */
    public static AppUpdateDialog showAppUpdateDialog(Context context, String str, boolean isSu, AppUpdateDialog.AppUpdateCallback callback) {
        // Message, click callback and isVisible(isSu) are all applied before show(). The dialog is
        // returned so the caller can keep or dismiss it.
        AppUpdateDialog dialog = new AppUpdateDialog(context, R.style.dialog);
        dialog.setMsg(str);
        dialog.setBtnClickListenenr(callback);
        dialog.isVisible(isSu);
        dialog.show();
        return dialog;
    }


    /**
     * 游戏内提示弹窗
     *
     * @param fqBtnListener 放弃按钮事件
     * @param qdBtnListener 确定按钮事件
     */
    public static Dialog showGameTipsDialog(Context context, String tag, View.OnClickListener qdBtnListener, View.OnClickListener fqBtnListener) {
        // Uses GameDialog rather than AlertDialog. initView picks the portrait or landscape layout
        // and sets it as content before show(), which a plain Dialog allows.
        GameDialog dialog = new GameDialog(context);
        View dialogView = dialog.initView(R.layout.dialog_game_tips, R.layout.dialog_game_tips_landscape);
        dialog.show();
        TextView textContent = dialogView.findViewById(R.id.text_dialog_content);


        //获取按钮
        TextView btnFq = dialogView.findViewById(R.id.text_btn_fq);
        TextView btnQD = dialogView.findViewById(R.id.text_dialog_btn_fb);

        String cmdShow = "onGameExitDialogShow";
        // The show event is sent with tag through ProviderUtil.sendTjRecevie rather than
        // TJManager, and the same route carries both click events below.
        ProviderUtil.sendTjRecevie(context, cmdShow, tag);
        // Both buttons always dismiss, but each sends its click event only when its listener is
        // non-null. The fq button sends onGameExitDialogLjClck, and the button found as
        // text_dialog_btn_fb sends onGameExitDialogQxClck.
        btnFq.setOnClickListener((v) -> {
            dialog.dismiss();
            if (null != fqBtnListener) {
                String str = "onGameExitDialogLjClck";
                ProviderUtil.sendTjRecevie(context, str, tag);
                fqBtnListener.onClick(v);
            }
        });
        btnQD.setOnClickListener((v) -> {
            dialog.dismiss();
            if (null != qdBtnListener) {
                String str = "onGameExitDialogQxClck";
                ProviderUtil.sendTjRecevie(context, str, tag);
                qdBtnListener.onClick(v);
            }
        });
        return dialog;
    }


    /**
     * 提示信息弹窗
     */
    public static Dialog showUniversalDialog(Context context, String btnText, String dialogText, Object content, View.OnClickListener btnListener, View.OnClickListener dialogCloseListener) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();

        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_app_universa, null);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_close);
        TextView textContent = dialogView.findViewById(R.id.dialog_content);
        TextView btn2 = dialogView.findViewById(R.id.text_dialog_btn);
        TextView btn3 = dialogView.findViewById(R.id.text_dilog_big_btn);

        if (content instanceof String) {
            textContent.setText((String) content);
        }
        if (content instanceof SpannableStringBuilder) {
            textContent.setText((SpannableStringBuilder) content);
        }

        // dialogText labels text_dialog_btn, which fires dialogCloseListener. btnText labels the
        // big button, which fires btnListener. The close icon only dismisses.
        btn2.setText(dialogText);
        btn3.setText(btnText);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(dialogView);
        dialogClose.setOnClickListener(view12 -> {
            dialog.dismiss();
        });

        btn3.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (btnListener != null) {
                btnListener.onClick(view12);
            }
        });
        btn2.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (dialogCloseListener != null) {
                dialogCloseListener.onClick(view1);
            }
        });
        return dialog;
    }


    /**
     * 权限授予弹窗
     */
    public static Dialog showPermissionDialog(Context context, View.OnClickListener btnListener) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();


        // 引入窗口配置
        View dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.dialog_permission, null);

        TextView userBtn = dialogView.findViewById(R.id.dialog_user_btn);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);

        // The single button dismisses and then calls btnListener. Because only outside touches are
        // disabled, the back key can still cancel the dialog without calling it.
        userBtn.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (btnListener != null) {
                btnListener.onClick(view12);
            }
        });

        return dialog;
    }

    /**
     * Passes back the dialog together with a value, leaving dismissal to the implementer.
     * showAppModelDialog uses it with an Integer mode of 1 or 2.
     */
    public interface DialogUniversalCallback<T> {
        void callback(Dialog dialog, T msg);
    }

    public interface DialogCallback {
        void callback(Dialog dialog);
    }

    public interface TimeCallback {
        void callback(int time);
    }
}
