/*
 * Fetches the merchant's QR payload with OPT 1101 and draws it, like ErWeiFragment but reading the
 * codeUrl_d1 field of the reply instead. onCreateView inflates and binds the layout and starts the
 * request; on code -1 the string is encoded into a QR bitmap in erweimaFragIv. onDestroyView
 * unbinds, nulling that field so a late reply is ignored.
 */
package com.torbezo.ui.fragment.merchant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ErWeiFragment1 extends BaseFragment {


    @Bind(R.id.erweima_frag_iv)
    ImageView erweimaFragIv;
    private String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.erweima_fragment, null);
        ButterKnife.bind(this,inflate);
        // Runs after binding since the reply handler writes to erweimaFragIv.
        loadQrCodeAlt();
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this erweimaFragIv is null, and the reply handler's null check turns a late reply
        // into a no-op.
        ButterKnife.unbind(this);
    }


    public void loadQrCodeAlt() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OPT", "1101");
        hashMap.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, hashMap) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(tag, response);
                // A null response, or one arriving after the view is unbound, does nothing. A
                // missing code or codeUrl_d1 key throws JSONException out of handleResponse.
                if (response != null && erweimaFragIv != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Replies with any other code are ignored without a message.
                    if (code == -1) {
                        String codeUrl = jsonObject.getString("codeUrl_d1");
                        try {
                            Bitmap encodeQrCode = com.obrino.library.zxing.qrcode.QrCodeUtils.encodeQrCode(codeUrl);
                            erweimaFragIv.setImageBitmap(encodeQrCode);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }
}
