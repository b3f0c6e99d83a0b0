/*
 * Lets the user type an amount and passes it on to CheckAisleActivity. The activity is its own
 * TextWatcher on the amount field. Each edit recolours the confirm button by whether the field is
 * empty and then reshapes the text. The confirm click checks the text is non-empty and at least 2
 * before starting the next screen, with the amount string in the "money" extra.
 */
package com.torbezo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbezo.R;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.utils.PopupHelper;

public class WuCardPayActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.wu_card_but)
    Button wuCardBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout before bind, and bind before initView, since initView uses the bound fields.
        setContentView(R.layout.wu_card);
        ButterKnife.bind(this);
        MyApplication.activities.add(this);

        initView();

    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("请输入金额");
        // Registered after bind so that onTextChanged never sees a null wuCardBut.
        editMoney.addTextChangedListener(this);

    }

    @OnClick({R.id.back, R.id.wu_card_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wu_card_but:
                // getText() returns the field's Editable and toString() gives the typed
                // characters, so amount can be empty.
                String amount = editMoney.getText().toString();
                if (amount != null && !TextUtils.isEmpty(amount)) {
                    // Example: "1.5" is below 2 and shows the popup; "2" or "2.00" passes. The
                    // formatter keeps the text parseable for a lone "." by turning it into "0.",
                    // which parses as 0.0 and is rejected here.
                    if (Double.valueOf(amount) < 2) {
                        PopupHelper.show(WuCardPayActivity.this, editMoney, "取现金额不得低于2元");
                    } else {
                        Intent intent = new Intent(WuCardPayActivity.this, CheckAisleActivity.class);
                        // The amount is passed as the typed string, not the parsed number, so
                        // "2.50" reaches the next screen unchanged.
                        intent.putExtra("money", amount);
                        startActivity(intent);

                    }

                } else {
                    PopupHelper.show(WuCardPayActivity.this, editMoney, "请输入正确金额");
                }
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Non-empty text gets the y2 background and empty text gets d8. Only the look changes; the
        // button stays clickable either way.
        if (charSequence.toString().length() > 0) {
            wuCardBut.setBackgroundResource(R.drawable.button_shape_y2);
        } else {
            wuCardBut.setBackgroundResource(R.drawable.button_shape_d8);
        }
        // setText inside formatAmountInput calls this watcher again with the new text. The
        // rewritten text passes every check unchanged, so the nesting stops after one extra call.
        formatAmountInput(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    // Keeps at most two decimals, turns a lone "." into "0." and drops digits after a leading zero.
    private void formatAmountInput(CharSequence s) {
        if (s.toString().contains(".")) {
            // Counts the digits after the dot. For "12.345", the dot is at 2 and the length is 6,
            // so 6 - 1 - 2 = 3 digits; 3 > 2, so the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editMoney.setText(s);
                // setText moves the cursor to the start; this puts it back at the end so typing
                // continues naturally.
                editMoney.setSelection(s.length());
            }
        }
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editMoney.setText(s);
            // The cursor goes after "0.", which is index 2.
            editMoney.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // "0.5" is kept, but "05" has a second character that is not ".", so it is cut back to
            // "0".
            if (!s.toString().substring(1, 2).equals(".")) {
                editMoney.setText(s.subSequence(0, 1));
                editMoney.setSelection(1);
                return;
            }
        }
    }
}
