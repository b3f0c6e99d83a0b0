/*
 * Shows the merchant's invitation card: a QR code of a share link, the number of invited friends,
 * and the referrer phone and activation code. It also offers buttons that share the card to WeChat
 * friends, WeChat Moments or QQ. onCreate resolves the views, requests the invite data with the
 * merchant number, then attaches click handling. The response fills the QR image and the count and
 * stores totalCount, which the details button checks later. Sharing takes a bitmap of shareLayout
 * from its drawing cache and hands it to the Umeng share SDK, whose outcome comes back through
 * shareListener and onActivityResult.
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.activity.find.YaoQingListActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backicon;
    private LinearLayout friendsLayout;
    private LinearLayout friendQuanLayout;
    private LinearLayout qqLayout;
    private String logTag = getClass().getSimpleName();
    private TextView inviteHintText;
    private TextView moneyText;
    private ImageView qrCodeView;
    private RelativeLayout shareLayout;
    private TextView detailsText;
    /**
     * Stays null until a successful response arrives; onClick treats null the same as "0".
     */
    private String totalCount;   //邀请的好友总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_makemoney);
        MyApplication.activities.add(this);
        // Must run first: the request callback and the click handlers use the view fields it
        // fills.
        initViews();
        loadInviteInfo();   //请求接口
        bindClickListeners();
    }

    /**
     * 点击事件
     */
    private void bindClickListeners() {
        friendsLayout.setOnClickListener(this);
        friendQuanLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        backicon.setOnClickListener(this);
        detailsText.setOnClickListener(this);
    }

    /**
     * 加载邀请好友信息
     */
    private void loadInviteInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The merchant number from MyApplication is the only request parameter.
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.shareUrl, params) {
            @Override
            public void handleResponse(String result, int code) throws JSONException {
                LogUtils.log(logTag, result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of -1 is handled as success; any other code shows the server's msg as
                    // a toast.
                    if (jsonObject.getInt("code") == -1) {
                        String shareUrl = jsonObject.getString("shareUrl"); //生成二维码跳转的链接
                        Bitmap qrCodeBitmap = null;
                        // If encoding fails, the stack trace is printed and a null bitmap is set
                        // on qrCodeView.
                        try {
                            qrCodeBitmap = com.obrino.library.zxing.qrcode.QrCodeUtils.encodeQrCode(shareUrl);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        qrCodeView.setImageBitmap(qrCodeBitmap);

                        totalCount = jsonObject.getString("totalCount");  //邀请的好友总数
                        // The count is compared as text, so only the exact string "0" selects the
                        // not-yet-invited wording; for example, "3" shows 3 with the
                        // already-invited hint.
                        if (!totalCount.equals("0")) {
                            moneyText.setText(totalCount);
                            inviteHintText.setText("您已邀请好友");
                        }else {
                            moneyText.setText("0");
                            inviteHintText.setText("您尚未邀请好友");
                        }

                        // Keeps caching on for shareLayout so that shareToPlatform can read a
                        // bitmap of the layout through getDrawingCache.
                        shareLayout.setDrawingCacheEnabled(true);
                    } else {
                        ToastUtils.showToast(InviteActivity.this, jsonObject.getString("msg"));
                    }
                }
            }
        };
    }

    private void initViews() {
        setStatusBarColor(this, R.color.color_invite);
        backicon = findViewById(R.id.back);
        backicon.setVisibility(View.VISIBLE);
        qrCodeView = findViewById(R.id.iv_makemoney_code);
        friendsLayout = findViewById(R.id.ll_makemoney_friends);
        friendQuanLayout = findViewById(R.id.ll_makemoney_friendQuan);
        qqLayout = findViewById(R.id.ll_makemoney_qq);
        shareLayout = findViewById(R.id.ll_fenxiang);
        LinearLayout titleLayout = findViewById(R.id.ll_title);
        TextView infoTitle = findViewById(R.id.info);
        detailsText = findViewById(R.id.tv_details);
        inviteHintText = findViewById(R.id.yaoqin_tv);
        moneyText = findViewById(R.id.yaoqin_money);

        TextView phoneText = findViewById(R.id.tv_makemoney_tel);
        TextView idText = findViewById(R.id.tv_makemoney_userId);

        // The phone comes from MyApplication.getPhone, and the merchant number from getMerchantNo
        // is shown as the activation code.
        phoneText.setText("推荐人手机号：" + MyApplication.getPhone(this));
        idText.setText("激活码：" + MyApplication.getMerchantNo(this));

        infoTitle.setText("邀请好友");
        titleLayout.setBackgroundResource(android.R.color.transparent);

        // Restyles the placeholder count text from the layout with
        // MyApplication.buildSizedColorText; a successful response later replaces it with plain
        // text.
        String money = moneyText.getText().toString();
        moneyText.setText(MyApplication.buildSizedColorText(this, money, 0, money.length() - 1, 62, R.color.white));
        shareLayout.setDrawingCacheEnabled(true);
    }


    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_details:    //查看邀请明细
                // Opens the invite list only after a successful response has reported a count
                // other than "0". Before any response arrives, totalCount is null and the toast is
                // shown instead.
                if (totalCount == null || totalCount.equals("0")) {
                    ToastUtils.showToast(this, "您尚未邀请好友");
                } else {
                    Intent yaoQingIntent = new Intent(this, YaoQingListActivity.class);
                    yaoQingIntent.setFlags(2);
                    startActivity(yaoQingIntent);
                }
                break;

            case R.id.ll_makemoney_friends:  //微信好友
                shareToPlatform(friendsLayout, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_makemoney_qq:      //qq好友
                shareToPlatform(qqLayout, SHARE_MEDIA.QQ);
                break;
            case R.id.ll_makemoney_friendQuan:  //微信朋友圈
                shareToPlatform(friendQuanLayout, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void shareToPlatform(LinearLayout Layout, SHARE_MEDIA platform) {
        // The tapped button is disabled for 3000 ms so that repeated taps start only one share;
        // for example, a tap at 0 ms re-enables that button at 3000 ms, while the other share
        // buttons stay clickable.
        Layout.setClickable(false);
        final LinearLayout finalLayout = Layout;
        new Handler().postDelayed(new Runnable() {   //防止快速点击造成多个分享操作
            public void run() {
                finalLayout.setClickable(true);
            }
        }, 3000);

        // The shared image is the current drawing-cache bitmap of shareLayout, which initViews and
        // the response callback keep enabled.
        UMImage image =
                new UMImage(this, shareLayout.getDrawingCache());
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // The second assignment replaces the first, so QUALITY is the style that remains; the
        // image is encoded as PNG.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;

        // The outcome of the share arrives later in shareListener.
        new ShareAction(this).setPlatform(platform)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享接口回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when a share starts; only the outcome callbacks below show toasts.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功则
            Log.d("plat", "platform" + platform);
            Toast.makeText(InviteActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的时候回调
            Toast.makeText(InviteActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The error may arrive without a throwable, so its message is logged only when one is
            // given.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的时候回调
            Toast.makeText(InviteActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 记得在Activity执行回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that the SDK can finish shares that
        // return through another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
