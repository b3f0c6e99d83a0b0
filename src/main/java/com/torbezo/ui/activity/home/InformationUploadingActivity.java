/*
 * Lets a merchant see, replace and submit the photos needed for review. On start it takes the
 * merchant type from the intent flags and sets personal or enterprise labels. It then asks the
 * server which photos exist, marking each of seven slots uploaded or missing. Tapping a slot opens
 * a popup to take or pick a photo; the slot number travels from photoIndex through the camera or
 * gallery result to the file upload, whose returned path is saved under the slot's field name, and
 * the save reply sets the slot's flag. Submit checks the flags in a fixed order and, after a
 * confirm dialog, posts the merchant to the audit URL.
 */
package com.torbezo.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.callback.CallbackHolder;
import com.torbezo.callback.Task;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.MerchantAndShopBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.FileUtils;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ScreenUtils;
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
 * 资料上传界面。
 */
public class InformationUploadingActivity extends BaseActivity {
    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     */
    private String logTag = getClass().getSimpleName();
    @Bind(R.id.back)
    ImageView back;//返回
    @Bind(R.id.info)
    TextView info;//界面头

    @Bind(R.id.tv_user_card_icon)
    TextView tvUserCardIcon;//身份证照片的文字
    @Bind(R.id.ll_card_front)
    LinearLayout llCardFront;//身份证正面
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;//身份证正面
    @Bind(R.id.ll_card_reverse)
    LinearLayout llCardReverse;//身份证反面
    @Bind(R.id.iv_card_reverse)
    ImageView ivCardReverse;//身份证反面
    @Bind(R.id.ll_card_)
    LinearLayout llCard;//手持身份证照片
    @Bind(R.id.iv_card_)
    ImageView ivCard;//手持身份证照片

    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;//结算银行卡照片的文字
    @Bind(R.id.tv_card_business)
    TextView tvCardBusiness;//结算银行卡副标题
    @Bind(R.id.ll_card_business)
    LinearLayout llCardBusiness;//银行卡正面照
    @Bind(R.id.iv_card_business)
    ImageView ivCardBusiness;//银行卡正面照

    @Bind(R.id.tv_card_user_licence)
    TextView tvCardUserLicence;//银行卡背面照或开户许可证的文字
    /**
     * Slot 4: the bank card back for personal merchants and the opening certificate for enterprise
     * ones, as onPhotoUploaded and showUploadInformation decide by uploadType.
     */
    @Bind(R.id.ll_card_user_licence)
    LinearLayout llCardUserLicence;
    @Bind(R.id.iv_card_licence)
    ImageView ivCardLicence;

    @Bind(R.id.merchant_business)
    TextView merchantBusiness;//营业执照对应的文字
    @Bind(R.id.tv_merchant_icon)
    TextView tvMerchantIcon;//营业执照的说明文字
    /**
     * Slot 5, the business licence image; showUploadInformation fills it only for personal
     * merchants, and for enterprise ones setupLabels hides llMerchantBusiness.
     */
    @Bind(R.id.ll_merchant_business1)
    LinearLayout llMerchantBusiness1;
    @Bind(R.id.merchant_icon)
    ImageView merchantIcon;

    @Bind(R.id.ll_merchant_business)
    LinearLayout llMerchantBusiness;//隐藏营业执照的布局

    @Bind(R.id.company_dest)
    TextView companyDest;//公司形象照片对应的文字
    @Bind(R.id.tv_company_icon)
    TextView tvCompanyIcon;//公司门头照
    @Bind(R.id.ll_company_icon)
    LinearLayout llCompanyIcon;//公司门头照
    @Bind(R.id.company_icon)
    ImageView companyIcon;//公司门头照

    @Bind(R.id.tv_button_submit)
    Button tvButtonSubmit;//提交按钮

    /**
     * Holds the low two bits of the intent flags, so 0 to 3. Some checks test for 1 or 3 and
     * others for not 0 and not 2; over that range both pick the same enterprise branch.
     */
    private int uploadType;//判断点击的需要显示的文字 0、身份证和各种证，2是个体户各种证，都是显示个人需要上传的资质，剩下的为企业需要上传的资质

