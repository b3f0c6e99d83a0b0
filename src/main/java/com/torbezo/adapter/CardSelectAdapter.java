/*
 * Shows bank cards in a single-choice list for the order-confirmation activity and exposes the
 * chosen card's account number through the public selectedAcctNo field. getView paints the row at
 * selectedPosition with the primary color and the checked icon, and records that card's account
 * number while binding it. Tapping a row's text moves the selection and redraws the whole list. A
 * delete dialog can lead to unbindCard, which posts an unbind request and removes the card from
 * the shared list when the reply's code is -1.
 */
package com.torbezo.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.model.CardList;
import com.torbezo.model.DitchBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.AffirmOrder;
import com.torbezo.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

public class CardSelectAdapter extends BaseAdapter {
    private AffirmOrder activity;
    private List<CardList.BankListBean> cards;
    /**
     * Defaults to 0, so the first card shows as selected until setSelectedPosition or a click
     * changes it.
     */
    private int selectedPosition;
    /**
     * Written both by getView, for the selected row, and by the click listener. It stays null
     * until one of them has run for the selected row.
     */
    public String selectedAcctNo;


    /**
     * The caller's list instance is stored as is, so the removal in unbindCard also changes the
     * caller's list.
     */
    public CardSelectAdapter(AffirmOrder activity, List<CardList.BankListBean> cards) {
        this.activity = activity;
        this.cards = cards;
    }

    /**
     * Only stores the index. The rows repaint only after notifyDataSetChanged, which the click
     * listener calls.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardItemHolder holder;
        if (convertView == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.list_pop_item, null);
            holder = new CardItemHolder(view);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (CardItemHolder) convertView.getTag();
        }
        // Side effect of binding: the selected account number is captured when that row is drawn,
        // not when the position is set.
        if (selectedPosition == position) selectedAcctNo = cards.get(position).getBANK_ACCT_NO();
        holder.cardText.setTextColor(activity.getResources().getColor(selectedPosition == position ? R.color.colorPrimary : R.color.gray_3d));
        holder.checkIcon.setImageResource(selectedPosition == position ? R.mipmap.confirm_sel_mzg : R.mipmap.confirm_nor_mzg);
        holder.cardText.setText(cards.get(position).getBANK_NAME() + " " +cards.get(position).getBANK_ACCT_NO_HIDDEN());
        // A fresh listener is attached on each bind, so the captured position matches the row the
        // recycled view now shows.
        holder.cardText.setOnClickListener(new CardClickListener(position));
        return convertView;
    }

    /**
     * Cached on the row view as its tag, so findViewById runs only when a row is first inflated.
     */
    static class CardItemHolder {
        private final TextView cardText;
        private final ImageView checkIcon;

        public CardItemHolder(View view) {
            cardText = view.findViewById(R.id.pop_item_card);
            checkIcon = view.findViewById(R.id.pop_item_del);
        }
    }

    class CardClickListener implements View.OnClickListener {
        private int position;

        public CardClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            setSelectedPosition(position);
            // The account number is set here directly, so callers can read it before the redraw
            // rebinds the row.
            selectedAcctNo = cards.get(position).getBANK_ACCT_NO();
            notifyDataSetChanged();
        }
    }

    /**
     * Shows a yes/no confirmation. Only the positive button calls unbindCard; the negative button
     * has no listener and only closes the dialog.
     */
    class DeleteClickListener implements View.OnClickListener {
        private int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(activity).setTitle("确认删除")
                    .setMessage("工商银行5565225855")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            unbindCard(position);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
        }
    }

    /**
     * Sends the card's ID as bindCardId, OPT 1114 and the merchant number, with the stored cookie.
     * The position is captured when the user confirms and is read again when the reply arrives.
     */
    private void unbindCard(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("bindCardId", cards.get(position).getID() + "");
        params.put("OPT", "1114");
        params.put("merchantNo", MyApplication.getMerchantNo(activity));
        String cookie = MyApplication.getCookie(activity);
        HttpUtils.post(activity, ApiUrls.interServiceUrl, params, cookie, new StringCallback() {

            @Override
            public void onResponse(String response, int id) throws JSONException {
                handleResponse(response, id);
            }

            // A null reply is ignored. Otherwise the reply is parsed into a DitchBean and its
            // message is toasted whatever the code is. Only code -1 removes the card and refreshes
            // the list.
            public void handleResponse(String objStr, int id) {
                if (objStr != null) {
                    Gson gson = new Gson();
                    DitchBean ditchBean = gson.fromJson(objStr, DitchBean.class);
                    Toast.makeText(activity, ditchBean.getMsg(), Toast.LENGTH_SHORT).show();
                    int code = ditchBean.getCode();
                    if (code == -1) {
                        cards.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
