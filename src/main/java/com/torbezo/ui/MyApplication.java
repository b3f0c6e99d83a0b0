/*
 * Serves as the app's application object and as a hub of static helpers. onCreate stores the
 * context, starts the push and share libraries, records the screen size in ScreenUtils, creates
 * the login store and registers a lifecycle tracker. Each login getter reads the private "isLogin"
 * preferences and caches the value in a static field. The avatar, company icon and reminder text
 * live in the default shared preferences, which need appContext to have been set by onCreate
 * first. Static UI helpers build confirm dialogs, timed popups, styled text and member-level
 * labels and icons, and a shared activity list lets callers finish groups of screens.
 */
package com.torbezo.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.torbezo.R;
import com.torbezo.callback.CallbackHolder;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.ActivityForegroundTracker;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.LoginInfoStore;
import com.torbezo.utils.ToastUtils;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.RequestManager;
import com.torbezo.view.dialog.NarrowViewDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**APP入口*/
public class MyApplication extends Application {
    /**
     * Set by the instance initializer block when the system constructs the application, so it is
     * filled before onCreate runs.
     */
    private   static  MyApplication instance=null;
    /**
     * Assigned in onCreate. The preference-backed icon and reminder accessors read it, so they
     * must not run before onCreate.
     */
    private static Context appContext;
    /**
     * Key under which setMainRemind stores, and getMainRemind reads, the reminder text in the
     * default preferences.
     */
    private static  final  String  MAIN_REMIND_KEY= "mainRemind";
    /**
     * Key that saveTurns writes to in the default preferences.
     */
    private static final String TURNS_KEY = "turns";
    /**
     * Overwritten by getCookie from the "isLogin" preferences on every call, so it holds only the
     * last value read.
     */
    private  static  String cookie; /**登录唯一标识*/
    private  static  String agentNo; /**登录人用户ID*/
    private  static  String merchantNo; /**登录人商户号*/
    /**
     * Created in onCreate with the application context. saveRealNameAndIdCard and saveGrade each
     * build their own LoginInfoStore from an activity instead.
     */
    public  static LoginInfoStore dataStore;
    /**
     * Reassigned by the login getters to the "isLogin" preferences of whatever context is passed
     * in, so once any getter has run it points at that file.
     */
    public  static SharedPreferences sharedPrefs;
    private  static  String phone; /**手机号*/
    private  static  String realName;/**真实姓名*/
    private   static  String idCardNo;/**身份ID卡号*/
    private static String userPayFeeRate; /**支付费率*/
    /**
     * Read from preferences by getMakeMoney only while still null. Later calls return the cached
     * value even if the stored one changes.
     */
    private static String makeMoney; /**返佣费率*/
    private  static String infoDetail ;/**联系人信息详情*/

    /**
     * Created lazily by getRequestManager on first use.
     */
    RequestManager requestManager;
    private static int memberGrade;/**用户等级*/
    private static int userType; /**是代还还是操盘首页标识*/
    private  static  String userInfoJson;
    private String tag = getClass().getSimpleName();

    /**
     * Callers put activities in this list. The two finish helpers walk it and call finish on
     * entries.
     */
    public static List<Activity>activities=new LinkedList<Activity>();

    /**图片相关*/
    private static String userInfoIcon;
    /**
     * Default-preferences key shared by setUserInfoIcon and getUserInfoIcon.
     */
    private String userInfoIconKey = "userInfoIcon";
    private  static  String mainRemind;
    /**
     * Held only in memory, unlike the icon fields, so the value is lost when the process ends.
     */
    private String extraData;
    private String remark;
    private String  companyIcon;
    /**
     * Default-preferences key shared by setCompanyIcon and getCompanyIcon.
     */
    private String companyIconKey = "companyIcon";
    private static  int spareLevel;
    private static double spareRate;
    private static  int spareCount;
    private static String spareCode;
    private static  String spareText;
    /**设置头像*/
    public void setUserInfoIcon(String userInfoIcon) {
        this.userInfoIcon = userInfoIcon;
        LogUtils.log("MyApplication ",this.userInfoIcon);
        // Only non-null icons are persisted. Passing null clears the cached field but leaves the
        // stored value, which getUserInfoIcon then returns.
        if (this.userInfoIcon!=null){
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(userInfoIconKey,this.userInfoIcon).commit();
        }
    }