    /**
     * Written in onActivityResult just before uploadPhotoFile reads it: capturePath for the
     * camera, or the path FileUtils resolves from the gallery URI.
     */
    private String selectedImagePath;//选择的图片的本地路径

    /**
     * One flag per slot 0 to 6, written only through setUploadState from the server's data on load
     * and from each save's reply, and read by checkRequiredPhotos. For enterprise merchants the
     * two bank card flags stand for slots 3 and 4, the business licence and the opening
     * certificate.
     */
    private boolean idCardFrontUploaded = false;//是否上传身份证正面
    private boolean shopFrontUploaded = false;//是否上传公司门头照
    private boolean idCardHandsUploaded = false;//是否上传手持身份证照片
    private boolean bankCardFrontUploaded = false;//是否上传银行卡正面照
    private boolean bankCardBackUploaded = false;//是否上传银行卡反面照
    private boolean businessLicenseUploaded = false;//是否上传营业执照照片
    private boolean idCardBackUploaded = false;//是否上传身份证背面


    /**
     * Slot 0 to 6 of the photo being picked. It is set before the camera or gallery opens and
     * handed to the upload of the photo that comes back, whose replies fill that slot.
     */
    private int photoIndex;//区分点击的是哪个条目
    /**
     * Set by createImageFile to the file the camera is told to write into; onActivityResult reads
     * it to find the photo, so onSaveInstanceState keeps it across recreation.
     */
    private String capturePath;// 图片本地路径

    /**
     * The file handed to the camera in takePhoto; only that method reads it.
     */
    private File photoFile;

    @Bind(R.id.infomation_upload_view)
    View infomationUploadView;//选择照片的弹窗
    @Bind(R.id.ll_infomation_upload)
    LinearLayout lLInfomationUpload;//选择照片的容器布局

    /**
     * ButterKnife.bind must follow setContentView so the ids can be found, and must precede
     * setupLabels, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_upload);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        // A screen the system made anew while the camera was in front gets back where the photo
        // is and which slot it is for.
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
            photoIndex = savedInstanceState.getInt("photoIndex");
        }
        setupLabels();//设置标签
        // Runs after setupLabels because showUploadInformation picks fields and slots by the
        // uploadType that setupLabels sets.
        fetchUploadInformation();     //得到上传的资质
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys here must match the ones onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putString("capturePath", capturePath);
        outState.putInt("photoIndex", photoIndex);
    }

    /**
     * 根据intent设置标签
     **/
    private void setupLabels() {
        back.setVisibility(View.VISIBLE);
        info.setText("资料上传");
        // The merchant type comes in the intent flags rather than in an extra; for example, flags
        // 3 gives the enterprise labels. Bits the system adds to the flags are masked off.
        uploadType = getIntent().getFlags() & 3;//得到商户的类型，0、2位个人商户，其它为企业商户

        // Example: flags 5 give 5 & 3 = 1, so this enterprise branch; flags 6 give 2, the personal
        // one. Enterprise relabels slots 3, 4 and 6 and hides llMerchantBusiness, and its checks
        // in checkRequiredPhotos do not ask for slot 5.
        if (uploadType != 0 && uploadType != 2) {//企业
            tvUserCardIcon.setText("法人证件");
            tvUserCompany.setText("公司证件");
            llMerchantBusiness.setVisibility(View.GONE);
            companyDest.setText("公司形象");
            tvCardBusiness.setText("添加营业执照");
            tvCardUserLicence.setText("添加开户许可证");
            tvCompanyIcon.setText("添加公司门头照");
        } else {
            tvUserCardIcon.setText("身份证照片");
            tvUserCompany.setText("结算银行卡照片");
            llMerchantBusiness.setVisibility(View.VISIBLE);
            companyDest.setText("店铺形象照");
            tvCardBusiness.setText("添加银行卡正面照");
            tvCardUserLicence.setText("添加银行卡背面照");
            tvCompanyIcon.setText("添加店铺形象照");

        }
    }

