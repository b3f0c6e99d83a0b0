/*
 * Lists the merchant's bound bank cards in a popup on the gathering screen, one row per card with
 * the bank name, the masked account number and a delete icon. The row whose label equals the text
 * already in cardText is highlighted. Tapping a row writes its label into cardText, keeps the full
 * account number in selectedAccountNo and closes the popup after a short delay. Tapping the delete
 * icon asks for confirmation and then posts a delete request; when the response code is -1, the
 * card is removed from the shared list and the popup closes.
 */
package com.torbezo.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.model.CardList;
import com.torbezo.model.DitchBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.GatheringActivity;
import com.torbezo.utils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/*
 * 收款模块银行卡列表适配器
 */
public class BankCardAdapter extends BaseAdapter {

    private GatheringActivity activity;
    /**
     * The list is held by reference, so removing an entry in deleteCard also shrinks the caller's
     * list.
     */
    private List<CardList.BankListBean> bankList;
    /**
     * The text shown outside the popup is the current choice, and getView matches each row's label
     * against it.
     */
    private TextView cardText;
    private PopupWindow popup;

    /**
     * The index starts at 0, so row 0 is drawn highlighted until some row's label matches cardText
     * or a row is tapped.
     */
    private int selectedIndex;
    /**
     * Holds the full, unmasked account number of the last tapped card. It stays null until a row
     * is tapped, even if getView has already matched cardText.
     */
    public String selectedAccountNo;

    public BankCardAdapter(GatheringActivity activity, List<CardList.BankListBean> bankList, TextView cardText, PopupWindow popup) {
        this.activity = activity;
        this.bankList = bankList;
        this.cardText = cardText;
        this.popup = popup;
    }
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder;
        if (convertView == null) {
            convertView =   LayoutInflater.from(activity).inflate(R.layout.list_pop_item, null);
            holder = new CardViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        // 获取选中项
        if (cardText.getText().toString().equals(bankList.get(position).getBANK_NAME() + " " + bankList.get(position).getBANK_ACCT_NO_HIDDEN())) {
            // The match is on the exact "name + space + masked number" string, so drawing a row
            // can update the selection as a side effect. If no row matches, the previous index
            // stays.
            selectedIndex = position;
        }

        // 根据被选项修改样式
        holder.cardNameView.setTextColor(activity.getResources().getColor(selectedIndex == position ? R.color.colorPrimary : R.color.gray_3d));
        holder.cardNameView.setText(bankList.get(position).getBANK_NAME() + " " + bankList.get(position).getBANK_ACCT_NO_HIDDEN());
        /*
         *
         * setOnClickListener事件中调用其他方法  匿名内部类来实现  内部类来实现
         *
         */
        holder.cardNameView.setOnClickListener(new CardSelectListener(position));
        // New listeners are created on every bind, so a recycled view always acts on the position
        // it currently shows.
        holder.deleteIcon.setOnClickListener(new CardDeleteListener(position));



        return convertView;
    }

    static class CardViewHolder {
        private final TextView cardNameView;
        private final ImageView deleteIcon;

        public CardViewHolder(View itemView) {
            cardNameView = itemView.findViewById(R.id.pop_item_card);
            deleteIcon = itemView.findViewById(R.id.pop_item_del);
        }
    }


    /*
     * 选择银行卡
     */
    class CardSelectListener implements View.OnClickListener {

        private int position;

        public CardSelectListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 切换已选卡
            setSelectedIndex(position);
            // Uses the same label format as getView, so the next bind recognises this card as the
            // selected one.
            cardText.setText(bankList.get(position).getBANK_NAME() + " " + bankList.get(position).getBANK_ACCT_NO_HIDDEN());
            selectedAccountNo = bankList.get(position).getBANK_ACCT_NO();
            // Redraws the rows so the highlight moves to the tapped card before the popup closes.
            notifyDataSetChanged();
            // The dismissal is posted 300 ms later on a Handler bound to the current thread's
            // looper, so the new highlight stays visible briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popup.dismiss();
                }
            }, 300);
        }
    }



    /*
     * 删除银行卡
     */
    class CardDeleteListener implements View.OnClickListener {

        private int position;

        public CardDeleteListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The dialog shows the masked label. Only "是" deletes; "否" has a null listener and
            // just closes the dialog.
            new AlertDialog.Builder(activity).setTitle("确认删除")
                    .setMessage(bankList.get(position).getBANK_NAME() + " " + bankList.get(position).getBANK_ACCT_NO_HIDDEN())
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            deleteCard(position);
                        }
                    }).setNegativeButton("否", null).show();
        }
    }

    /**
     * Sends the card's ID with operation code 1114, the merchant number and the session cookie
     * through HttpUtils.post. The index is the position captured when the row was bound.
     */
    private void deleteCard(final int index) {
        // 删除
        Map<String, String> map = new HashMap<String, String>();
        map.put("bindCardId", "" + bankList.get(index).getID());
        map.put("OPT", "1114");
        map.put("merchantNo", MyApplication.getMerchantNo(activity));
        String cookie = MyApplication.getCookie(activity);
        HttpUtils.post(activity, ApiUrls.interServiceUrl, map, cookie,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) throws JSONException {
                        handleResponse(response, id);
                    }

                    public void handleResponse(final String str, final int id) {
                        if (str != null) {

                            Gson gson = new Gson();
                            DitchBean ditchBean = gson.fromJson(str, DitchBean.class);
                            // The server message is shown whatever the code is; a null response
                            // body is ignored and shows no toast.
                            Toast.makeText(activity, ditchBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only code -1 removes the card locally; any other code leaves the
                            // list unchanged.
                            if (ditchBean.getCode() == -1) {
                                // 刷新列表
                                bankList.remove(index);
                                // Redrawing rebinds the listeners with the shifted positions of
                                // the rows after the removed one.
                                BankCardAdapter.this.notifyDataSetChanged();
                                popup.dismiss();
                            }
                        }
                    }
                }
        );
    }

}
