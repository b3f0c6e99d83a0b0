/*
 * Reads screen metrics, dip/sp conversions, status and navigation bar sizes, and phone, carrier
 * and network details. Density values and display metrics are taken from the system Resources
 * once, at class initialisation, and every conversion method reads those cached values. Methods
 * that need a Context take it as a parameter, while setContext/getContext hold an app-wide Context
 * for other callers.
 */
package com.torbezo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * @ClassName DeviceUtils
 * @Description 手机屏幕相关参数工具
 */
public class DeviceUtils {

    /**
     * Static reference written by setContext; in this class only getContext reads it.
     */
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Resources.getSystem() gives framework resources only, not the app's, which is enough for the
     * android-package dimen lookups and display metrics used below.
     */
    private static final Resources systemResources = Resources.getSystem();
    private static final DisplayMetrics displayMetrics = systemResources.getDisplayMetrics();
    /**
     * Copied into static floats at class load, so later changes to the display metrics do not
     * reach the conversions.
     */
    private static final float density = displayMetrics.density;
    private static final float scaledDensity = displayMetrics.scaledDensity;

    /**
     *
     * Method getStatusBarHeight
     *
     * @Description 获取状态栏高度
     *
     * @return int
     */
    public static int getStatusBarHeight() {
        // Looks up the framework's status_bar_height dimen by name and converts it to pixels.
        return systemResources.getDimensionPixelSize(systemResources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     *
     * Method getAvailableHeight
     *
     * @Description 屏幕高度减去状态栏高度
     *
     * @return int
     */
    public static int getAvailableHeight() {
        // Full display height in pixels minus the status bar; the navigation bar is not
        // subtracted.
        return displayMetrics.heightPixels - getStatusBarHeight();
    }

    /**
     * 
     * Method getNavigationBarHeight
     *
     * @Description 获取虚拟按键栏高度，设备有实体Home键时返回0
     *
     * @param context
     *
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // A device that reports a hardware Home key gets 0; otherwise the framework's
        // navigation_bar_height dimen is read, and getDimensionPixelOffset truncates the
        // fractional pixel.
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            result = res.getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    /**
     *
     * Method getScreenWidth
     *
     * @Description 获取机屏的宽度，像素单位
     *
     * @return int
     */
    public static int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    /**
     *
     * Method getScreenHeight
     *
     * @Description 获取机屏的高度，像素单位
     *
     * @return int
     */
    public static int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    /**
     *
     * Method dipToPx
     *
     * @Description 根据手机的分辨率从 dip 的单位 转成为 px
     *
     * @param dip
     *
     * @return int
     */
    public static int dipToPx(float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: with density
        // 2.75, 10 dip is 27.5 + 0.5 = 28 px. Negative inputs are truncated toward zero instead.
        return (int)(dip * density + 0.5f);
    }

    /**
     *
     * Method pxToDip
     *
     * @Description 根据手机的分辨率从 px(像素) 的单位 转成为 dip
     *
     * @param px
     *
     * @return int
     */
    public static int pxToDip(float px) {
        // Same rounding in the other direction: 28 px at density 2.75 is 10.18 + 0.5, cast to 10
        // dip.
        return (int)(px / density + 0.5f);
    }

    /**
     *
     * Method dipToPxFloat
     *
     * @Description 根据手机的分辨率从 dip 的单位 转成为 px
     *
     * @param dip
     *
     * @return float
     */
    public static float dipToPxFloat(float dip) {
        // Unrounded variant for callers that need fractional pixels.
        return dip * density;
    }

    /**
     *
     * Method pxToDipFloat
     *
     * @Description 根据手机的分辨率从 px(像素) 的单位 转成为 dip
     *
     * @param px
     *
     * @return float
     */
    public static float pxToDipFloat(float px) {
        return px / density;
    }

    /**
     *
     * Method pxToSp
     *
     * @Description 根据手机的分辨率从 px(像素) 转成为 sp
     *
     * @param pxValue
     *
     * @return int
     */
    public static int pxToSp(float pxValue) {
        // The sp conversions use scaledDensity, which includes the user's font-size setting, so
        // they differ from the dip ones whenever text scaling is not 1.
        return (int)(pxValue / scaledDensity + 0.5f);
    }

    /**
     *
     * Method spToPx
     *
     * @Description 根据手机的分辨率从 sp 转成为 px(像素)
     *
     * @param spValue
     *
     * @return int
     */
    public static int spToPx(float spValue) {
        return (int)(spValue * scaledDensity + 0.5f);
    }

    /**
     *
     * Method pxToSpFloat
     *
     * @Description 根据手机的分辨率从 px(像素) 转成为 sp
     *
     * @param pxValue
     *
     * @return float
     */
    public static float pxToSpFloat(float pxValue) {
        return pxValue / scaledDensity;
    }

    /**
     *
     * Method spToPxFloat
     *
     * @Description 根据手机的分辨率从 sp 转成为 px(像素)
     *
     * @param spValue
     *
     * @return float
     */
    public static float spToPxFloat(float spValue) {
        return spValue * scaledDensity;
    }

    /**
     * Exposes the framework Resources cached at class load.
     */
    public static Resources getSystemResources() {
        return systemResources;
    }

    /** 
     * 结束进程
     */
    public static synchronized void exitApp() {
        // Ends the whole process at once with status 0, without further lifecycle callbacks.
        System.exit(0);
    }

    /**
     *
     * Method getRealScreenSize
     *
     * @Description 获取真实的窗口大小
     *
     * @param context
     *
     * @return Point
     */
    public static Point getRealScreenSize(Context context) {
        Point point = null;
        // Returns null unless the context is an Activity.
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = null;
                try {
                    activity = (Activity)context;
                }
                catch (Exception e) {
                    return point;
                }

                DisplayMetrics displayMetrics = new DisplayMetrics();

                int realWidth;
                int realHeight;

                // On API 17+, getRealMetrics includes system decorations such as the navigation
                // bar. Older versions fall back to getMetrics, which excludes them, so the two
                // branches can report different sizes for the same screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    realWidth = displayMetrics.widthPixels;
                    realHeight = displayMetrics.heightPixels;
                }
                else {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    realWidth = displayMetrics.widthPixels;
                    realHeight = displayMetrics.heightPixels;
                }
                point = new Point();
                point.x = realWidth;
                point.y = realHeight;
            }
            else {
                return point;
            }
        }
        return point;
    }

    // 获取手机系统信息
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 获取手机型号
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // 获取手机厂商
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    // 获取手机IMEI号
    public static String getDeviceId2(Context context) {
        // Reading the device id needs the phone-state permission. Any exception, such as a
        // SecurityException, is printed and null is returned; a device without telephony can also
        // yield null.
        String devId = null;
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            devId = tm.getDeviceId();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return devId;
    }

    //获取SIM卡运营商名字
    public static String getOperatorName(Context context) {
        // getSimOperator gives the SIM's MCC+MNC code. An empty code leaves the name null, the
        // listed codes map to one of three carrier names, and any other code maps to 其他.
        String simOperator = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        String name = null;
        if (!TextUtils.isEmpty(simOperator)) {
            switch (simOperator) {
                case "46000":
                case "46002":
                case "46007":
                case "46008":
                    name = "中国移动";
                    break;
                case "46001":
                case "46006":
                case "46009":
                    name = "中国联通";
                    break;
                case "46003":
                case "46005":
                case "46011":
                    name = "中国电信";
                    break;
                default:
                    name = "其他";
                    break;
            }

        }
        return name;
    }

    //获取当前网络状态
    public static String getNetworkType(Context pContext) {
        String netType = null;

        // 获取网络信息
        ConnectivityManager conManager = (ConnectivityManager)pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

        // 判断网络是否连接
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            }
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();
                String subTypeName = networkInfo.getSubtypeName();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE://4G
                        netType = "4G";
                        break;
                    default:
                        // Subtypes not listed above are classed by name: the three 3G technology
                        // names map to 3G, and anything else returns the raw subtype name.
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = "3G";
                        }
                        else {
                            netType = subTypeName;
                        }
                        break;
                }
            }
        }
        return netType;
    }

}
