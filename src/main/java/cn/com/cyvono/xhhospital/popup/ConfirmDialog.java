/*
 * Two-button confirmation dialog that takes its layout as a resource ID and forwards button taps
 * to a ConfirmListener. onCreate binds the message and button views, so the fluent setters that
 * touch them work only after the dialog has been created, for example after show(). The negative
 * button may be absent from the layout, but the positive button and the message view must exist.
 */
package cn.com.cyvono.xhhospital.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutRes;          // 布局文件id
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private ConfirmListener listener;          // 事件回调监听

    /**
     * styleResId sets the dialog theme, while layoutResId is only stored here and inflated later
     * in onCreate.
     */
    public ConfirmDialog(Context context, int styleResId, int layoutResId) {
        super(context, styleResId);

        this.context = context;
        layoutRes = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 禁止触摸Dialog外区域关闭Dialog
        setCanceledOnTouchOutside(false);

        // 设置布局内容
        setContentView(layoutRes);

        messageView = (TextView) findViewById(R.id.message);
        negativeButton = (Button) findViewById(R.id.cancel);
        positiveButton = (Button) findViewById(R.id.button_positive);

        // Both buttons share this dialog as their click listener, and onClick tells them apart by
        // view ID.
        positiveButton.setOnClickListener(this);
        // A layout without a cancel view is allowed and gives a single-button dialog.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(this);
        }
    }

    /**
     * 设置显示的消息
     *
     * @param message 显示的消息
     */
    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);

        return this;
    }

    /**
     * 设置消息显示位置
     *
     * @param alignment 对齐方式
     */
    public ConfirmDialog setMessageGravity(int alignment) {
        messageView.setGravity(alignment);

        return this;
    }

    /**
     * 设置显示消息
     *
     * @param messageRes 显示消息的资源ID
     */
    public ConfirmDialog setMessage(int messageRes) {
        messageView.setText(messageRes);

        return this;
    }

    /**
     * 设置正面按钮的文字
     *
     * @param text 文字
     */
    public ConfirmDialog setPositiveText(String text) {
        positiveButton.setText(text);

        return this;
    }

    /**
     * 设置正面按钮的文字
     *
     * @param textRes 文字资源ID
     */
    public ConfirmDialog setPositiveText(int textRes) {
        positiveButton.setText(textRes);

        return this;
    }

    /**
     * 设置反面按钮的文字
     *
     * @param textRes 文字资源ID
     */
    public ConfirmDialog setNegativeText(int textRes) {
        // Does nothing when the layout has no cancel button, so callers need not check.
        if (negativeButton != null) {
            negativeButton.setText(textRes);
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        // Taps do not dismiss the dialog; closing it is left to the listener, and with no listener
        // set a tap has no effect.
        switch (v.getId()) {
            case R.id.button_positive:
                if (listener != null) {
                    listener.onPositive();
                }

                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onNegative();
                }

                break;
        }
    }

    /**
     * May be called before or after show, because onClick reads the field at the moment of the
     * tap.
     */
    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;

        return this;
    }
}
