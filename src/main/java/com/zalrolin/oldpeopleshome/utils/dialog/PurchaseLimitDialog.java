/*
 * Centred dialog built from dialog_purchase_limit and shown through static showDialog overloads,
 * which skip null or finishing activities and keep the latest instance in the static field dialog.
 * setContext writes only the non-empty texts, leaving the layout's own text for the rest. Both
 * buttons stay visible. A tap on either button dismisses the dialog and then calls the matching
 * listener. The static view fields are rebound by every construction, so the getters reflect the
 * newest instance.
 */
package com.zalrolin.oldpeopleshome.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class PurchaseLimitDialog extends Dialog implements View.OnClickListener {
    /**
     * Latest instance created by showDialog; the dismiss listener and dismissDialog set it to
     * null.
     */
    public static PurchaseLimitDialog dialog;
    /**
     * The view fields are static and shared across instances; each constructor repoints them.
     */
    private static TextView tv_left;
    private static TextView tv_msg;
    private static TextView tv_right;
    private static TextView tv_title;
    private OnLeftListener mOnLeftListener;
    private OnRightListener mOnRightListener;
    private boolean isagreement = false;

    /**
     * Inflates dialog_purchase_limit, binds the views, and routes both buttons to onClick.
     */
    public PurchaseLimitDialog(Context context) {
        super(context, R.style.utils_circle_dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_purchase_limit, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_msg = (TextView) inflate.findViewById(R.id.tv_msg);
        tv_left = (TextView) inflate.findViewById(R.id.tv_left);
        tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Centred; width is 80% of the display, e.g. 720 px gives 576 px.
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8d);
        window.setAttributes(attributes);
    }

    /**
     * The caller's layout must contain the four view ids. The width is that fraction of the
     * display, truncated to an int: 0.5f on 1080 px gives 540 px.
     */
    public PurchaseLimitDialog(Context context, int resId, float width) {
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
        // 17 equals Gravity.CENTER.
        showDialog(activity, title, msg, leftText, rightText, onLeftListener, onRightListener, 17);
    }

    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText, OnLeftListener onLeftListener, OnRightListener onRightListener, int gravity) {
        showDialog(activity, title, msg, leftText, rightText, onLeftListener, onRightListener, gravity, false);
    }

    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText, OnLeftListener onLeftListener, OnRightListener onRightListener, int gravity, boolean cancelable) {
        // Nothing is shown for a null or finishing activity.
        if (!activityIsFinished(activity)) {
            dialog = new PurchaseLimitDialog(activity);
            // Back presses and outside taps close this dialog on every call path, because true is
            // passed here rather than the cancelable argument.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContext(activity, title, msg, leftText, rightText, gravity);
            dialog.setRightListener(onRightListener);
            dialog.setLeftListener(onLeftListener);
            // Recorded so dismissDialog can match the caller's activity.
            dialog.setOwnerActivity(activity);
            // Clears the static reference on any dismissal, including the one onClick performs.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    PurchaseLimitDialog.dialog = null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Acts only on a dialog that is showing and whose owner's toString equals the given
     * activity's.
     */
    public static void dismissDialog(Activity activity) {
        PurchaseLimitDialog purchaseLimitDialog = dialog;
        if (purchaseLimitDialog != null && purchaseLimitDialog.isShowing() && dialog.getOwnerActivity() != null && dialog.getOwnerActivity().toString().equals(activity.toString())) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * A null or empty argument leaves that view's existing text, for example the default button
     * labels from the layout.
     */
    public void setContext(final Activity activity, String title, String msg, String leftText, String rightText, int gravity) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        if (!TextUtils.isEmpty(leftText)) {
            tv_left.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
        }
    }

    /**
     * Closes the dialog before calling either listener, so callbacks need not dismiss it. A right
     * tap with no right listener only closes it.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dismiss();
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
     * Treats a null activity the same as a finishing one.
     */
    public static boolean activityIsFinished(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Listeners receive the already dismissed instance.
     */
    public interface OnLeftListener {
        void onClick(PurchaseLimitDialog purchaseLimitDialog);
    }

    public interface OnRightListener {
        void onClick(PurchaseLimitDialog purchaseLimitDialog);
    }

    /**
     * The getters return the views of the most recently constructed instance.
     */
    public static TextView getTv_left() {
        return tv_left;
    }

    public static TextView getTv_msg() {
        return tv_msg;
    }

    /**
     * Replaces only the static reference; later setContext calls write message text into that
     * view.
     */
    public static void setTv_msg(TextView tv_msg) {
        PurchaseLimitDialog.tv_msg = tv_msg;
    }
}