    /**获取头像**/
    public String getUserInfoIcon() {
        // Falls back to the stored value only when the field is unset, and an empty stored string
        // is skipped.
        if (userInfoIcon==null){
            String Icon = PreferenceManager.getDefaultSharedPreferences(appContext).getString(userInfoIconKey,null);
            if (!TextUtils.isEmpty(Icon)){
                return  Icon;
            }
        }
        // With neither a field value nor a non-empty stored value, for example before any avatar
        // has been saved, "0" is returned rather than null.
        return  userInfoIcon == null ? "0" : userInfoIcon;
    }


    /***#记录主界面提醒数据和次数*/
    public void setMainRemind(String mainRemind) {
        this.mainRemind = mainRemind;
        /**使用sharedPreferences持久化*/
        if (this.mainRemind!=null){
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(MAIN_REMIND_KEY,this.mainRemind).commit();
        }
    }

    /***#记录主界面提醒数据和次数*/
    public String getMainRemind() {
        // Like the avatar getter, this prefers the cached field and reads preferences only when
        // the field is null.
        if (mainRemind==null){
            /**先尝试从sharePreferences获取，如果返回null*/
            String string = PreferenceManager.getDefaultSharedPreferences(appContext).getString(MAIN_REMIND_KEY,null);
            if (!TextUtils.isEmpty(string)){
                return  string;
            }
        }
        // Unlike getUserInfoIcon, this returns null when nothing is cached or stored.
        return mainRemind;
    }

    /**保存首页收款播报数据*/
    public void saveTurns(String turns) {
        // A null argument is ignored, leaving any earlier stored value in place.
        if (turns != null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(TURNS_KEY, turns).commit();
        }
    }

    /**管理activity*/
    /**结束其他页面*/
    public static void finishOtherActivities(Activity activity){
        // Keeps the given activity and the MainActivity instance and finishes every other entry.
        // Activity uses object identity for equals, so if MainActivity.getInstance() is null, only
        // the given activity survives.
        for (Activity activit:activities){
            if (!activit.equals(activity)&&!activit.equals(MainActivity.getInstance())){
                activit.finish();
            }
        }
    }

    /**结束所有页面*/
    public static void finishAllActivities(){
        // finish only asks each activity to close; entries stay in the list until something
        // removes them.
        for (Activity activity:activities){
            activity.finish();
        }
        if (activities.size()==0){
            activities.clear();
        }
    }

