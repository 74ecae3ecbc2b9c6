/*
 * Renders an activity's window into a bitmap and writes bitmaps to a directory as JPEG files.
 */
package cn.com.cyvono.xhhospital.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏与保存图片
 */
public class ImageUtils {

    /**
     * 截取当前窗口内容
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以JPEG格式保存到指定目录
     */
    public static void saveImage(Bitmap bitmap, File directory, String fileName) throws IOException {
        // Missing directories are created first, and an IOException is thrown only when they are
        // absent and cannot be made.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File file = new File(directory, fileName);
        // An existing file of that name is overwritten, and the finally block closes the stream
        // even if compress throws.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }
}
