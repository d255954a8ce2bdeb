/*
 * Shows a centred confirmation dialog through the static showDialog overloads. Each call builds a
 * new instance, fills in the title, message and button texts, wires the left and right callbacks,
 * and shows it unless the activity is null or finishing. The static field dialog holds the most
 * recently shown instance. The dismiss listener or dismissDialog clears it, and dismissDialog acts
 * only when the owner activity matches. The TextView fields are static, so every construction
 * repoints them, and setContext and the static getters work on the views of the latest instance.
 * In agreement mode the message becomes a fixed text with two clickable ranges that open
 * AgreementActivity.
 */
package com.zalrolin.oldpeopleshome.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Latest instance created by showDialog; it is set to null when that dialog is dismissed.
     */
    public static ConfirmDialog dialog;
    /**
     * The four static view fields are shared by every instance; building a second dialog rebinds
     * them to the new layout.
     */
    private static TextView tv_left;
    private static TextView tv_msg;
    private static TextView tv_right;
    private static TextView tv_title;
    private OnLeftListener mOnLeftListener;
    private OnRightListener mOnRightListener;
    private boolean isagreement = false;

    /**
     * Inflates dialog_confim, binds the four views, routes both button taps to onClick, and sizes
     * the window to a fraction of the display width.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.utils_circle_dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confim, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_msg = (TextView) inflate.findViewById(R.id.tv_msg);
        tv_left = (TextView) inflate.findViewById(R.id.tv_left);
        tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity.CENTER puts the dialog in the middle of the screen.
        attributes.gravity = Gravity.CENTER;
        // The cast truncates the width: a 1080 px display gives 864 px, and 1079 px gives 863 px.
        attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8d);
        window.setAttributes(attributes);
    }

    /**
     * Uses a caller-supplied layout, which must contain tv_title, tv_msg, tv_left and tv_right,
     * and a width fraction: 0.9f on a 720 px display gives 648 px.
     */
    public ConfirmDialog(Context context, int resId, float width) {
        super(context, R.style.utils_circle_dialog);
        View inflate = LayoutInflater.from(context).inflate(resId, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_msg = (TextView) inflate.findViewById(R.id.tv_msg);
        tv_left = (TextView) inflate.findViewById(R.id.tv_left);
        tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * width);
        window.setAttributes(attributes);
    }

    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText, OnLeftListener onLeftListener, OnRightListener onRightListener) {
        // 17 is the value of Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1), so the
        // message is centred by default.
        showDialog(activity, title, msg, leftText, rightText, onLeftListener, onRightListener, 17);
    }

    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText, OnLeftListener onLeftListener, OnRightListener onRightListener, int gravity) {
        // Defaults to not cancelable and not agreement mode, so neither back nor an outside tap
        // closes the dialog; only a button callback or dismissDialog can.
        showDialog(activity, title, msg, leftText, rightText, onLeftListener, onRightListener, gravity, false, false);
    }

    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText, OnLeftListener onLeftListener, OnRightListener onRightListener, int gravity, boolean cancelable, boolean isAgreement) {
        // Skips everything for a null or finishing activity, so no dialog is attached to one that
        // is closing.
        if (!activityIsFinished(activity)) {
            // Overwrites the static reference without dismissing any dialog that is already
            // showing.
            dialog = new ConfirmDialog(activity);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContext(activity, title, msg, leftText, rightText, gravity, isAgreement);
            dialog.setRightListener(onRightListener);
            dialog.setLeftListener(onLeftListener);
            // The owner activity is what dismissDialog compares against.
            dialog.setOwnerActivity(activity);
            // Clears the static reference on every kind of dismissal, including back presses when
            // cancelable.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    ConfirmDialog.dialog = null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing and whose owner's toString equals the given
     * activity's. With Object's default toString this compares class name and hash code.
     */
    public static void dismissDialog(Activity activity) {
        ConfirmDialog confirmDialog = dialog;
        if (confirmDialog != null && confirmDialog.isShowing() && dialog.getOwnerActivity() != null && dialog.getOwnerActivity().toString().equals(activity.toString())) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A null leftText or rightText hides that button with GONE; any other value shows it with that
     * text. The title is set last in both modes.
     */
    public void setContext(final Activity activity, String title, String msg, String leftText, String rightText, int gravity, boolean isAgreement) {
        if (isAgreement) {
            // In agreement mode the msg and gravity arguments are not used; this fixed text is
            // shown instead.
            String spanText = "请你务必审慎阅读、充分理解\"用户协议\"" +
                    "和\"隐私政策\"各条款，包括但不限于:为了向你提供养老院信息、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n" +
                    "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。";

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanText);
            // The offsets 114–120 and 121–127 index into spanText, so any edit to the text shifts
            // which characters are linked.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Paired enter and exit calls bracket the click body for the click-tracking
                    // agent; the same pattern appears in every handler here.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    activity.startActivity(new Intent(activity, AgreementActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable2)), 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
            tv_msg.setText(spannableStringBuilder);

            // A second span is added after the first setText, and the later setText pushes the
            // builder, now holding both spans, to the view.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Opens the same activity as the first link, with the boolean extra isying set
                    // to true.
                    activity.startActivity(new Intent(activity, AgreementActivity.class).putExtra("isying", true));
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable2)), 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_msg.setText(spannableStringBuilder);
            // The agreement text is left-aligned regardless of the gravity argument.
            tv_msg.setGravity(Gravity.LEFT);
        } else {
            tv_msg.setText(msg);
            tv_msg.setGravity(gravity);
        }
        if (leftText == null) {
            tv_left.setVisibility(View.GONE);
        } else {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftText);
        }
        if (rightText == null) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText);
        }
        tv_title.setText(title);
    }

    /**
     * The dialog is not dismissed here, so listeners must dismiss it through the instance they
     * receive. A right tap with no right listener matches neither branch and does nothing.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        OnRightListener onRightListener;
        if (view.getId() == R.id.tv_right && (onRightListener = this.mOnRightListener) != null) {
            onRightListener.onClick(this);
        } else if (view.getId() == R.id.tv_left) {
            OnLeftListener onLeftListener = this.mOnLeftListener;
            if (onLeftListener != null) {
                onLeftListener.onClick(this);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setRightListener(OnRightListener onRightListener) {
        this.mOnRightListener = onRightListener;
    }

    public void setLeftListener(OnLeftListener onLeftListener) {
        this.mOnLeftListener = onLeftListener;
    }

    /**
     * Returns true for null as well as for a finishing activity, so callers treat both as
     * unusable.
     */
    public static boolean activityIsFinished(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Listeners receive the dialog so they can dismiss it or read its state.
     */
    public interface OnLeftListener {
        void onClick(ConfirmDialog confirmDialog);
    }

    public interface OnRightListener {
        void onClick(ConfirmDialog confirmDialog);
    }

    /**
     * These getters return the views of the most recently constructed instance, which may not be
     * the one on screen.
     */
    public static TextView getTv_left() {
        return tv_left;
    }

    public static TextView getTv_msg() {
        return tv_msg;
    }

    /**
     * Replaces only the static reference; later setContext calls write into whatever view is
     * stored here.
     */
    public static void setTv_msg(TextView tv_msg) {
        ConfirmDialog.tv_msg = tv_msg;
    }
}
