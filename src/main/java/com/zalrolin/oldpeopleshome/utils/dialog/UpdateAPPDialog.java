/*
 * Shows a centred update prompt built from the shared confirm layout, with the config's describe
 * text as the message or a default line if there is none. Both buttons dismiss the dialog, and
 * only the right one then hands the public up_url field to the listener. The caller must therefore
 * set up_url before the user taps, or the listener receives null.
 */
package com.zalrolin.oldpeopleshome.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;

/**
 * 版本更新提示. Laid out like ConfirmDialog: the title, what the new version brings (the config's
 * describe), "以后再说" closes, "立即更新" closes and passes up_url to the listener. up_url is set
 * by the caller after show().
 */
public class UpdateAPPDialog extends Dialog implements View.OnClickListener {

    /**
     * Read only when the right button is clicked, not when the dialog is built, so a value set
     * after show() still reaches the listener.
     */
    public String up_url;

    private UpdateAppListener mUpdateAppListener;

    public UpdateAPPDialog(Context context, SignConfig signConfig, UpdateAppListener updateAppListener) {
        super(context, R.style.utils_circle_dialog);
        this.mUpdateAppListener = updateAppListener;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confim, null);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) inflate.findViewById(R.id.tv_msg);
        TextView tv_left = (TextView) inflate.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        tv_title.setText("发现新版本");
        tv_msg.setText(signConfig == null || TextUtils.isEmpty(signConfig.getDescribe())
                ? "新版本已发布，是否立即更新？" : signConfig.getDescribe());
        tv_left.setText("以后再说");
        tv_right.setText("立即更新");
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        setContentView(inflate);
        // Only outside touches are ignored; the back key still cancels, because setCancelable is
        // left as it is.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Centred; width is 80% of the display.
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8d);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls wrap the whole handler, so both the dismiss and the listener
        // call fall inside one traced click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dismiss();
        // The dialog is dismissed first for either button, so the left button needs no branch of
        // its own and the listener runs with the dialog already closing.
        if (view.getId() == R.id.tv_right && mUpdateAppListener != null) {
            mUpdateAppListener.updateApp(up_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface UpdateAppListener {
        void updateApp(String url);
    }
}
