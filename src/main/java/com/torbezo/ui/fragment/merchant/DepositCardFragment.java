/*
 * Shows the merchant's debit cards. It inflates the same card_info_view layout as the credit-card
 * screen, shows the lv_yao_qing_deposit list and hides lv_yao_qing. Each call to loadDepositCards
 * builds a fresh adapter over bankList and sends a request with OPT 1106 and cardType DEBIT; a
 * reply with code -1 refills bankList and redraws, and any other code shows the reply's message as
 * a toast. A Message with what equal to 1 reloads, and onDestroyView unregisters from EventBus.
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
import com.torbezo.view.CurentListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DepositCardFragment extends Fragment {
    @Bind(R.id.lv_yao_qing_deposit)
    CurentListView lvYaoQingDeposit;
    @Bind(R.id.lv_yao_qing)
    ListView lvYaoQing;

    private DepositCardAdapter cardAdapter;
    private String tag = getClass().getSimpleName();
    /**
     * Shared with every adapter that loadDepositCards creates; it is only cleared and refilled, so
     * each of them sees the same rows.
     */
    private ArrayList<CardList.BankListBean> bankList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(Message message) {
        if (message.what == 1) {
            loadDepositCards();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.card_info_view, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Must follow ButterKnife.bind, which fills both list fields that this step uses.
        showDepositView();
        loadDepositCards();
        return view;
    }

    private void showDepositView() {
        lvYaoQingDeposit.setVisibility(View.VISIBLE);
        lvYaoQing.setVisibility(View.GONE);
    }

    public void loadDepositCards() {
        // A new adapter replaces the old one on each load, reloads from handlerMessage included,
        // and shows the old rows until the reply arrives; the cast needs the host activity to be a
        // CardInfoActivity.
        cardAdapter = new DepositCardAdapter((CardInfoActivity) getActivity(), bankList, 0);
        lvYaoQingDeposit.setAdapter(cardAdapter);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("OPT", "1106");
        hashMap.put("merchantNo", MyApplication.getMerchantNo(getActivity()));
        hashMap.put("cardType", "DEBIT");
        new BaseHttpRequest(getActivity(), ApiUrls.interServiceUrl, hashMap, 1) {
            @Override
            public void handleResponse(String response, int id) throws JSONException {
                LogUtils.log(tag, response);
                CardList cardList = new Gson().fromJson(response, CardList.class);
                if (cardList.getCode() == -1) {
                    List<CardList.BankListBean> cards = cardList.getBankList();
                    bankList.clear();
                    if(cards.size() <= 0) {
                        bankList.add(new CardList.BankListBean());
                    }else {
                        bankList.addAll(cards);
                    }
                    // Notifies whichever adapter cardAdapter holds when the reply arrives; if a
                    // second load ran meanwhile that is the newer one, which shares the same list.
                    cardAdapter.notifyDataSetChanged();
                    LogUtils.log(tag, "size: "+bankList.size());
                }else{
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
