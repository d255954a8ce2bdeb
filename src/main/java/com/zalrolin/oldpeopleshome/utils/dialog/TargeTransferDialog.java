package com.zalrolin.oldpeopleshome.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Notice of the card transfer screen, laid out like ConfirmDialog: title, message and up to two
 * buttons, plus a close mark at the top right for notices that cannot be cancelled otherwise. The
 * buttons never dismiss the dialog themselves; the listeners do.
 */
public class TargeTransferDialog extends Dialog implements View.OnClickListener {
    private final TextView tv_title;
    private final TextView tv_msg;
    private final TextView tv_left;
    private final TextView tv_right;
    private final TextView tv_close;
    private OnLeftListener mOnLeftListener;
    private OnRightListener mOnRightListener;

    public TargeTransferDialog(Context context) {
        super(context, R.style.utils_circle_dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_targe_transfer, null);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_msg = (TextView) inflate.findViewById(R.id.tv_msg);
        tv_left = (TextView) inflate.findViewById(R.id.tv_left);
        tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        setContentView(inflate);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // 80% of the display width.
        attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8d);
        window.setAttributes(attributes);
    }

    /**
     * Nothing is shown for a null or finishing activity. A null leftText or rightText hides that
     * button. cancelable controls the back key and outside touches; hideClose hides the close mark.
     */
    public static void showDialog(Activity activity, String title, String msg, String leftText, String rightText,
                                  OnLeftListener onLeftListener, OnRightListener onRightListener, int gravity,
                                  boolean cancelable, boolean hideClose) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TargeTransferDialog dialog = new TargeTransferDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.tv_title.setText(title);
        dialog.tv_msg.setText(msg);
        dialog.tv_msg.setGravity(gravity);
        setButton(dialog.tv_left, leftText);
        setButton(dialog.tv_right, rightText);
        dialog.tv_close.setVisibility(hideClose ? View.GONE : View.VISIBLE);
        dialog.mOnLeftListener = onLeftListener;
        dialog.mOnRightListener = onRightListener;
        dialog.setOwnerActivity(activity);
        dialog.show();
    }

    private static void setButton(TextView button, String text) {
        if (text == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tv_right) {
            if (mOnRightListener != null) {
                mOnRightListener.onClick(this);
            }
        } else if (view == tv_left) {
            if (mOnLeftListener != null) {
                mOnLeftListener.onClick(this);
            }
        } else if (view == tv_close) {
            dismiss();
        }
    }

    public interface OnLeftListener {
        void onClick(TargeTransferDialog dialog);
    }

    public interface OnRightListener {
        void onClick(TargeTransferDialog dialog);
    }
}
