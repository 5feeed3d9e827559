package cn.renroza.vault;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cynovia.marker.Vma;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VaultModule extends UniModule {
    static {
        // Loaded in the static initializer so the native p and s are bound before any call; a
        // missing library makes class initialization fail.
        System.loadLibrary("vault");
    }

    /**
     * 库中的
     *
     * @param timestamp 时间戳
     * @param data      请求的数据体
     * @return p值，用于验签
     */
    public static native String p(String timestamp, String data);

    public static native String s();

    @Vma
    private static String encrypt(String text) throws Exception {
        // Twelve-character salt made of two six-character codes. It must be set before
        // generateCodeAndString, because the derived key reads the shared salt.
        String salt = SecureStringGenerator.generateRandomCode() + SecureStringGenerator.generateRandomCode();
        SecureStringGenerator.setFixedSalt(salt.getBytes(StandardCharsets.UTF_8));
        SecureStringGenerator.CodeAndString codeAndString = SecureStringGenerator.generateCodeAndString();
        String code = codeAndString.getCode();
        String key = codeAndString.getText();

        return _encrypt(code, key, text, salt);
    }

    @Vma
    private static String _encrypt(String code, String key, String text, String salt) throws Exception {
        // The key is 16 ASCII characters from encodeToCode, so 16 bytes (AES-128). Another length
        // would make init fail.
        Key secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");// 创建密码器
        IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] finalBytes = cipher.doFinal(text.getBytes());// 加密
        String ciphertext = encryptBASE64(finalBytes);

        // 以 0x01 作为分隔符：code, 密文, salt
        byte[] utf8BlankBytes = new byte[]{1};
        String utf8BlankString = new String(utf8BlankBytes);
        // Layout is code, 0x01, Base64 ciphertext, 0x01, Base64 salt. 0x01 never occurs in the
        // code or in Base64 text, so it splits cleanly.
        String ciphertext2 = code + utf8BlankString + ciphertext + utf8BlankString + encryptBASE64(salt.getBytes(StandardCharsets.UTF_8));
        return encryptBASE64(ciphertext2.getBytes());
    }

    @Vma
    private static String encryptBASE64(byte[] key) throws Exception {
        return Base64.getEncoder().encodeToString(key);
    }

    /// 截取当前窗口并加水印，结果写入 payloadJson
    private void takeScreenShot(Activity activity, JSONObject payloadJson, String timestamp) {
        try {
            View dView = activity.getWindow().getDecorView();
            // The cache must be enabled and built before reading it, and the bitmap is compressed
            // before destroyDrawingCache releases it.
            dView.setDrawingCacheEnabled(true);
            dView.buildDrawingCache();
            Bitmap bitmap = dView.getDrawingCache();
            if (bitmap != null) {
                // The watermark is the timestamp in 16dp half-transparent white, 24dp from the
                // right and 48dp from the bottom.
                bitmap = drawWater(activity, bitmap, timestamp, 16, Color.parseColor("#80FFFFFF"), 24, 48);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.reset(); // 重置 ByteArrayOutputStream
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                dView.destroyDrawingCache();
                String fullBitmapBase64 = android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.NO_WRAP);
                payloadJson.put("file", fullBitmapBase64);
            } else {
                payloadJson.put("msg", "fullBitmap is null");
            }
        } catch (Exception e) {
            // Failures are recorded under "msg" and never propagate to proc.
            payloadJson.put("msg", e.getLocalizedMessage());
        }
    }

    /**
     * Returns "" for null or empty params and on any exception. A single timestamp is used for
     * "time", the signature and the watermark, so all three match.
     */
    @UniJSMethod(uiThread = false)
    public String proc(String params) {
        try {
            if (params != null && params.length() > 0) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timestamp = formatter.format(new Date());
                JSONObject payloadJson = new JSONObject();
                payloadJson.put("time", timestamp);
                payloadJson.put("payload", params);
                String p = p(timestamp, params);
                payloadJson.put("sig", p);

                // Without an Activity, the payload has neither "file" nor "msg".
                if (mUniSDKInstance.getContext() instanceof Activity) {
                    takeScreenShot((Activity) mUniSDKInstance.getContext(), payloadJson, timestamp);
                }

                String plain = payloadJson.toJSONString();
                return encrypt(plain);
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private Bitmap drawWater(Activity activity, Bitmap bitmap, String strWater, int dpFontSize, int color, int dpMarginRight, int dpMarginBottom) {
        // Canvas needs a mutable bitmap, so the drawing-cache bitmap is copied.
        Bitmap bm = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = activity.getResources().getDisplayMetrics().density;
        paint.setTextSize(dpFontSize * density);
        paint.setColor(color);
        paint.setShadowLayer(density * 2, density * 1, density * 1, Color.BLACK);
        Rect boundsF = new Rect();
        paint.getTextBounds(strWater, 0, strWater.length(), boundsF);
        // This is the baseline position. For example, with density 2, width 1080, height 1920 and
        // text 300px wide: x = 1080-300-48 = 732, y = 1920-96 = 1824.
        canvas.drawText(strWater, bm.getWidth() - boundsF.width() - (int) (dpMarginRight * density), bm.getHeight() - (int) (dpMarginBottom * density), paint);
        return bm;
    }
}
