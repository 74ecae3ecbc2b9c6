/*
 * Encodes text as a UTF-8 QR code with no margin and paints it into a black-and-white ARGB_8888
 * bitmap of the requested size. Empty input or an encoding failure returns null.
 */
package cn.com.cyvono.xhhospital.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQrCode(String str, int width, int height) {
        try {
            // 内容为空时不生成
            if (TextUtils.isEmpty(str)) {
                return null;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 指定字符编码格式
            // A margin of 0 removes the default blank border, so the code reaches nearer the
            // bitmap edges.
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, width, height, hints);// 生成二维码矩阵信息
            // Pixels are laid out row by row: pixel (x, y) sits at y * width + x, matching the
            // stride passed to setPixels. For example, with width 200 the point (5, 2) is index
            // 405.
            int[] pixels = new int[width * height]; // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            for (int y = 0; y < height; y++) { // 从行开始迭代矩阵
                for (int x = 0; x < width; x++) { // 迭代列
                    if (bitMatrix.get(x, y)) { // 如果有黑块点，记录信息
                        pixels[y * width + x] = Color.BLACK; // 记录黑块信息

                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
