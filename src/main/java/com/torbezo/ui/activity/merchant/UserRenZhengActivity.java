/*
 * Real-name verification screen. It shows either a locked, masked view of the name and ID number
 * already stored in MyApplication, or an input form that sends both to the server. onCreate sets
 * the layout before ButterKnife.bind, and then initData picks the mode from the stored values. A
 * submit passes through the checks in onClick into submitRealName. That method's response handler
 * saves the pair, sets a result code chosen by the launching intent's flags and closes the screen.
 */
package com.torbezo.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.StringUtils;
import com.torbezo.utils.PopupHelper;
import com.torbezo.utils.ToastUtils;
import com.torbezo.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRenZhengActivity extends BaseActivity{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.renzheng_edit)
    EditText renzhengEdit;
    @Bind(R.id.renzheng_edit1)
    EditText renzhengEdit1;
    @Bind(R.id.rezheg_tv)
    TextView rezhegTv;
    @Bind(R.id.button_remzheng)
    Button buttonRemzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_view);
        MyApplication.activities.add(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        info.setText("实名认证");
        back.setVisibility(View.VISIBLE);
        // Takes the prompt text from the layout and colours from just past the last full-width
        // comma to the end. For "abc，defg" (length 8, last piece length 4) the range passed is 5
        // to 8. If there is no such comma, split returns the whole string and the start becomes 1.
        String str = rezhegTv.getText().toString();
        String[] split = str.split("，");
        String subStri = split[split.length - 1];
        // highlight the text after the last full-width comma
        rezhegTv.setText(MyApplication.buildSizedColorText(UserRenZhengActivity.this, str, str.length()-subStri.length()+1, str.length(), 12, R.color.colorPrimary));

        String idCardNo=MyApplication.getIdCardNo(this);
        String realName=MyApplication.getRealName(this);
        // Both stored values must be non-empty to enter the read-only mode; if either is missing,
        // the prompt and the submit button are shown instead.
        if(!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(realName)){
            String maskedName=StringUtils.maskRange(realName,1,realName.length());
            renzhengEdit.setHint(maskedName);
            String maskedIdCard=StringUtils.maskIdCard(idCardNo);
            renzhengEdit1.setHint(maskedIdCard);
            // Turning off focus stops the fields from taking input, so the masked hints are all
            // they show.
            renzhengEdit.setFocusable(false);
            renzhengEdit1.setFocusable(false);
            rezhegTv.setVisibility(View.GONE);
            buttonRemzheng.setVisibility(View.GONE);
        }else{
            rezhegTv.setVisibility(View.VISIBLE);
            buttonRemzheng.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.button_remzheng})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button_remzheng:
                String realName = renzhengEdit.getText().toString();
                String idCard = renzhengEdit1.getText().toString();
                // The name is checked first, then the ID number through ScreenUtils.isIdCard. A
                // request is sent only when both pass, and each failure points a popup at its own
                // field.
                if (TextUtils.isEmpty(realName)){
                    PopupHelper.show(this,renzhengEdit,"请输入真实姓名");
                }else if (TextUtils.isEmpty(idCard) || !ScreenUtils.isIdCard(idCard)){
                    PopupHelper.show(this,renzhengEdit1,"请输入正确身份证号");
                }else {
                    submitRealName(realName, idCard);
                }

                break;
        }
    }
  private void submitRealName(final String realName, final String idCard){
      Map<String,String> params=new HashMap<>();
      params.put("merchantNo",MyApplication.getMerchantNo(this));
      params.put("realName",realName);
      params.put("idCardNo",idCard);
      new BaseHttpRequest(this,ApiUrls.checkUrl,params,1){
          @Override
          public void handleResponse(String response,int errorNo) throws JSONException {
              // A null or empty body is ignored with no message, and the user can submit again.
              if(response != null && !TextUtils.isEmpty(response) ){
                  JSONObject jsonObject = new JSONObject(response);
                  int code = jsonObject.getInt("code");
                  // A code of -1 is the success path here; any other code shows the server's msg
                  // and leaves the screen open.
                  if(code == -1){
                      // The launch flags act as a mode. Flag 1 returns result code 3 with name and
                      // idCard extras; any other value returns result code 1 with an empty intent.
                      // Both branches save the pair before finishing.
                      if(getIntent().getFlags() == 1){
                          Intent intent=new Intent();
                          intent.putExtra("name",realName);
                          intent.putExtra("idCard",idCard);
                          MyApplication.saveRealNameAndIdCard(UserRenZhengActivity.this,realName,idCard);
                          setResult(3,intent);
                      }else{
                          MyApplication.saveRealNameAndIdCard(UserRenZhengActivity.this,realName,idCard);
                          Intent intent=new Intent();
                          setResult(1,intent);
                      }
                      finish();
                  }else{
                      String msg = jsonObject.getString("msg");
                      ToastUtils.showMessage(UserRenZhengActivity.this,msg);
                  }

              }

          }
      };
  }
}
