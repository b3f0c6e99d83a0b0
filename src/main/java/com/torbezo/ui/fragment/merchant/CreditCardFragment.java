/*
 * Shows the merchant's credit cards in a list. onCreateView binds the views, registers for
 * EventBus messages, attaches an adapter over bankList and then sends a request with OPT 1106 and
 * cardType CREDIT. A reply with code -1 replaces the contents of bankList and tells the adapter to
 * redraw; any other code shows the reply's message in a toast. A Message with what equal to 1
 * reruns the same load, and onDestroyView ends those deliveries.
 */
package com.torbezo.ui.fragment.merchant;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.adapter.DepositCardAdapter;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.CardList;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.merchant.CardInfoActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CreditCardFragment extends Fragment {
    @Bind(R.id.lv_yao_qing)
    ListView lvYaoQing;
    private DepositCardAdapter cardAdapter;

    /**
     * The adapter holds this same list object, so within this class it is only cleared and
     * refilled, never replaced.
     */
    public ArrayList<CardList.BankListBean> bankList = new ArrayList<>();
    private String tag = getClass().getSimpleName();

    /**
     * Delivered on the main thread, so the reload and the later adapter update stay on the UI
     * thread; any what other than 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(Message message) {
        if (message.what == 1) {
            loadCreditCards();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.card_info_view, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initAdapter();
        // Runs after initAdapter because the response handler calls notifyDataSetChanged on
        // cardAdapter.
        loadCreditCards();
        return view;
    }

    private void initAdapter() {
        // The cast throws ClassCastException unless getActivity() yields a CardInfoActivity. The adapter
        // shares bankList, so a later clear/addAll shows up once notifyDataSetChanged runs.
        cardAdapter = new DepositCardAdapter((CardInfoActivity) getActivity(), bankList, 1);
        lvYaoQing.setAdapter(cardAdapter);
    }

    public void loadCreditCards() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OPT", "1106");
        hashMap.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        hashMap.put("cardType", "CREDIT");
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, hashMap, 1) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(tag, response);
                CardList cardList = new Gson().fromJson(response, CardList.class);
                if (cardList.getCode() == -1) {
                    List<CardList.BankListBean> cards = cardList.getBankList();
                    bankList.clear();
                    // An empty card list still leaves one blank row: zero cards gives bankList a
                    // single empty BankListBean, and the log then shows size 1.
                    if(cards.size() <= 0) {
                        bankList.add(new CardList.BankListBean());
                    }else {
                        bankList.addAll(cards);
                    }
                    cardAdapter.notifyDataSetChanged();
                    LogUtils.log(tag, "size: "+bankList.size());
                }else{
                    // On failure bankList and the list view keep their previous contents.
                    ToastUtils.show(getActivity(),cardList.getMsg());
                }
            }
        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
