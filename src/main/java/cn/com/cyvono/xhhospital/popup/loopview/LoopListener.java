/*
 * Callback that a LoopView gives itself and the settled item index.
 */
package cn.com.cyvono.xhhospital.popup.loopview;

/**
 * 滚轮停止时回调所选项的位置
 */
public interface LoopListener {
    void onItemSelected(LoopView view, int index);
}
