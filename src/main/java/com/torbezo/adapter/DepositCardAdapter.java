/*
 * Shows a merchant's cards inside CardInfoActivity. When type is 0 and a card's IS_SETTLE_CARD is
 * non-zero, the deposit_card_item0 row is wrapped together with the deposit_card_item1 menu in a
 * SwipeMenuLayout; the menu's close-account view calls deleteCard. All other rows use the plain
 * layout. getView stores the row's holder in a field that bindView reads next. A list holding one
 * entry with a null account number is drawn as an empty-state image. A delete reply with code -1
 * clears the list and asks the activity to refresh.
 */
package com.torbezo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.model.CardList;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.merchant.CardInfoActivity;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositCardAdapter extends ListDataAdapter {
    private final List<CardList.BankListBean> cards;
    /**
     * Only the value 0 enables swipe rows. Any other value makes every row plain.
     */
    private final int type;
    private CardInfoActivity activity;
    /**
     * Overwritten every time a swipe row is inflated, so it refers only to the most recent one.
     */
    private SwipeMenuLayout cardContainer;
    /**
     * Shared across rows. getView must assign it immediately before bindView reads it.
     */
    private DepositCardHolder holder;
    private String tag = getClass().getSimpleName();

    public DepositCardAdapter(CardInfoActivity activity, List<CardList.BankListBean> cards, int type) {
        super(activity, cards);
        this.activity = activity;
        this.cards = cards;
        this.type = type;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        LogUtils.log("DepositCardAdapter", position + " xx " + cards.get(position).getIS_SETTLE_CARD());
        View view;
        // The row shape is chosen at inflate time, from the card at this position. A recycled
        // view of the other shape is not reused: a new row is inflated instead.
        if (convertView == null || (convertView instanceof SwipeMenuLayout) != (type == 0 && cards.get(position).getIS_SETTLE_CARD() != 0)) {
            LogUtils.log("DepositCardAdapter  23222", position + " xx " + cards.get(position).getIS_SETTLE_CARD());
            view = LayoutInflater.from(activity).inflate(R.layout.deposit_card_item0, null);
            // Same test as the reuse check above, so the shape built here is the one that check
            // expects on the next reuse.
            if (type == 0 && cards.get(position).getIS_SETTLE_CARD() != 0) {
                View menuView = LayoutInflater.from(activity).inflate(R.layout.deposit_card_item1, null);
                cardContainer = new SwipeMenuLayout(view, menuView, null, null);
                view = cardContainer;
            }
            // Built from the outermost view, so for a wrapped row the ids are looked up through
            // the SwipeMenuLayout.
            holder = new DepositCardHolder(view);
            view.setTag(holder);
        } else {
            LogUtils.log("DepositCardAdapter  111", position + " xx " + cards.get(position).getIS_SETTLE_CARD());
            view = convertView;
            holder = (DepositCardHolder) view.getTag();
        }
        bindView(position, view);
        return view;
    }

    private void bindView(final int position, final View view) {
        // Only swipe rows get a close listener. Because rows are never reused across shapes, a
        // plain row never carries one. The null check covers a layout that lacks the close view.
        if (type == 0 && cards.get(position).getIS_SETTLE_CARD() != 0) {
            if (holder.closeAccountView != null) {
                LogUtils.log("DepositCardAdapter","控件："+String.valueOf(holder.closeAccountView));
                holder.closeAccountView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCard(position, view);
                    }
                });
            }
        }

        // Empty-state convention: exactly one entry whose BANK_ACCT_NO is null. Example: a single
        // such entry shows noDataView and hides the content; two entries are both drawn normally,
        // even if one has a null account number.
        if (cards.size() == 1 && cards.get(0).getBANK_ACCT_NO() == null) {
            holder.noDataView.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.noDataView.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity,cards.get(position).getLOGO(),holder.cardIconView);

            holder.cardIdView.setText(cards.get(position).getHIDDEN_NO());
            holder.cardNameView.setText(cards.get(position).getBANK_NAME());
            // The type marker appears only for cards with IS_SETTLE_CARD 0. With type 0, these are
            // exactly the rows that get no swipe menu.
            if (cards.get(position).getIS_SETTLE_CARD() == 0) {
                holder.cardTypeView.setVisibility(View.VISIBLE);
            } else {
                holder.cardTypeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the merchant number and the card's BANK_ACCT_NO to settleCardUrl. The request object
     * is not kept; only its handleResponse override acts on the reply.
     */
    private void deleteCard(final int position, final View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(activity));
        params.put("bankCardNo", cards.get(position).getBANK_ACCT_NO());
        new BaseHttpRequest(activity, ApiUrls.settleCardUrl,params ,1) {

            @Override
            public void handleResponse(String objStr, int id) throws JSONException {
                LogUtils.log("DepositCardAdapter ", objStr);
                if (objStr != null && !TextUtils.isEmpty(objStr)) {
                    JSONObject jsonObject = new JSONObject(objStr);
                    if (jsonObject.getInt("code") == -1) {
                        cards.clear();
                        activity.postRefreshEvent();
                    } else {
                        ToastUtils.showToast(activity, jsonObject.getString("msg"));
                    }

                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Every field comes from findViewById and may be null if the inflated layout lacks that id.
     * Only closeAccountView is null-checked before use.
     */
    class DepositCardHolder {
        private final TextView closeAccountView;
        private final ImageView cardIconView;
        private final ImageView noDataView;
        private final ImageView cardTypeView;
        private final TextView cardNameView;
        private final TextView cardIdView;
        private final RelativeLayout contentLayout;

        public DepositCardHolder(View view) {
            closeAccountView = view.findViewById(R.id.set_close_an_account);
            cardIconView = view.findViewById(R.id.deposit_card_iv);
            noDataView = view.findViewById(R.id.card_no_data);
            cardTypeView = view.findViewById(R.id.deposit_card_type);
            cardNameView = view.findViewById(R.id.deposit_card_name);
            cardIdView = view.findViewById(R.id.deposit_card_id);
            contentLayout = view.findViewById(R.id.re_contnet);
        }
    }
}