    /**
     * 获取上传的资料信息
     */
    private void fetchUploadInformation() {
        // The reply arrives in handleResponse. A code of -1 is treated as success here and in
        // every other request of this screen; other codes show the server's msg.
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));

        new BaseHttpRequest(this, ApiUrls.uploadInformationUrl, params) {
            @Override
            public void handleResponse(String response, int flag) throws JSONException {
                LogUtils.log(logTag, response);
                // An empty or null reply is dropped without a message and leaves the slot flags as
                // they were, all false on first load, so submit stays blocked until photos are
                // added.
                if (response != null && !TextUtils.isEmpty(response)) {
                    MerchantAndShopBean bean = new Gson().fromJson(response, MerchantAndShopBean.class);
                    if (bean.getCode() == -1) {
                        MerchantAndShopBean.UploadInformationBean uploadInformation = bean.getUploadInformation();

                        if (uploadInformation != null) {
                            //显示获取到的资质图片
                            showUploadInformation(uploadInformation);
                        }
                    } else {
                        ToastUtils.show(InformationUploadingActivity.this, bean.getMsg());
                    }
                }
            }
        };
    }

    /**
     * 显示获取到的资质图片
     */
    private void showUploadInformation(MerchantAndShopBean.UploadInformationBean info) {
        // Each URL that TextUtils.isEmpty finds non-empty marks its slot uploaded and shows the
        // image; a null or empty one marks the slot missing and shows the prompt layout instead.
        // Every slot the branch covers is thus reset to the server's state on each call.
        String idCardFrontUrl = info.getIDCARD_FRONT();//身份证正面
        String idCardBackUrl = info.getIDCARD_BACK();//身份证反面
        String idCardHandsUrl = info.getIDCARD_HANDS();//手持身份证照
        String shopFrontUrl = info.getSHOP_FRONT();//公司门头照
        String businessLicenseUrl = info.getBUSINESS_LICENSE();//营业执照
        String bankCardBackUrl = info.getBANKCARD_BACK();//银行卡背面照
        String bankCardFrontUrl = info.getBANKCARD_FRONT();//银行卡正面照
        String openingCertificateUrl = info.getOPENING_CERTIFICATE();//开户许可证

        LogUtils.log(logTag, photoIndex + " 照片： " + openingCertificateUrl);


        if (!TextUtils.isEmpty(idCardFrontUrl)) {//判断图片是否为空
            setUploadState(0, true);
            showPhoto(llCardFront, ivCardFront, idCardFrontUrl);
        } else {
            setUploadState(0, false);
            showPhotoPlaceholder(llCardFront, ivCardFront);
        }

        if (!TextUtils.isEmpty(idCardBackUrl)) {

            setUploadState(1, true);
            showPhoto(llCardReverse, ivCardReverse, idCardBackUrl);
        } else {
            setUploadState(1, false);
            showPhotoPlaceholder(llCardReverse, ivCardReverse);
        }

        if (!TextUtils.isEmpty(idCardHandsUrl)) {
            setUploadState(2, true);
            showPhoto(llCard, ivCard, idCardHandsUrl);
        } else {
            setUploadState(2, false);
            showPhotoPlaceholder(llCard, ivCard);
        }
        // Slot 6 reads SHOP_FRONT for both merchant types.
        if (!TextUtils.isEmpty(shopFrontUrl)) {
            setUploadState(6, true);
            showPhoto(llCompanyIcon, companyIcon, shopFrontUrl);
        } else {
            setUploadState(6, false);
            showPhotoPlaceholder(llCompanyIcon, companyIcon);
        }


        // Slots 3 and 4 read different fields by type. Enterprise: BUSINESS_LICENSE goes to slot 3
        // and OPENING_CERTIFICATE to slot 4, and slot 5 is not touched, so its flag keeps its
        // value. Personal: BANKCARD_FRONT and BANKCARD_BACK go to slots 3 and 4, and
        // BUSINESS_LICENSE to slot 5.
        if (uploadType == 1 || uploadType == 3) {//企业商户

            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                setUploadState(3, true);
                showPhoto(llCardBusiness, ivCardBusiness, businessLicenseUrl);
            } else {
                setUploadState(3, false);
                showPhotoPlaceholder(llCardBusiness, ivCardBusiness);
            }

            if (!TextUtils.isEmpty(openingCertificateUrl)) {
                setUploadState(4, true);
                showPhoto(llCardUserLicence, ivCardLicence, openingCertificateUrl);
            } else {
                setUploadState(4, false);
                showPhotoPlaceholder(llCardUserLicence, ivCardLicence);
            }

        } else {//个人商户

            if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                setUploadState(3, true);
                showPhoto(llCardBusiness, ivCardBusiness, bankCardFrontUrl);
            } else {
                setUploadState(3, false);
                showPhotoPlaceholder(llCardBusiness, ivCardBusiness);
            }

            if (!TextUtils.isEmpty(bankCardBackUrl)) {
                setUploadState(4, true);
                showPhoto(llCardUserLicence, ivCardLicence, bankCardBackUrl);
            } else {
                setUploadState(4, false);
                showPhotoPlaceholder(llCardUserLicence, ivCardLicence);
            }

            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                setUploadState(5, true);
                showPhoto(llMerchantBusiness1, merchantIcon, businessLicenseUrl);
            } else {
                setUploadState(5, false);
                showPhotoPlaceholder(llMerchantBusiness1, merchantIcon);
            }

        }
        LogUtils.log(logTag, " " + uploadType);

    }


    /**
     * 显示照片
     **/
    private void showPhoto(LinearLayout promptLayout, ImageView imageView, String imageUrl) {
        // Hides the prompt and shows the image view, then leaves loading the URL to ImageLoader.
        promptLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(InformationUploadingActivity.this, imageUrl, imageView);
    }

    /**
     * 显示照片占位图
     **/
    private void showPhotoPlaceholder(LinearLayout promptLayout, ImageView imageView) {
        // Only visibility changes; the image view's content is left as it was.
        promptLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_card_front, R.id.rl_card_reverse, R.id.rl_card_, R.id.rl_card_business,
            R.id.rl_card_user_licence, R.id.rl_merchant_business1, R.id.rl_company_icon, R.id.tv_button_submit, R.id.back})
    public void onClick(View view) {
        // Maps each row to its slot number: 0 ID front, 1 ID back, 2 ID in hand, 3 and 4 the two
        // bank card or enterprise document rows, 5 business licence, 6 shop front. setUploadState,
        // onPhotoUploaded and showUploadInformation use the same numbers, so a change here must be
        // made in all of them.
        switch (view.getId()) {
            case R.id.rl_card_front://身份证正面
                showPhotoSourceDialog(0);
                break;
            case R.id.rl_card_reverse://身份证反面
                showPhotoSourceDialog(1);
                break;
            case R.id.rl_card_://手持身份证照片
                showPhotoSourceDialog(2);
                break;
            case R.id.rl_card_business://银行卡正面照
                showPhotoSourceDialog(3);
                break;
            case R.id.rl_card_user_licence://银行卡反面照
                showPhotoSourceDialog(4);
                break;
            case R.id.rl_merchant_business1://营业执照
                showPhotoSourceDialog(5);
                break;
            case R.id.rl_company_icon://公司门头照
                showPhotoSourceDialog(6);
                break;
            case R.id.tv_button_submit://提交按钮
                // Submit only checks flags; each photo was already uploaded and saved when it was
                // picked.
                checkRequiredPhotos();
                break;
            case R.id.back://返回
                finish();
                break;
        }
    }

    /**
     * 检查是否已上传必要的资料照片
     **/
    private void checkRequiredPhotos() {
        // Checks in a fixed order and reports just the first missing photo. Both merchant types
        // need slots 0, 1 and 2 first.
        if (!idCardFrontUploaded) {
            ToastUtils.show(this, "请添加身份证正面照");
        } else if (!idCardBackUploaded) {
            ToastUtils.show(this, "请添加身份证反面照");
        } else if (!idCardHandsUploaded) {
            ToastUtils.show(this, "请添加手持身份证照");
        } else {

            // Personal merchants also need slots 3, 4, 5 and 6.
            if (uploadType == 0 || uploadType == 2) {
                if (!bankCardFrontUploaded) {
                    ToastUtils.show(this, "请添加银行卡正面照");
                } else if (!bankCardBackUploaded) {
                    ToastUtils.show(this, "请添加银行卡反面照");
                } else if (!businessLicenseUploaded) {
                    ToastUtils.show(this, "请添加营业执照");
                } else if (!shopFrontUploaded) {
                    ToastUtils.show(this, "请添加店铺形象照");
                } else {
                    confirmSubmit();
                }
            } else {//企业
                // Enterprise merchants need slots 3, 4 and 6 but not 5; the messages name the
                // business licence and the opening certificate because those are what slots 3 and
                // 4 hold for this type.
                if (!bankCardFrontUploaded) {
                    ToastUtils.show(this, "请添加公司营业执照");

                } else if (!bankCardBackUploaded) {
                    ToastUtils.show(this, "请添加开户许可证");
                } else if (!shopFrontUploaded) {
                    ToastUtils.show(this, "请添加公司门头照");
                } else {
                    confirmSubmit();
                }
            }


        }

    }

    /**
     * 补充资料认证
     */
    private void submitUploadInformation() {
        // Posts the merchant number to the audit URL. On success it calls
        // MyApplication.finishOtherActivities with this screen and opens MainActivity with flags
        // 1; on failure it shows msg and posts finish() to run 2000 ms later.
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseHttpRequest(this, ApiUrls.shopAuditUrl, params, 1) {
            @Override
            public void handleResponse(String postResult, int flag) throws JSONException {
                LogUtils.log(logTag, postResult);
                if (postResult != null && !TextUtils.isEmpty(postResult)) {
                    JSONObject jsonObject = new JSONObject(postResult);
                    if (jsonObject.getInt("code") == -1) {
                        MyApplication.finishOtherActivities(InformationUploadingActivity.this);
                        Intent intent = new Intent(InformationUploadingActivity.this, MainActivity.class);
                        intent.setFlags(1);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(InformationUploadingActivity.this, jsonObject.getString("msg"));
                        Handler handler = new Handler();//2秒后关闭当前界面
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        };
    }

    /**
     * 确认提交审核
     */
    private void confirmSubmit() {
        // submitUploadInformation is called only from the task handed to this dialog.
        MyApplication.showConfirmDialog(InformationUploadingActivity.this, "确认提交资料？", "确认", "取消", new CallbackHolder(new Task() {
            @Override
            public void execute() {
                //提交
                submitUploadInformation();
            }
        }));
    }


    /**
     * 显示选择拍照或相册的弹窗
     */
    private void showPhotoSourceDialog(int slot) {


        // Each tap builds a new popup. The listeners capture slot, so the chosen photo goes to the
        // slot that was tapped.
        View popupContentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.take_photo_dialog, null);

        TextView takePhotoTextView = popupContentView.findViewById(R.id.tv_take_pic);
        TextView photoAlbumTextView = popupContentView.findViewById(R.id.tv_from_gallery);
        TextView cancelTextView = popupContentView.findViewById(R.id.tv_cancel);
        // Width is 60 less than ScreenUtils.screenWidth; the last argument makes the popup
        // focusable, so it takes key events such as back.
        final PopupWindow popupWindow = new PopupWindow(popupContentView, ScreenUtils.screenWidth - 60, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        PopupHelper.showBottomPopup(this, lLInfomationUpload, infomationUploadView, popupWindow);


        takePhotoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // takePhoto records the slot captured when this popup was built, then the popup
                // closes.
                takePhoto(slot);
                popupWindow.dismiss();
            }
        });

        photoAlbumTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhotoFromGallery(slot);
                popupWindow.dismiss();
            }
        });

        // Cancel only closes the popup; photoIndex changes only once a source is chosen.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 调用系统相机拍照获取图片
     */
    private void takePhoto(int slot) {
        // photoIndex is set first, even when permission is missing; in that case this method only
        // requests CAMERA and READ_EXTERNAL_STORAGE and starts no camera, so a later tap is
        // needed.
        photoIndex = slot;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can take the picture, nothing happens and no message is shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {

                }
                if (photoFile != null) {
                    // The camera gets a FileProvider content URI rather than a file path, and
                    // every app that can handle the intent is granted read and write on it so it
                    // can store the photo there.
                    Uri photoURI = FileProvider.getUriForFile(this, "com.torbezo.fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // Request code 1 selects the camera branch of onActivityResult.
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        } else {
            // The toast appears only when the camera permission was denied before; the request is
            // made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已经拒绝过一次", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);//444是requestCode
        }
    }

    /**
     * 从相册选择照片
     */
    private void pickPhotoFromGallery(int slot) {
        // The gallery needs only READ_EXTERNAL_STORAGE; when it is missing, the permission is
        // requested and the picker is not opened.
        photoIndex = slot;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 555);//555是requestCode
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 2 selects the gallery branch of onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 每次都调用创建一个唯一的文件名
     */
    private File createImageFile() throws IOException {
        // The name is JPEG_ plus the time to the second plus an underscore, and createTempFile
        // adds a generated part before .jpg, so two calls in the same second still get different
        // files. Setting capturePath here is what lets onActivityResult find the photo later.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        capturePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log(logTag, "返回");
        // The camera branch ignores data, since the photo was written to the EXTRA_OUTPUT file at
        // capturePath. Results other than RESULT_OK, such as a cancelled camera or picker, do
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedImagePath = capturePath;
            LogUtils.log(logTag, "拍照： " + selectedImagePath);
            //上传此文件
            uploadPhotoFile();
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picker returns a content URI in data, which FileUtils turns into a local path
            // for the upload.
            Uri photoUri = data.getData();
            selectedImagePath = FileUtils.getPathFromUri(InformationUploadingActivity.this, photoUri);
            LogUtils.log(logTag, "照片： " + selectedImagePath);

            uploadPhotoFile();
        }
    }

    /**
     * 设置各个条目的上传状态
     *
     * @param slot     条目序号
     * @param uploaded 是否已上传
     */
    private void setUploadState(int slot, boolean uploaded) {
        // Any slot other than 0 to 5, not just 6, sets shopFrontUploaded; for example
        // setUploadState(6, true) marks the shop front as done.
        if (slot == 0) {
            idCardFrontUploaded = uploaded;
        } else if (slot == 1) {
            idCardBackUploaded = uploaded;
        } else if (slot == 2) {
            idCardHandsUploaded = uploaded;
        } else if (slot == 3) {
            bankCardFrontUploaded = uploaded;
        } else if (slot == 4) {
            bankCardBackUploaded = uploaded;
        } else if (slot == 5) {
            businessLicenseUploaded = uploaded;
        } else {
            shopFrontUploaded = uploaded;
        }
        LogUtils.log(logTag, slot + "   " + uploaded);
    }

    /**
     * 保存上传的照片
     *
     * @param imagePath
     */

    private void saveUploadedPhoto(ImageView imageView, final String attachmentName, final String imagePath, final int photoIndex) {
        // The image is shown from imagePath before the server answers, while the slot flag follows
        // the reply, so on failure the image stays visible and the flag is cleared.
        ImageLoader.loadImage(InformationUploadingActivity.this, imagePath, imageView, 8);
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        // attachmentName is the field name the server stores the path under, and imagePath is the
        // path returned by the file upload, not a local file.
        params.put(attachmentName, imagePath);
        new BaseHttpRequest(this, ApiUrls.uploadInformationUrl, params, 1) {
            @Override
            public void handleResponse(String postResult, int flag) throws JSONException {
                LogUtils.log(logTag, " 保存照片:" + postResult);
                if (postResult != null && !TextUtils.isEmpty(postResult)) {
                    JSONObject jsonObject = new JSONObject(postResult);
                    if (jsonObject.getInt("code") == -1) {
                        // photoIndex is the slot this request was built for, not the one
                        // picked last.
                        setUploadState(photoIndex, true);

                    } else {
                        setUploadState(photoIndex, false);
                        ToastUtils.show(InformationUploadingActivity.this, jsonObject.getString("msg"));
                    }
                }
            }
        };
    }

    /**
     * 上传成功后调用
     *
     * @param imagePath
     */
    private void onPhotoUploaded(String imagePath, int photoIndex) {
        // The picked slot decides both which view pair flips and which field name is saved; slots 3
        // and 4 name the fields that showUploadInformation reads back for the merchant type.
        if (photoIndex == 0) {
            llCardFront.setVisibility(View.GONE);
            ivCardFront.setVisibility(View.VISIBLE);
            saveUploadedPhoto(ivCardFront, "idcardFront", imagePath, photoIndex);
        } else if (photoIndex == 1) {
            llCardReverse.setVisibility(View.GONE);
            ivCardReverse.setVisibility(View.VISIBLE);
            saveUploadedPhoto(ivCardReverse, "idcardBack", imagePath, photoIndex);
        } else if (photoIndex == 2) {
            llCard.setVisibility(View.GONE);
            ivCard.setVisibility(View.VISIBLE);
            saveUploadedPhoto(ivCard, "idcardHands", imagePath, photoIndex);
        } else if (photoIndex == 3) {
            llCardBusiness.setVisibility(View.GONE);
            ivCardBusiness.setVisibility(View.VISIBLE);
            // Example: uploadType 3 saves as businessLicense, the same name slot 5 uses for
            // personal merchants; uploadType 0 saves as bankcardFront.
            saveUploadedPhoto(ivCardBusiness, uploadType == 1 || uploadType == 3 ? "businessLicense" : "bankcardFront", imagePath, photoIndex);
        } else if (photoIndex == 4) {
            llCardUserLicence.setVisibility(View.GONE);
            ivCardLicence.setVisibility(View.VISIBLE);
            saveUploadedPhoto(ivCardLicence, uploadType == 1 || uploadType == 3 ? "openingCertificate" : "bankcardBack", imagePath, photoIndex);
        } else if (photoIndex == 5) {
            llMerchantBusiness1.setVisibility(View.GONE);
            merchantIcon.setVisibility(View.VISIBLE);
            saveUploadedPhoto(merchantIcon, "businessLicense", imagePath, photoIndex);
        } else {
            llCompanyIcon.setVisibility(View.GONE);
            companyIcon.setVisibility(View.VISIBLE);
            saveUploadedPhoto(companyIcon, "shopFront", imagePath, photoIndex);
            // Slot 6 also hands the server path to the application instance, whatever the save
            // reply turns out to be.
            MyApplication.getInstance().setCompanyIcon(imagePath);
        }
    }

    /**
     * 上传文件主方法
     */
    private void uploadPhotoFile() {
        // The slot is copied before the request, so if photoIndex changes while the upload runs,
        // the reply still goes to the photo's own slot.
        final int slot = photoIndex;
        Map<String, String> params = new HashMap<String, String>();
        params.put("fileType", "3");
        new BaseHttpRequest(this, ApiUrls.fileUploadUrl, params, FileUtils.getInstance().getFile(selectedImagePath)) {
            @Override
            public void handleResponse(String postResult, int flag) throws JSONException {
                LogUtils.log(logTag, postResult);
                if (postResult != null && !TextUtils.isEmpty(postResult)) {
                    JSONObject jsonObject = new JSONObject(postResult);
                    // On success the server's filePath, not the local path, goes on to
                    // onPhotoUploaded; on failure msg is shown and the slot keeps its previous
                    // state and view.
                    if (jsonObject.getInt("code") == -1) {
                        onPhotoUploaded(jsonObject.getString("filePath"), slot);
                    } else {
                        ToastUtils.show(InformationUploadingActivity.this, jsonObject.getString("msg"));

                    }
                }
            }
        };
    }


}
