/*
 * Borderless, transparent loading dialog showing a message and a frame animation, cached one per
 * Context through getInstance so that repeated calls reuse one object. The constructor inflates
 * and binds every view at once, so setMessage works before show. show() displays the dialog only
 * while the context's activity is not finishing and otherwise drops the cache entry; the animation
 * is started by posting an AnimationStarter whenever window focus changes.
 */
package cn.com.cyvono.xhhospital.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

import java.util.HashMap;
import java.util.Map;

public class LoadingDialog extends Dialog {
    Context context;
    TextView messageView;
    ImageView rightImage;
    ImageView leftImage;
    View contentView;
    AnimationDrawable frameAnimation;                   // 动画效果
    ImageView animationImage;

    /**
     * Entries stay until removeInstance is called or show() finds the activity finishing.
     */
    static Map<Context, LoadingDialog> instances = new HashMap<>();

    /**
     * 用于确保频繁调用弹出进度框
     * 不创建多个对象
     */
    public static LoadingDialog getInstance(Context context) {
        // The dialog is created and cached on the first call for a context, and later calls return
        // the same object.
        LoadingDialog instance = instances.get(context);
        if (instance == null) {
            instance = new LoadingDialog(context);
            instances.put(context, instance);
        }

        return instance;
    }

    /**
     * 删除此进度框对象
     *
     * @param context
     */
    public static void removeInstance(Context context) {
        instances.remove(context);
    }

    public LoadingDialog(Context context) {
        // The no-title request below has to come before content is set, which is why the
        // constructor sets its content view last.
        super(context, R.style.loading_dialog);

        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 透明背景，禁止触摸Dialog外区域关闭Dialog
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        this.context = context;

        // 加载布局文件
        contentView = getLayoutInflater().inflate(R.layout.dialog_loading, null);

        // 获取视图
        messageView = (TextView) contentView.findViewById(R.id.loading_message);
        rightImage = (ImageView) contentView.findViewById(R.id.image_right);
        leftImage = (ImageView) contentView.findViewById(R.id.image_left);
        animationImage = (ImageView) contentView.findViewById(R.id.image_animation);
        animationImage.setImageResource(R.drawable.loading_animation);
        // The drawable is cast to AnimationDrawable, so R.drawable.loading_animation must be an
        // animation-list resource.
        frameAnimation = (AnimationDrawable) animationImage.getDrawable();

        // 设置布局
        setContentView(contentView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    @Override
    public void show() {
        // The context is cast to Activity, so getInstance must be given an Activity.
        Activity activity = (Activity) context;

        // 检查activity可用性
        if (!activity.isFinishing()) {
            super.show();
        } else {
            // Dropping the cached dialog means the next getInstance call for this context builds a
            // new one.
            instances.remove(context);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The start is posted to the image view's queue so that it runs after the focus change has
        // been handled; hasFocus is not checked, so this happens when focus is gained and when it
        // is lost.
        animationImage.post(new AnimationStarter(this));
    }
}
