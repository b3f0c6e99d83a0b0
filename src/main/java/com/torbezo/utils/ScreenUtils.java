/*
 * Groups several kinds of helpers: regex and Luhn checks for user input, keyboard and touch
 * handling for EditText screens, a share-image builder, an installed-app probe and Uri-to-path
 * resolution. Most helpers are static; isTouchOutsideEditText, hideKeyboard and createShareImage
 * are instance methods reached through the lazily created singleton from getInstance. None of
 * these methods read the static screen-size and index fields.
 */
package com.torbezo.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * @ClassName ScreenUtils
 * @Description 输入校验、软键盘、分享图片及文件路径相关工具
 */
public class ScreenUtils {

    public static int index1;
    public static int index2;
    /** 屏幕宽高（像素），MyApplication 启动时写入 */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * 时间戳转换成时间格式 2015-12-12 12:12
     * @param timeStamp
     * @return
     */
    public static String formatTimeMillis(String timeStamp) {

        // Null or empty input returns ""; a non-numeric string throws NumberFormatException from
        // Long.valueOf.
        String formatDate = "";
        if (timeStamp == null || TextUtils.isEmpty(timeStamp))
            return formatDate;
        // The string is read as milliseconds since the epoch and formatted in the default time
        // zone.
        long timesamp = Long.valueOf(timeStamp);
        Date date = new Date(timesamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formatDate = sdf.format(date);
        return formatDate;
    }

    /**
       检查是否有效卡号
     **/
    public static boolean isLuhnValid(String cardNumber) {
        // The last character is treated as the check digit and everything before it as the
        // payload. 'N' means the payload was empty or not all digits.
        char checkDigit = computeLuhnCheckDigit(cardNumber.substring(0, Math.max(0, cardNumber.length() - 1)));
        // A one-character or empty number gives an empty payload, so it fails.
        if (checkDigit == 'N') {
            return false;
        } else {
            return cardNumber.charAt(cardNumber.length() - 1) == checkDigit ? true : false;
        }
    }

    public static char computeLuhnCheckDigit(String cardNumber) {
        // 'N' marks an invalid payload: null, blank, or containing any non-digit.
        if(cardNumber == null || cardNumber.trim().length() == 0 || !cardNumber.matches("\\d+")) {
            return 'N';
        } else {
            char[] characters = cardNumber.trim().toCharArray();
            int sum = 0;

            // Walks from the rightmost digit. Factors 0, 2, 4… mark the digits that are doubled,
            // and a doubled value above 9 has its digits summed (8 * 2 = 16 → 1 + 6 = 7).
            for (int i = characters.length - 1, factor = 0; i >= 0; --i, ++factor) {
                int digit = characters[i] - 48;
                if (factor % 2 == 0) {
                    digit *= 2;
                    digit = digit / 10 + digit % 10;
                }

                sum += digit;
            }

            // The check digit is the amount that brings the sum up to a multiple of ten, returned
            // as a char. Example: payload 7992739871 sums to 67, giving 10 - 7 = 3, so '3'.
            return (char)(sum % 10 == 0 ? '0' : 10 - sum % 10 + 48);
        }
    }



    public static boolean isPhoneNumber(String phoneNumber){
        // Eleven digits, starting with 1 and with a second digit of 3–9.
        String telRegex = "^(1[3-9])\\d{9}$";
        return  Pattern.compile(telRegex).matcher(phoneNumber).matches();
    }

    public static boolean isEmail(String email) {
        // The local part allows letters, digits, _, - and the dot. The domain is either a
        // bracketed dotted-number prefix or dot-terminated labels, ending in a 2–4 letter or 1–3
        // digit suffix and an optional closing bracket.
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern emailP = Pattern.compile(str);
        Matcher matcher = emailP.matcher(email);
        return matcher.matches();

    }

    public static boolean isIdCard(String idCard) {
        // Checks shape only: 15 digits, 18 digits, or 17 digits followed by a digit or X/x; no
        // checksum or date validation is done.
        String regex = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))+$";
        return Pattern.matches(regex, idCard);
    }

    //验证2到10位中文汉字、或英文字母、数字
    public  static boolean isValidUsername(String input){
        // Accepts 2–10 characters from ASCII letters, digits and the basic CJK ideograph range
        // U+4E00–U+9FA5.
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]{2,10}+$";
        return Pattern.matches(regex, input);
    }

    // 校验手机号码
    public static boolean isChinaMobile(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        // Narrower than isPhoneNumber: the second digit must be 3, 5, 7 or 8.
        Pattern pattern = Pattern.compile("[1][3578]\\d{9}");
        Matcher matcher = pattern.matcher(tel);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /** 页面已关闭或正在关闭 */
    public static boolean isUnavailable(Activity activity) {
        // isDestroyed requires API 17.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public UMImage createShareImage(Activity activity, String imageUrl) {
        UMImage weChatImage = new UMImage(activity, imageUrl);
        weChatImage.compressStyle = UMImage.CompressStyle.SCALE;
        weChatImage.compressStyle = UMImage.CompressStyle.QUALITY;
        weChatImage.compressFormat = Bitmap.CompressFormat.PNG;
        return weChatImage;
    }

    /**
     * 判断触摸点是否是在 EditView 的外部
     * @param v
     * @param event
     * @return
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only EditText views are tested; null or any other view counts as not outside. The bounds
        // are the view's window position plus its size, and the comparisons are strict, so a touch
        // exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom));
        }
        return false;
    }

    /**
    *
    * @Description 隐藏软件盘
    * @param activity 上下文
    * @param token 键盘输入区的token
    * @return void
    */
    public void hideKeyboard(Activity activity, IBinder token) {
        // A null token makes this a no-op.
        if (token != null) {
            InputMethodManager im = (InputMethodManager)(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 检测alipay支付宝是否安装
     *
     * @return
     */
    public static boolean isAlipayInstalled(Context context) {

        // Returns true when some installed activity resolves a VIEW intent for the alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    private static ScreenUtils instance;

    /**
     * Lazily creates one shared instance; synchronized so that concurrent first calls get the same
     * object.
     */
    public static synchronized ScreenUtils getInstance(){
        if(instance==null)
            instance = new ScreenUtils();
        return instance;
    }

    /**
     *
     * Method getFilePathFromUri
     *
     * @Description 根据Uri获取文件路径
     *
     * @param context
     * @param fileUri
     *
     * @return String
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePathFromUri(Context context, Uri fileUri) {
        String filePath = null;
        // Document Uris from the storage framework are split by provider. Other Uris fall through
        // to the content and file scheme branches, and any other scheme returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, fileUri)) {
            // DocumentProvider
            if (MediaUriUtils.isExternalStorageDocument(fileUri)) {
                // ExternalStorageProvider
                String docId = DocumentsContract.getDocumentId(fileUri);
                String[] split = docId.split(":");
                String type = split[0];

                // Only the primary volume is mapped, to the external storage root plus the
                // relative path after the colon; ids for other volumes leave the path null.
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if (MediaUriUtils.isDownloadsDocument(fileUri)) {
                // DownloadsProvider
                String id = DocumentsContract.getDocumentId(fileUri);
                // Only a numeric downloads document id is looked up; any other id (such as
                // "raw:..." or "msf:..." on newer versions) leaves the path null.
                Uri contentUri = TextUtils.isDigitsOnly(id) ? ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)) : null;
                filePath = MediaUriUtils.getDataColumn(context, contentUri, null, null);
            }
            else if (MediaUriUtils.isMediaDocument(fileUri)) {
                // MediaProvider
                String docId = DocumentsContract.getDocumentId(fileUri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                // The document id has the form "type:rowId". Image, video and audio pick the
                // matching MediaStore table, any other type leaves contentUri null, and the row id
                // is bound as the _id selection argument.
                if ("image".equals(type)) {
                    //图片
                    contentUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type)) {
                    //视频文件
                    contentUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type)) {
                    //音频文件
                    contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selection = "_id=?";
                String[] selectionArgs = new String[] { split[1] };

                filePath = MediaUriUtils.getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if ("content".equalsIgnoreCase(fileUri.getScheme())) {
            // MediaStore (and general)
            filePath = MediaUriUtils.getDataColumn(context, fileUri, null, null);
        }
        else if ("file".equalsIgnoreCase(fileUri.getScheme())) {
            // File
            filePath = fileUri.getPath();
        }
        return filePath;
    }
}
