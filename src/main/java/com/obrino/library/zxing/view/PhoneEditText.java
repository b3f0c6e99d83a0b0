/*
 * An EditText that reformats what is typed into groups of 3, 4 and 4 characters separated by
 * spaces, rewriting the text after each change. getPhoneText returns the text with every space
 * stripped.
 */
package com.obrino.library.zxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类 名:PhoneEditText<br>
 * 功能描述: 格式化输入手机号<br>
 */
@SuppressLint("AppCompatCustomView")
public class PhoneEditText extends EditText implements TextWatcher{
    public PhoneEditText(Context context) {
        super(context);

    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This has the same signature as TextView's own onTextChanged, so it runs on every edit
     * without a listener being registered.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {

            // Spaces are dropped except at source positions 3 and 8. Once the builder reaches
            // length 4 or 9, a space is inserted before the last character. For example,
            // 13812345678 becomes 138 1234 5678.
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {

                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(sb.toString().trim())) {
            // setText re-enters this method. The second pass rebuilds identical text, so the
            // comparison stops the recursion. The cursor is then moved to the end.
            if (!sb.toString().equals(s.toString())) {
                setText(sb.toString());
                setSelection(sb.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getPhoneText() {
        String text = getText().toString();
        return removeWhitespace(text);
    }

    private String removeWhitespace(String str) {
        if (str != null) {
            // For example, 138 1234 5678 returns 13812345678.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } else {
            return "";
        }

    }
}
