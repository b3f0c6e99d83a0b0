/*
 * Base screen for topping up a phone: a subclass supplies only the charge type, and this class
 * loads the packages for it, checks the number and starts payment. onCreateView binds the views,
 * attaches the grid adapter, prefills the number and starts a location lookup and a package load,
 * and only then adds listeners. The lookup in queryPhoneInfo sets phoneInfo, which decides whether
 * grid taps may select a package. Taps fill selectedPositions, which is shared with the adapter,
 * and the order fields. submitOrder checks the number and the selection again and passes them to
 * PayActivity, and the contact picker can replace the number.
 */
package com.torbezo.ui.fragment.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrino.library.zxing.view.PhoneEditText;
import com.torbezo.R;
import com.torbezo.adapter.GridViewHuaFeiMaAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.SetMealBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.publicact.PayActivity;
import com.torbezo.utils.PrefsHelper;
import com.torbezo.utils.ScreenUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [手机充值]
 *
 */
public abstract class BaseChongFragment extends BaseFragment {

    /**
     * These five views are assigned by the generated ViewBinder and set back to null by
     * ButterKnife.unbind in onDestroyView().
     */
    @Bind(R.id.huefei_edit)
    PhoneEditText huefeiEdit;
    @Bind(R.id.huefei_tv1)
    TextView huefeiTv;
    @Bind(R.id.grid_view1)
    GridView gridView1;
    @Bind(R.id.erweima_ok1)
    Button erweimaOk1;
    @Bind(R.id.huefei_iv1)
    ImageView huefeiIv;
    /**
     * Built over packageList and selectedPositions; the code changes those lists in place and then
     * calls notifyDataSetChanged here to redraw the grid.
     */
    private GridViewHuaFeiMaAdapter adapter;
    /**
     * Copied from the tapped package and sent by submitOrder as extras. An edit clears the
     * selection but not these fields, so submitOrder's selection check is what keeps old values
     * from being sent.
     */
    private String orderAmount;
    private String orderPrice;
    private String orderName;
    /**
     * Filled in place and never reassigned, so the adapter keeps reading the same list; a response
     * with no packages leaves it unchanged.
     */
    private List<SetMealBean.PackagesBean> packageList = new ArrayList<>();
    /**
     * Set by each queryPhoneInfo response, empty when the number is not supported. The cached
     * label read in loadPhoneInfo goes into a local variable and leaves this field empty until
     * the lookup there answers.
     */
    private String phoneInfo = "";
    /**
     * Holds at most one grid position, since a tap clears the list before adding; empty means no
     * package is chosen.
     */
    private  List<Integer> selectedPositions=new ArrayList<>();

    /**
     * Views are bound before anything touches them. The TextWatcher is attached in initListeners() last, so
     * the number prefilled by loadPhoneInfo does not clear the selection or trigger a second
     * lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.huafei_view, null);
        ButterKnife.bind(this, view);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initAdapter();
        loadPhoneInfo();
        initListeners();
        return view;
    }

    /**
     * Sent as chargeType when loading packages and as the orderType extra to PayActivity.
     */
    protected abstract int getChargeType();