    /***系统拨打电话*/
    public static void callPhone(Activity activity,String phone){
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it. An empty or null number shows a toast instead.
        if (!TextUtils.isEmpty(phone)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);;
            // The number becomes a tel: URI, for example phone 12345 gives tel:12345.
            intent.setData(Uri.parse("tel:"+phone));
            activity.startActivity(intent);
        }else{
            ToastUtils.show(activity,"请设置要拨打的电话号码");
        }

    }
    /**是否已保存姓名和身份证号*/
    public boolean isCardInfoComplete(Activity activity) {
        String idCard = MyApplication.getIdCardNo(activity);
        String realName = MyApplication.getRealName(activity);
        LogUtils.log(tag,"卡号："+!TextUtils.isEmpty(idCard)+"姓名："+!TextUtils.isEmpty(realName));
        // The getters default to an empty string, so the isEmpty checks are what reject a missing
        // name or ID. Both must be non-empty for true.
        if (idCard != null && realName != null && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(realName)) {
            return true;
        }
        return false;
    }

    /**弹出提示框*/
    public static void showConfirmDialog(final Activity activity, String message,String okText, String cancelText, final CallbackHolder callbackHolder){
        // Reuses the dialog_tixian1 layout and hides its ll_call row, so only the message and the
        // two buttons show.
        final View contentView= LayoutInflater.from(activity).inflate(R.layout.dialog_tixian1,null);
        LinearLayout layout = contentView.findViewById(R.id.ll_call);
        layout.setVisibility(View.GONE);
        TextView messageView = contentView.findViewById(R.id.dialog_card);
        messageView.setText(message);
        final TextView okView= contentView.findViewById(R.id.dialog_ok);
        okView.setText(okText);
        TextView cancelView= contentView.findViewById(R.id.dialog_canal);
       cancelView.setText(cancelText);
        final  NarrowViewDialog dialog = new NarrowViewDialog(activity,contentView);
        dialog.build();
        dialog.show();
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.log(this.getClass().getSimpleName(),": "+callbackHolder.task);
                // The OK button runs the task and dismisses only when callbackHolder.task is set.
                // With a null task, a tap is just logged and the dialog stays open until cancel is
                // pressed.
                if (callbackHolder.task!=null){
                    callbackHolder.task.execute();
                    dialog.dismiss();
                }
            }
        });
        // Cancel closes the dialog without running the task.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /***设置TextView文字大小，颜色*/
    public static SpannableString buildSizedColorText(Context context, String text,int start,int end,int proportion,int colors){
        // proportion is an absolute size in dp, because the span's second argument is true, and
        // colors is a color resource id resolved through the context. Both spans cover start up to
        // but not including end, for example text "Total 100" with start 6 and end 9 styles only
        // "100". A range outside the text makes setSpan throw.
        SpannableString span = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the range unstyled.
        span.setSpan(new AbsoluteSizeSpan(proportion,true),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colors)),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**底部弹出文本*/
    public static void showBottomPopup(final Activity activity,View view,String string){
        View popupview = LayoutInflater.from(activity).inflate(R.layout.activity_item, null);
        TextView textView = popupview.findViewById(R.id.item_tv);
        textView.setText(string);
        // The final true makes the window focusable from construction. The window spans the full
        // width and wraps the text height.
        final PopupWindow window = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setAnimationStyle(R.style.Mypopwindow_anim_style);
            window.setFocusable(true);
            // Outside touches are not set to dismiss this bottom popup; the timer below closes it.
            window.setOutsideTouchable(false);
            window.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        // new Handler() binds to the calling thread's Looper, so these helpers must be called on a
        // thread with a looper, normally the UI thread. After 2000 ms the window is dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity!=null && window!= null){
                    window.dismiss();
                };
            }
        },2000);


    }

    /**在控件上方弹出文本*/
    public static void showAbovePopup(final Activity activity,View view,String string){
        View popupview = LayoutInflater.from(activity).inflate(R.layout.activity_item, null);
        TextView textView = popupview.findViewById(R.id.item_tv);
        textView.setText(string);
        final PopupWindow window = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.Mypopwindow_anim_style1);
        window.setFocusable(true);
        // Unlike showBottomPopup, outside touches are allowed to dismiss this popup early.
        window.setOutsideTouchable(true);


        int[]location =new int[2];
        // Fills location with the anchor's top-left x and y in screen pixels.
        view.getLocationOnScreen(location);
        // The y offset subtracts the popup's measured height so the popup sits above the anchor's
        // on-screen position.
        popupview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // measure must run before getMeasuredHeight, which reads 0 otherwise. With the anchor top
        // at y=800 and a popup 120 px tall, the popup is shown at y=680 at the anchor's x.
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupview.getMeasuredHeight());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity!=null && window!= null){
                    window.dismiss();
                };
            }
        },2000);


    }


    /**会员等级显示文字*/
    public static  void setMemberLevelText(int level, TextView textView) {
        // Level 3 has no branch, so it falls to the final else and shows 合伙人. So does any negative
        // level or any level above 7.
        if (level == 0) {
            textView.setText("普通会员");
        } else if (level == 1) {
            textView.setText("高级会员");
        } else if (level == 2) {
            textView.setText("商务会员");
        } else if (level == 4) {
            textView.setText("店铺");
        } else if (level == 5) {
            textView.setText("区代");
        } else if (level == 6) {
            textView.setText("市代");
        } else if (level == 7) {
            textView.setText("省代");
        }else{
            textView.setText("合伙人");
        }
    }

    /***会员等级显示图片*/
    public static void setMemberLevelIcon(int level, ImageView imageView, int type) {
        // type 0 selects the first resource family and any other type the second. Levels other
        // than 0, 1 and 2 fall to the last branch, so level 5, for example, gets the same icon as
        // level 3 even though setMemberLevelText labels them differently.
        if (level == 0) {
            if (type==0){
                imageView.setImageResource(R.mipmap.home_wodefeilv_putong_mzg);
            }else{
                imageView.setImageResource(R.mipmap.home_wodehuoban_putong_mzg);
            }
        } else if (level == 1) {
            if (type==0){
                imageView.setImageResource(R.mipmap.home_wodefeilv_gaoji_mzg);
            }else{
                imageView.setImageResource(R.mipmap.home_wodehuoban_gaoji_mzg);
            }

        } else if (level == 2) {
            if (type==0){
                imageView.setImageResource(R.mipmap.home_wodefeilv_shangwu_mzg);
            }else{
                imageView.setImageResource(R.mipmap.home_wodehuoban_shangwu_mzg);
            }

        }else{
            if (type==0){
                imageView.setImageResource(R.mipmap.home_wodefeilv_hehuoren_mzg);
            }else{
                imageView.setImageResource(R.mipmap.home_wodehuoban_hehuoren_mzg);
            }
        }
    }

    /**获取屏幕信息**/
    private void initScreenSize() {
        // The default display's metrics report the usable size, which can exclude system bars. The
        // width and height are stored in ScreenUtils' static fields for other code to read.
        WindowManager mWindowManager = (WindowManager) getBaseContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        ScreenUtils.screenWidth = mDisplayMetrics.widthPixels;
        ScreenUtils.screenHeight = mDisplayMetrics.heightPixels;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so the preference-backed accessors work from here on.
        appContext  = this;
        JPushInterface.setDebugMode(false);/**极光推送*/
        // Push setup needs the application context, which is why it runs here rather than in an
        // activity.
        JPushInterface.init(this);
        /****以上推送**/
        initScreenSize();
        //友盟分享
        Config.DEBUG = false;
        // Initializes the share library with this application. The platform keys were registered
        // by the instance initializer, which ran during construction, before onCreate.
        UMShareAPI.get(this);
        dataStore = new LoginInfoStore(this);

        // The tracker receives callbacks for each activity created from this point on.
        registerActivityLifecycleCallbacks(new ActivityForegroundTracker(this));

    }
    /***请求队列管理*/
    public RequestManager getRequestManager(){
        // Creates the manager when the field is still null and returns the stored one on later
        // calls.
        if (requestManager==null){
            synchronized (RequestManager.class){
                requestManager = new RequestManager();
            }
        }
        return requestManager;
    }



    /**获取application*/
    public static synchronized MyApplication getInstance() {
        // Normally returns the system-created object recorded by the initializer block.
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**是否已登录*/
    public static boolean isLoggedIn(Context mContext) {
        // Logged in means "isLogin" holds a non-empty merchant_no. clearLoginInfo empties that
        // file, which turns this false.
        sharedPrefs  = mContext.getSharedPreferences("isLogin",MODE_PRIVATE);
        return  TextUtils.isEmpty(sharedPrefs.getString("merchant_no", ""))? false : true;
    }

    /**保存本人姓名和身份证号码*/
    public static void saveRealNameAndIdCard(Activity activity,String realName, String idCard) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("REAL_NAME", realName);
        map.put("ID_CARD_NO", idCard);
        // The keys REAL_NAME and ID_CARD_NO match what getRealName and getIdCardNo read back from
        // "isLogin".
        new LoginInfoStore(activity).save("isLogin", map);
    }
