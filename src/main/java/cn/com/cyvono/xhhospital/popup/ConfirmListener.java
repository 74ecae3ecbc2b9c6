/*
 * Callback pair for ConfirmDialog, invoked for taps on its positive button and its cancel button.
 */
package cn.com.cyvono.xhhospital.popup;

public interface ConfirmListener {
    void onPositive();

    void onNegative();
}