    private void initListeners() {
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps do nothing until a lookup has answered with a non-empty location, so a
                // number the server rejects cannot get a package.
                if(!TextUtils.isEmpty(phoneInfo)){
                    selectedPositions.clear();
                    selectedPositions.add(position);
                    orderAmount = packageList.get(position).getCHARGE_AMOUNT();
                    orderPrice = packageList.get(position).getPRICE();
                    orderName = packageList.get(position).getCHARGE_AMOUNT_NAME();
                    updateSubmitButton();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        huefeiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the chosen package, even an edit that leaves the number
                // complete.
                selectedPositions.clear();
                adapter.notifyDataSetChanged();
                // This tests the raw text for 13 characters, while updateSubmitButton and
                // submitOrder test getPhoneText() for 11. Only a length of 13 starts a lookup; any
                // other length hides the label and greys the button.
                if (s.length() == 13) {
                    huefeiTv.setVisibility(View.VISIBLE);
                    // The account's own number is labelled 默认号码( and any other number gets its
                    // contact name or 不在通讯录 followed by (; queryPhoneInfo adds the location and
                    // the closing bracket.
                    if (huefeiEdit.getPhoneText().equals(MyApplication.getPhone(getActivity()))) {
                        queryPhoneInfo("默认号码(");
                    } else {
                        queryPhoneInfo(lookupContactName(huefeiEdit.getPhoneText()) + "(");
                    }
                    // The selection was cleared above, so on this path the button always ends up
                    // grey.
                    updateSubmitButton();
                } else {
                    huefeiTv.setVisibility(View.INVISIBLE);
                    erweimaOk1.setBackgroundResource(R.drawable.button_shape_g6);
                }
            }
        });
    }

    /**
     * 根据选择金额和输入的手机号码是否正确更新按钮颜色显示
     */
    private void updateSubmitButton() {
        // Example: a complete number and one tapped package give button_shape_y2, while a missing
        // digit or no selection gives button_shape_g6. The colour only signals, since submitOrder
        // checks again.
        if (huefeiEdit.getPhoneText().length()==11 && selectedPositions.size()>0) {
            erweimaOk1.setBackgroundResource(R.drawable.button_shape_y2);
        }else{
            erweimaOk1.setBackgroundResource(R.drawable.button_shape_g6);
        }
    }

    /**
     * 查询填充手机号码与对应的归属地
     */
    public void loadPhoneInfo() {
        // The number must be in the editor first, because both lookups below read getPhoneText().
        fillPhoneNumber(MyApplication.getPhone(getActivity()));
        String phoneInfo = PrefsHelper.getString(getActivity(),"phoneInfo","");
        if(huefeiTv !=null){
            // A cached label from an earlier lookup is shown until the number is looked up again,
            // labelled as the watcher in initListeners() labels it.
            if(phoneInfo !=null && !TextUtils.isEmpty(phoneInfo)){
                huefeiTv.setVisibility(View.VISIBLE);
                huefeiTv.setText(phoneInfo);
                queryPhoneInfo(huefeiEdit.getPhoneText().equals(MyApplication.getPhone(getActivity())) ? "默认号码(" : lookupContactName(huefeiEdit.getPhoneText()) + "(");
            }else{
                // Without a cached label the lookup uses the default-number label, even when the
                // editor holds a saved tel other than the account number.
                queryPhoneInfo("默认号码(");
            }
        }
        // Packages are requested for the number now in the editor; nothing in this class reloads
        // them when the number changes.
        loadPackages();


    }

    /**
     * 获取充值套餐列表
     */
    public void loadPackages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("chargeType",""+this.getChargeType());
        map.put("phone",huefeiEdit.getPhoneText());
        new BaseHttpRequest(getActivity(),ApiUrls.packagesUrl,map) {

            @Override
            public void handleResponse(String result, int requestId) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                // A code of -1 takes the data path here, as it does in queryPhoneInfo; any other
                // code shows the server's msg as a toast.
                if (code == -1) {
                    Gson gson = new Gson();
                    SetMealBean setmealBean = gson.fromJson(result, SetMealBean.class);
                    List<SetMealBean.PackagesBean> packages = setmealBean.getPackages();
                    // An empty list keeps the previous packages and shows nothing.
                    if (packages.size()>0) {
                        packageList.clear();
                        packageList.addAll(packages);
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast(getActivity(), jsonObject.getString("msg"));
                }
            }
        };

    }

    /**
     * 查询手机号码归属地
     * @param str
     */
    private void queryPhoneInfo(final String str){
        // str is the label prefix ending in '('; with str 默认号码( and a phoneInfo of X, the label
        // reads 默认号码(X).
        HashMap<String,String> map  = new HashMap<>();
        map.put("phone", huefeiEdit.getPhoneText());

        new BaseHttpRequest(getActivity(),ApiUrls.phoneInfoUrl,map) {
            @Override
            public void handleResponse(String result, int requestId) throws JSONException {
                // The screen may have been left, and its views unbound, before the answer.
                if (huefeiTv == null) return;
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == -1) {
                    huefeiTv.setVisibility(View.VISIBLE);
                    phoneInfo = jsonObject.getString("phoneInfo");
                    // Stored under tel, the key that fillPhoneNumber reads to prefill the editor.
                    PrefsHelper.putString2(getActivity(),"tel", huefeiEdit.getPhoneText());
                    if (!TextUtils.isEmpty(phoneInfo)) {
                        huefeiTv.setText(str + phoneInfo + ")");
                        // The label shown is also cached under phoneInfo, where loadPhoneInfo
                        // reads it the next time the view is created.
                        PrefsHelper.putString2(getActivity(),"phoneInfo", str + phoneInfo + ")");
                    }else{
                        huefeiTv.setText("暂不支持此手机号充值");
                        PrefsHelper.putString2(getActivity(),"phoneInfo", "暂不支持此手机号充值)");
                    }
                } else {
                    // Clearing phoneInfo blocks grid taps until a later lookup answers with a
                    // location.
                    phoneInfo = "";
                    huefeiTv.setText("暂不支持此手机号充值");
                    PrefsHelper.putString2(getActivity(),"phoneInfo", "暂不支持此手机号充值)");
                    ToastUtils.showToast(getActivity(), jsonObject.getString("msg"));
                }
            }
        };
    }


    /**
     * 绑定套餐适配器
     */
    private void initAdapter() {
        // Runs before loadPhoneInfo, so the package response finds the adapter already set.
        adapter = new GridViewHuaFeiMaAdapter(getActivity(), packageList,selectedPositions,0);
        gridView1.setAdapter(adapter);
    }

    /**
     * 填充手机号码和归属地
     *
     * @param phone
     */
    private void fillPhoneNumber(String phone) {
        // Does nothing while any of the needed views is unbound.
        if (huefeiEdit == null || huefeiIv == null || erweimaOk1 == null) return;
        // Only an 11-character account number prefills the editor, and a saved tel then takes its
        // place; any other length only greys the button.
        if (phone.length() == 11) {
            String tel = PrefsHelper.getString(getActivity(),"tel", "");
            if(tel !=null && !TextUtils.isEmpty(tel)){
                huefeiEdit.setText(tel);
            }else{
                huefeiEdit.setText(phone);
            }
            // Puts the cursor after the last character.
            huefeiEdit.setSelection(huefeiEdit.getText().length());
            // Matches the button colour to whether a package is already chosen.
            if (selectedPositions.size() <= 0) {
                erweimaOk1.setBackgroundResource(R.drawable.button_shape_g6);
            } else {
                erweimaOk1.setBackgroundResource(R.drawable.button_shape_y2);
            }
        } else {
            erweimaOk1.setBackgroundResource(R.drawable.button_shape_g6);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after super has closed any progress dialog; the request callbacks
        // and the re-enable timer check for those nulls.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.erweima_ok1, R.id.huefei_iv1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.erweima_ok1:
                submitOrder();
                break;
            case R.id.huefei_iv1:
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                // Request code 0 is the one handled by case 0 in onActivityResult(int, int, Intent).
                startActivityForResult(intent, 0);
                break;


        }
    }

    /**
     * 添加手机联系人
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                // 取得联系人名字和手机号码
                String[] contact = queryContact(data.getData());
                // contact[1] is the picked number and contact[0] is the name. Setting the text
                // fires the TextWatcher, which clears the selection and, at 13 characters, starts
                // its own lookup; the call below then starts another lookup labelled with the
                // name.
                huefeiEdit.setText(contact[1]);
                huefeiEdit.setSelection(huefeiEdit.getText().length());
                queryPhoneInfo(contact[0] + "(");
                break;
            default:
                break;
        }
    }

    /**
     * 根据选择的联系人查询名字和手机号码
     * @param uri
     * @return
     */
    private String[] queryContact(Uri uri) {
        ContentResolver contentResolver = getActivity().getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null)
            return null;
        String[] contact = new String[2];
        // The first row of the picked contact gives its name and _ID, and the number is then found
        // by that _ID in the phone table.
        cursor.moveToFirst();
        // 取得联系人名字
        int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
        contact[0] = cursor.getString(nameIndex);
        // 取得电话号码
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
        if (phone != null) {
            // Only the first phone row is used. If the phone cursor is null or has no row,
            // contact[1] stays null.
            if (phone.moveToFirst()) {
                // data1 is the column that holds the number in phone rows.
                contact[1] = phone.getString(phone.getColumnIndex("data1"));
            }
            phone.close();
        }
        cursor.close();
        return contact;
    }

    /**
     * 立即充值，提交订单
     */
    private void submitOrder() {
        //判断一下是否连续点击
        erweimaOk1.setClickable(false);
        // 定时器的使用  3秒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is null if the screen was left within the 3 seconds and unbind ran.
                if (erweimaOk1 !=  null) {
                    erweimaOk1.setClickable(true);

                }
            }
        },3000);
        final String phoneNumber = huefeiEdit.getPhoneText();
        // The number must have 11 characters and pass ScreenUtils.isPhoneNumber, and a package
        // must be chosen. Each failure shows its own toast, and the button stays unclickable for 3
        // seconds on every path.
        if (phoneNumber.length() == 11 && ScreenUtils.isPhoneNumber(phoneNumber)) {
            if (selectedPositions.size()>0) {
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.setFlags(1);
                intent.putExtra("orderTel", huefeiEdit.getPhoneText());
                intent.putExtra("orderMoney", orderAmount);
                intent.putExtra("orderPay", orderPrice);
                intent.putExtra("orderName", orderName);
                intent.putExtra("orderType", ""+this.getChargeType());
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "请选择充值套餐", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在通讯录中查询手机号码所有者姓名
     * @param phoneNumber  需要查询的手机号码
     * @return name        返回姓名,未查询到时返回"不在通讯录"
     */
    public String lookupContactName(String phoneNumber){
        // Also recolours huefeiTv, R2 when not found and result_minor_text when found, so it must
        // run while the views are bound. The match is an exact string comparison on data1, so a
        // number stored with spaces or a prefix is not found.
        String name = null;
        ContentResolver contentResolver = getActivity().getContentResolver();
        String projection[] ={ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        String selection="data1 = ?";
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,projection,selection,
                new String[]{String.valueOf(phoneNumber)},null);
        if(cursor == null){
            huefeiTv.setTextColor(getActivity().getResources().getColor(R.color.R2));
            name = "不在通讯录";
        }else {
            if (0 < cursor.getCount()) {
                cursor.moveToPosition(0);
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                name = cursor.getString(nameFieldColumnIndex);
                Log.i("Contacts", name + " .... " + nameFieldColumnIndex);
                huefeiTv.setTextColor(getActivity().getResources().getColor(R.color.result_minor_text));
                cursor.close();
            } else {
                huefeiTv.setTextColor(getActivity().getResources().getColor(R.color.R2));
                name = "不在通讯录";
                cursor.close();
            }
        }
        return name;
    }


}