/**保存用户等级*/
    public static void saveGrade(Activity activity,int grade) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Stored as an int under GRADE, which getGrade reads back with a default of 0.
        map.put("GRADE", grade);
        new LoginInfoStore(activity).save("isLogin", map);
    }
    /*获取提现费用*/
    public  String getWithdrawalFee(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        // Returns an empty string when no fee has been stored.
        return sharedPrefs.getString("WITHDRAWAL_FEE", "");
    }
    /**获取当前登陆人用户ID*/
    public static String getAgentNo(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        agentNo = sharedPrefs.getString("agentNo", "");
        return agentNo;
    }

    /**获取当前登陆人cookie*/
    public static String getCookie(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        cookie = sharedPrefs.getString("cookie", "");
        return cookie;
    }
    /**获取当前登陆人商户号*/
    public static String getMerchantNo(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        merchantNo =sharedPrefs.getString("merchant_no", "");
        return merchantNo;
    }

    /**获取当前登陆人手机号*/
    public static String getPhone(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        phone =sharedPrefs.getString("phone", "");
        return phone;
    }
    /**获取当前登录人真实姓名*/
    public static String getRealName(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        realName =sharedPrefs.getString("REAL_NAME", "");
        return realName;
    }
    /**获取当前登录人身份证号*/
    public static String getIdCardNo(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        idCardNo =sharedPrefs.getString("ID_CARD_NO", "");
        return idCardNo;
    }

    /**获取用户等级**/
    public static int getGrade(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        memberGrade = sharedPrefs.getInt("GRADE", 0);
        return memberGrade;
    }

    /***获取是代理还是操盘首页标识*/
    public static  int getUserType(Context context){
        sharedPrefs = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        // Defaults to 1 when no type has been stored.
        userType = sharedPrefs.getInt("type", 1);
        return userType;
    }

    /***获取支付费率*/
    public static String getUserPayFeeRate(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        userPayFeeRate =sharedPrefs.getString("userPayFeiLv", "");
        return userPayFeeRate;
    }

    /**用户登录信息*/
    public static  String getUserInfoJson(Context context) {
        sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        userInfoJson =sharedPrefs.getString("userInfoJson","");
        return userInfoJson;
    }


    /**获取Userinfo本地数据**/
    public static String getUserInfoDetailJson(Context context) {
        if (infoDetail!=null){
            sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
            infoDetail =sharedPrefs.getString("userInfoDetailJson", "");
        }
        return infoDetail;
    }

    /**获取返佣费率**/
    public static  String getMakeMoney(Context context) {
        if (makeMoney==null){
            sharedPrefs  = context.getSharedPreferences("isLogin",MODE_PRIVATE);
            makeMoney =sharedPrefs.getString("makeMoney", "");
        }
        return makeMoney;
    }
    /***获取我的分润*/
    public static String getMyFenRun(Context context) {
        sharedPrefs = context.getSharedPreferences("isLogin",MODE_PRIVATE);
        infoDetail=sharedPrefs.getString("myFenRun","");
        return infoDetail;
    }

    /**退出登录，清除保存的用户信息*/
    public static void clearLoginInfo(Context mContext) {
        sharedPrefs = mContext.getSharedPreferences("isLogin",MODE_PRIVATE);
        // Removes every key in "isLogin": cookie, merchant number, name, ID and grade. The icon
        // and reminder values kept in the default preferences are left as they are.
        sharedPrefs.edit().clear().commit();// 清空所有信息

    }


    /**是否网络状态*/
    public static boolean isNetworkConnected(Context context) {
        // True only when an active network exists and reports CONNECTED. A null manager or no
        // active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**获取版本名称**/
    public  String getVersionName(Context context) {
        PackageInfo pi = null;
        String versionName = "";
        try {
            // Flags 0 asks only for basic package info. A lookup failure is logged, and the
            // initial empty string is returned.
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
          return  versionName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
    }

    /**设置备注*/
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**获取备注*/
    public String getRemark() {
        return remark;
    }

    /**设置公司图片*/
    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
        // Like the avatar setter, null clears only the cached field, and the stored icon stays for
        // getCompanyIcon to return.
        if (this.companyIcon != null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(companyIconKey, this.companyIcon).commit();
        }
    }

    /**获取公司图片*/
    public String getCompanyIcon() {
        if (companyIcon == null) {
            String Icon = PreferenceManager.getDefaultSharedPreferences(appContext).getString(companyIconKey, null);
            if (!TextUtils.isEmpty(Icon)) {
                return Icon;
            }
        }
        // Returns null when nothing is cached or stored, unlike the avatar getter's "0".
        return this.companyIcon;
    }

    /**友盟分享配置*/
    { PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Registers the QQ Zone keys alongside the WeChat keys above; UMShareAPI.get in onCreate
        // runs after both.
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Runs during construction, before onCreate, so getInstance returns this object from then
        // on.
        instance = this;
}
}
