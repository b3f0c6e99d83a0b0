/*
 * Shows reward amounts and recommended members, each filled from its own server response. onCreate
 * binds the views, then initViews sets the title, styles three description texts and attaches an
 * adapter over listBeans. After that it sends two requests with the merchant number. One response
 * fills three reward amounts. The other appends members to listBeans, shows the first member in a
 * summary row and refreshes the adapter. A toggle button then swaps between the summary row and
 * the full list, with the current state kept in expanded.
 */
package com.torbezo.ui.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torbezo.R;
import com.torbezo.http.ApiUrls;
import com.torbezo.http.BaseHttpRequest;
import com.torbezo.adapter.TuiJianAndAwardAdapter;
import com.torbezo.model.TuiJBean;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;
import com.torbezo.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TuiJianAndAwardActivity extends BaseActivity {

    @Bind(R.id.back) ImageView back;
    @Bind(R.id.info) TextView info;
    @Bind(R.id.tui_tishi) TextView tuiTishi;
    @Bind(R.id.tui_money) TextView tuiMoney;
    @Bind(R.id.tui_dest) TextView tuiDest;
    @Bind(R.id.tui_tishi1) TextView tuiTishi1;
    @Bind(R.id.tui_dest1) TextView tuiDest1;
    @Bind(R.id.tui_money1) TextView tuiMoney1;
    @Bind(R.id.tui_tishi2) TextView tuiTishi2;
    @Bind(R.id.tui_dest2) TextView tuiDest2;
    @Bind(R.id.tui_money2) TextView tuiMoney2;
    @Bind(R.id.tui_jiang_icon) ImageView tuiJiangIcon;
    @Bind(R.id.tui_jiang_name) TextView tuiJiangName;
    @Bind(R.id.tui_jiang_name1) TextView tuiJiangName1;
    @Bind(R.id.tui_jiang_tel) TextView tuiJiangTel;
    @Bind(R.id.tui_jiang_money) TextView tuiJiangMoney;
    @Bind(R.id.tui_jiang_binum) TextView tuiJiangBinum;
    @Bind(R.id.linear_layout) LinearLayout linearLayout;
    @Bind(R.id.list_view) ListViewForScrollView listView;
    @Bind(R.id.zhanAndshou_list) TextView zhanAndshouList;
    /**
     * false means the full list is hidden and the summary row is shown; each click on
     * zhanAndshou_list flips it.
     */
    private boolean expanded = false;
    /**
     * Created in initViews. showRecommendList calls notifyDataSetChanged on it, so it must exist
     * before that response is handled.
     */
    private TuiJianAndAwardAdapter adapter;
    /**
     * The same list instance the adapter reads. It is only appended to and never replaced, so the
     * adapter sees new items without being rebuilt.
     */
    public ArrayList<TuiJBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The activity's simple class name, used as the log tag for both responses.
     */
    private String tag = TuiJianAndAwardActivity.this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tui_jiang);
        MyApplication.activities.add(this);
        // Binding must come after setContentView so that every bound field points at a view in the
        // tui_jiang layout.
        ButterKnife.bind(this);
        // initViews runs before either request, so the adapter and the views exist before any
        // response handler touches them.
        initViews();
        loadAwardInfo();
        loadRecommendList();
    }

    private void loadRecommendList() {
        // The merchant number is the only parameter; loadAwardInfo builds the same single-entry
        // map for its own request.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", MyApplication.getMerchantNo(TuiJianAndAwardActivity.this));
        // Only the request object is built here; its response body is handled in the overriding
        // handleResponse below.
        new BaseHttpRequest(TuiJianAndAwardActivity.this, ApiUrls.recommendDataUrl, paramsMap) {

            @Override
            public void handleResponse(String result, int id) throws JSONException {
                LogUtils.log(tag, result);
                // A null or empty body is ignored, which leaves the summary row and the toggle as
                // the layout defines them.
                if (result != null && !TextUtils.isEmpty(result)) {
                    //Gson解析
                    showRecommendList(result);
                }
            }
        };

    }

    private void showRecommendList(String result) {
        // Gson maps the body onto TuiJBean; a body that is not valid JSON for it throws here.
        TuiJBean tuiJBean = new Gson().fromJson(result, TuiJBean.class);
        // A code of -1 is the only case that shows data. Any other code shows getMsg as a toast
        // and leaves the views unchanged.
        if (tuiJBean.getCode() == -1) {
            // 显示首条推荐和展收按钮
            if (tuiJBean.getList() != null && tuiJBean.getList().size() > 0) {
                linearLayout.setVisibility(View.VISIBLE);
                zhanAndshouList.setVisibility(View.VISIBLE);
                // Items are appended, so index 0 is this response's first member only when
                // listBeans was empty before the call.
                listBeans.addAll(tuiJBean.getList());
                tuiJiangName1.setText(listBeans.get(0).getREAL_NAME());
                // One grade value sets both the level icon and the level text through
                // MyApplication.
                MyApplication.setMemberLevelIcon(listBeans.get(0).getGRADE(), tuiJiangIcon, 1);
                MyApplication.setMemberLevelText(listBeans.get(0).getGRADE(), tuiJiangName);
                tuiJiangTel.setText(listBeans.get(0).getMOBILE_NO());
                tuiJiangMoney.setText("总流水 " + listBeans.get(0).getSumAmount() + "元");
                tuiJiangBinum.setText("快捷支付 " + listBeans.get(0).getTotalCount() + "笔");
                // 设置个别字体颜色和尺寸
                String money = tuiJiangMoney.getText().toString();
                String binum = tuiJiangBinum.getText().toString();
                tuiJiangMoney.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, money, 0, 3, 14, R.color.tv_1d));
                tuiJiangBinum.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, binum, 0, 4, 14, R.color.tv_1d));

                // The adapter redraws from the updated listBeans. The list itself stays hidden
                // until the toggle is clicked.
                adapter.notifyDataSetChanged();
            } else {
                // 隐藏首条推荐和展收按钮
                linearLayout.setVisibility(View.GONE);
                zhanAndshouList.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show(TuiJianAndAwardActivity.this, tuiJBean.getMsg());
        }
    }

    private void loadAwardInfo() {
        HashMap paramsMap = new HashMap<>();
        // The award request sends the same single merchantNo parameter as the recommendation
        // request.
        paramsMap.put("merchantNo", MyApplication.getMerchantNo(TuiJianAndAwardActivity.this));
        new BaseHttpRequest(TuiJianAndAwardActivity.this, ApiUrls.awardMoneyUrl, paramsMap) {
            @Override
            public void handleResponse(String result, int id) throws JSONException {
                LogUtils.log(tag, result);
                if (result != null && !TextUtils.isEmpty(result)) {
                        // All three keys are read before any view is touched. If a key is missing,
                        // getString throws JSONException out of handleResponse and all three
                        // amounts keep their layout text.
                        JSONObject jsonObject = new JSONObject(result);
						String AwardOne = jsonObject.getString("AwardOne");
						String AwardTwo = jsonObject.getString("AwardTwo");
						String AwardThree = jsonObject.getString("AwardThree");
						// For example, an AwardOne of "50" gives "目前已奖励：50元", which is then read
						// back and restyled over range 0 to 5 in gray_66.
						tuiMoney.setText("目前已奖励：" + AwardOne + "元");
                        // 设置个别字体颜色和尺寸
                        String money = tuiMoney.getText().toString();
                        tuiMoney.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, money, 0, 5, 14, R.color.gray_66));

						// The second amount follows the same set, read back and style steps, using
						// the AwardTwo value.
						tuiMoney1.setText("目前已奖励：" + AwardTwo + "元");
                        // 设置个别字体颜色和尺寸
                        String money1 = tuiMoney1.getText().toString();
                        tuiMoney1.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, money1, 0, 5, 14, R.color.gray_66));

						// The third amount follows the same steps, using the AwardThree value.
						tuiMoney2.setText("目前已奖励：" + AwardThree + "元");
                        // 设置个别字体颜色和尺寸
                        String money2 = tuiMoney2.getText().toString();
                        tuiMoney2.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, money2, 0, 5, 14, R.color.gray_66));
					
                }
            }
        };

    }

    private void initViews() {
        info.setText("推荐有奖");
        back.setVisibility(View.VISIBLE);

        // These descriptions come from the layout's own text, so changing that text changes what
        // the fixed style ranges cover. The third range is 0 to 5; the other two are 0 to 4.
        String dest = tuiDest.getText().toString();
        String dest1 = tuiDest1.getText().toString();
        String dest2 = tuiDest2.getText().toString();
        tuiDest.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, dest, 0, 4, 14, R.color.colorPrimary));
        tuiDest1.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, dest1, 0, 4, 14, R.color.colorPrimary));
        tuiDest2.setText(MyApplication.buildSizedColorText(TuiJianAndAwardActivity.this, dest2, 0, 5, 14, R.color.colorPrimary));
        // The adapter is given listBeans itself, so later appends in showRecommendList reach it
        // without another setAdapter call.
        adapter = new TuiJianAndAwardAdapter(TuiJianAndAwardActivity.this, listBeans);
        listView.setAdapter(adapter);

    }

    @OnClick({R.id.back, R.id.ll_award_call, R.id.zhanAndshou_list})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_award_call:
                MyApplication.callPhone(TuiJianAndAwardActivity.this, "");// 拨号
                break;
            case R.id.zhanAndshou_list:
                // expanded starts false. The first click shows listView, hides the summary row,
                // changes the label and sets expanded to true; the second click reverses all
                // three. The toggle is only visible after a non-empty list has loaded.
                if (!expanded) { // 展开
                    listView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    zhanAndshouList.setText("收起列表");
                } else { // 收起
                    listView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    zhanAndshouList.setText("展开列表");
                }
                // The flag is flipped after the branch so that the next click takes the other
                // branch.
                expanded = !expanded;
                break;
        }
    }
}
