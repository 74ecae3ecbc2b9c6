/*
 * Dialog with a text field and confirm and cancel buttons, built from a layout resource in
 * onCreate, that forwards taps to an InputListener. The confirm callback gets the field's text
 * with surrounding whitespace trimmed, and the cancel button may be absent from the layout.
 */
package cn.com.cyvono.xhhospital.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.cyvono.xhhospital.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    private int layoutRes;          // 布局文件id
    private EditText inputView;
    private Button negativeButton;
    private Button positiveButton;
    private InputListener listener;          // 事件回调监听

    public InputDialog(Context context, int styleResId, int layoutResId) {
        super(context, styleResId);

        layoutRes = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 禁止触摸Dialog外区域关闭Dialog
        setCanceledOnTouchOutside(false);

        // 设置布局内容
        setContentView(layoutRes);

        inputView = (EditText) findViewById(R.id.input_view);
        negativeButton = (Button) findViewById(R.id.cancel);
        positiveButton = (Button) findViewById(R.id.button_positive);

        // The positive button must exist in the layout, while a missing cancel view is tolerated.
        positiveButton.setOnClickListener(this);
        if (negativeButton != null) {
            negativeButton.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog; that is left to the listener.
        switch (v.getId()) {
            case R.id.button_positive:
                if (listener != null) {
                    // The text is trimmed, so input made only of spaces arrives as an empty
                    // string.
                    listener.onConfirm(inputView.getText().toString().trim());
                }

                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }

                break;
        }
    }

    public InputDialog setListener(InputListener listener) {
        this.listener = listener;

        return this;
    }
}
