package cn.com.cyvono.xhhospital.popup;

/**
 * onConfirm receives trimmed text, and the dialog stays open after either call.
 */
public interface InputListener {
    /**
     * 点击确定
     *
     * @param text 输入的文字
     */
    void onConfirm(String text);

    /**
     * 点击取消
     */
    void onCancel();
}
