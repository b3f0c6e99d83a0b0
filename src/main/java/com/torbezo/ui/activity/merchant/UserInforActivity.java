/*
 * Shows the merchant's profile and lets them change the avatar or complete real-name verification.
 * The display starts from values held by MyApplication and from the avatar URL passed in the
 * Intent. The avatar row opens a popup offering the camera (request 1) or the gallery (request 2).
 * The chosen image path goes to uploadIcon, and the server filePath it gets back is then posted by
 * uploadAvatarUrl. The name row is clickable only while the user is unverified and starts
 * verification with request 3, whose result updates the rows. Leaving through back returns iconUrl
 * under "avatarUrl".
 */
package com.torbezo.ui.activity.merchant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.FileUtils;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.StringUtils;
import com.torbezo.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 个人中心界面，但个人信息中
 */
public class UserInforActivity extends BaseActivity
    implements View.OnClickListener {
  private ImageView userIconView,      backButton,iconPreview;
  private TextView  nameText,          idCardText,      infoTitle;
  private View      idCardDivider,     userInfoDivider;
  private LinearLayout userInfoLayout;
  private RelativeLayout changePwdRow, nameRow,         idCardRow, iconRow;
  /**
   * iconUrl holds the incoming avatar URL until an image is picked, and then the local file path
   * of that image; finishWithResult returns whatever it holds.
   */
  private String logTag,iconUrl;
  /**
   * Set by createImageFile and read when the camera returns, because a capture with EXTRA_OUTPUT
   * may return no image data in its Intent.
   */
  private String    photoPath;
  private File      photoFile;
  private Map<String, Object> requestParams = new HashMap<String, Object>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_infor);
    MyApplication.activities.add(this);
    logTag = getClass().getSimpleName();
    // The camera's file path outlives the screen being recreated while the camera is in front.
    if (savedInstanceState != null) {
      photoPath = savedInstanceState.getString("photoPath");
    }
    initViews();
    setListeners();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with the restore in onCreate; the value is null when no photo has been started.
    outState.putString("photoPath", photoPath);
  }

  /**
   * 初始化控件,取出当前登陆账户的名字和身份证号,都为空则未实名认证
   */
  public void initViews() {
    userInfoLayout = findViewById(R.id.ll_user_info);
    userInfoDivider = findViewById(R.id.view_user_info);
    changePwdRow = findViewById(R.id.rl_userInfo_changePwd);
    iconRow = findViewById(R.id.rl_user_icon);
    idCardRow = findViewById(R.id.user_rl_idcard);
    nameRow = findViewById(R.id.user_rl_name);
    nameText = findViewById(R.id.tv_userinfo_name);
    idCardText = findViewById(R.id.tv_userinfo_idCard);
    backButton = findViewById(R.id.back);
    userIconView = findViewById(R.id.iv_user_icon);
    infoTitle = findViewById(R.id.info);
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(this);
    infoTitle.setText("个人信息");

    String realName = MyApplication.getRealName(this);
    String idCardNo = MyApplication.getIdCardNo(this);
    // The user counts as unverified only when both values are empty. If either is set, the
    // verified branch shows both, passing the range from 1 to the full name length to maskRange.
    if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(idCardNo)) {
      /**** 隐藏身份证认证条目 *****/
      idCardRow.setVisibility(View.GONE);
      nameText.setText("未实名");
    } else {
      idCardRow.setVisibility(View.VISIBLE);
      nameText.setText(StringUtils.maskRange(realName, 1, realName.length()));
      idCardText.setText(StringUtils.maskIdCard(idCardNo));
    }

    /**** 从传过来的值对头像进行展示 *****/
    iconUrl = getIntent().getStringExtra("userIcon");
    // A missing or empty extra falls back to the bundled default image.
    if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
      ImageLoader.loadImage(this, iconUrl,
          userIconView);
    } else {
      ImageLoader.loadImage(this, R.mipmap.mine_touxiang_default_mzg,
          userIconView);
    }
  }

  /**
   * Must run after initViews, because it decides from the name text that initViews set. Only the
   * "未实名" text makes the name row clickable, so a verified user cannot start verification from
   * here.
   */
  public void setListeners() {
    changePwdRow.setOnClickListener(this);
    iconRow.setOnClickListener(this);
    if (nameText.getText().toString().contains("未实名")) {
      nameRow.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    if (null == v) {
      return;
    }
    // The request codes used here and in the photo helpers (1 camera, 2 gallery, 3 verification)
    // are what onActivityResult dispatches on.
    switch (v.getId()) {
      case R.id.back:
        finishWithResult();
        break;
      case R.id.rl_userInfo_changePwd:
        Intent intentCp = new Intent(UserInforActivity.this,
            ChangeLoginPwdActivty.class);
         startActivity(intentCp);
        break;
      case R.id.rl_user_icon:
        showPhotoDialog();
        break;
      case R.id.user_rl_name:
        Intent intent = new Intent(UserInforActivity.this,
            UserRenZhengActivity.class);
        intent.setFlags(1);
        startActivityForResult(intent, 3);
        break;
    }
  }

  /**
   * 打开相册或者拍照
   */
  private void showPhotoDialog() {
    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
    View view_photo = inflater.inflate(R.layout.take_photo_dialog, null);
    TextView takePic = view_photo.findViewById(R.id.tv_take_pic);
    TextView fromGallery = view_photo
        .findViewById(R.id.tv_from_gallery);
    TextView cancel = view_photo.findViewById(R.id.tv_cancel);
    // The last argument makes the popup focusable, so it takes key and touch focus while shown.
    // Each option dismisses it after acting.
    final PopupWindow popupWindow = new PopupWindow(view_photo,
        ScreenUtils.screenWidth - 60, ViewGroup.LayoutParams.WRAP_CONTENT,
        true);
    PopupHelper.showBottomPopup(this, userInfoLayout, userInfoDivider,
        popupWindow);
    takePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takePhoto();
        popupWindow.dismiss();
      }
    });
    fromGallery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pickFromGallery();
        popupWindow.dismiss();
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
  }

  /**
   * 拍照
   */
  private void takePhoto() {
    //激活相机
     if (ContextCompat.checkSelfPermission(this,
              Manifest.permission.CAMERA)
              == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
              this,
              Manifest.permission.READ_EXTERNAL_STORAGE)
              == PackageManager.PERMISSION_GRANTED) {
    // Reached only when both camera and storage read permissions are granted. Otherwise the else
    // branch asks for both under request code 444. If no app resolves the capture intent, nothing
    // happens.
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (intent.resolveActivity(getPackageManager()) != null) {

    /* 创建保存照片的文件 */
      try {
        // An IOException here is ignored; the camera is launched only if photoFile is non-null.
        photoFile = createImageFile();
      } catch (IOException ex) {
      }
      if (photoFile != null) {        /**将文件导出,创建uri并添加到intent中 *****/
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            Uri photoURI
                = FileProvider.getUriForFile(this,
                                               "com.torbezo.fileprovider",
                                               photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
          /* 允许读写 *****/
        List<ResolveInfo> resInfoList = getPackageManager()
            .queryIntentActivities(intent,
                                   PackageManager.MATCH_DEFAULT_ONLY);
        // Read and write access to the URI is granted to every app that can handle the capture
        // intent, since the camera app writes into this app's file through it.
        for (ResolveInfo resolveInfo : resInfoList) {
          grantUriPermission(resolveInfo.activityInfo.packageName,
              photoURI,
              Intent.FLAG_GRANT_WRITE_URI_PERMISSION
              | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
                //启动相机
        startActivityForResult(intent, 1);
      }
     }
     } else {
      /** 申请权限 *****/
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                      Manifest.permission.CAMERA)) {
              // shouldShowRequestPermissionRationale is true after an earlier camera refusal, so
              // the toast appears only on a repeat request.
              Toast.makeText(this,
                             "您已经拒绝过一次",
                             Toast.LENGTH_SHORT).show();
          }
      ActivityCompat.requestPermissions(this,
                                              new String[]{Manifest.permission.CAMERA,
                                              Manifest.permission.READ_EXTERNAL_STORAGE},
                                              444);
      }
  }

  /**
   * 从相册中获取照片
   */
  private void pickFromGallery() {
    //Create an Intent with action as ACTION_PICK
    if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      // The gallery needs only read permission; without it, the else branch asks under request
      // code 555. The picked image's content URI returns to onActivityResult under request 2.
      Intent intent = new Intent(Intent.ACTION_PICK, null);

      // Sets the type as image/*. This ensures only components of type image are selected
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          "image/*");
      // Launching the Intent
      startActivityForResult(intent, 2);
    } else {
      ActivityCompat.requestPermissions(this,
                                              new String[]{
                                              Manifest.permission.READ_EXTERNAL_STORAGE},
                                              555);
    }
  }

  /**
   * 创建图片文件,并给全局变量photoPath赋值,图片的路径
   */
  private File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
        .format(new Date());
    // Names follow "JPEG_yyyyMMdd_HHmmss_". createTempFile adds random digits before ".jpg", so
    // two photos taken in the same second still get separate files in the app's external Pictures
    // folder.
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(imageFileName, /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */);

    // Setting photoPath here is what lets the camera result find the file later.
    photoPath = image.getAbsolutePath();
    return image;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The three checks are independent ifs. Requests 1 and 2 upload only on RESULT_OK, while
    // request 3 acts whenever data is non-null.
    if (requestCode == 1
        && resultCode == RESULT_OK) {
      // The camera wrote straight to the file created earlier, so the path comes from photoPath,
      // not from data.
      iconUrl = photoPath;
      LogUtils.log(logTag, " upLoadIcon  REQUEST_TAKE_PHOTO");
      uploadIcon();
    }
    if (requestCode == 2
          && resultCode == RESULT_OK) {
      Uri imageUri = data.getData();
      LogUtils.log(logTag, imageUri + "   相册");
      // The gallery's content URI is turned into a file path because uploadIcon reads the file
      // named by iconUrl.
      iconUrl = FileUtils.getPathFromUri(this, imageUri);

      uploadIcon();
    }
    if (data != null && requestCode==3) {
      idCardRow.setVisibility(View.VISIBLE);
      if (idCardDivider != null) {
        idCardDivider.setVisibility(View.VISIBLE);
      }
      String name = data.getStringExtra("name");
      String idCard = data.getStringExtra("idCard");
      nameText.setText(StringUtils.maskRange(name, 1, name.length()));
      idCardText.setText(StringUtils.maskIdCard(idCard));
      // The listener from setListeners remains, but an unclickable row no longer fires it, so
      // verification cannot be started again.
      nameRow.setClickable(false);
      MyApplication.saveRealNameAndIdCard(this, name, idCard);
    }
  }

  /**
   * 上传头像，返回该图片在服务器上的路径===filePath
   */
  private void uploadIcon() {
    // Sends the file at iconUrl with fileType "2"; the anonymous subclass's handleResponse
    // receives the reply.
    Map paramsMap = new HashMap<>();
    paramsMap.put("fileType", "2");
    new BaseHttpRequest(this,
        ApiUrls.fileUploadUrl,
        paramsMap,
        FileUtils.getInstance().getFile(iconUrl)) {
      @Override
      public void handleResponse(String response, int statusCode)
              throws JSONException {
        LogUtils.log(logTag, response);
        if (response != null && !TextUtils.isEmpty(response)) {
          JSONObject rjson = new JSONObject(response);
          int result = rjson.getInt("code");
          // A code of -1 is handled as success: filePath from the reply goes on to
          // uploadAvatarUrl, and any other code shows the reply's msg. A null or empty reply does
          // nothing, and malformed JSON throws out of handleResponse.
          if (result == -1) {
            String filePath = rjson.getString("filePath");
            uploadAvatarUrl(filePath);
          } else {
            String msg = rjson.getString("msg");
            ToastUtils.show(UserInforActivity.this, msg);
          }
        }
      }
    };
  }

  /**
   * 将头像的网络地址上传至服务器
   */
  private void uploadAvatarUrl(String avatarUrl) {
    // The new avatar is shown before the server has stored its URL and stays shown if that call
    // fails. iconUrl is not changed here, so the screen's result still carries the local path.
    ImageLoader.loadImage(this, avatarUrl, userIconView);
    Map paramsMap = new HashMap<>();
    paramsMap.put("merchantNo", MyApplication.getMerchantNo(this));
    paramsMap.put("avatarUrl", avatarUrl);
    new BaseHttpRequest(this, ApiUrls.avatarUrl, paramsMap, 1) {
      @Override
      public void handleResponse(String response, int statusCode)
              throws JSONException {
        LogUtils.log(logTag, response);
        if (response != null && !TextUtils.isEmpty(response)) {
          JSONObject rjson = new JSONObject(response);
          int result = rjson.getInt("code");
          // Uses the same code convention as uploadIcon: only a code other than -1 shows a toast
          // with msg.
          if (result != -1) {
            String msg = rjson.getString("msg");
            ToastUtils.show(UserInforActivity.this, msg);
          }
        }
      }
    };
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed here, so the screen closes through finishWithResult just as it does
    // for the back arrow.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      finishWithResult();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  /**退出时携带数据*/
  private void finishWithResult(){
    Intent intent =new Intent();
    intent.putExtra("avatarUrl",iconUrl);
    // The result code is RESULT_CANCELED even though the avatar extra is attached, so a caller
    // must read data regardless of resultCode.
    setResult(RESULT_CANCELED,intent);
    finish();
  }
  }
