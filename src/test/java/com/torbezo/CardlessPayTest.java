/*
 * Checks the cardless pay amount field on the screen opened from the home tab's card entry. Typed
 * text is trimmed as it is entered. Amounts that are too small or empty are refused with a tip,
 * and no next screen opens.
 */
package com.torbezo;

import android.app.Activity;
import android.widget.EditText;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.WuCardPayActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the cardless pay amount, typed on WuCardPayActivity (home tab, 无卡支付). */
public class CardlessPayTest extends AppTest {
    @Test
    public void amountIsTidiedAndABadOneRefusedWithItsMessage() {
        MainActivity main = login();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_card).performClick();
        Activity pay = next(main);
        assertTrue(pay instanceof WuCardPayActivity);
        assertTrue(Host.texts(pay).contains("请输入金额"));
        EditText amount = (EditText) pay.findViewById(R.id.edit_money);

        // Extra decimals are dropped as typed, so 1.999 stays as 1.99.
        type(pay, R.id.edit_money, "1.999");
        assertEquals("at most two decimals", "1.99", amount.getText().toString());
        type(pay, R.id.edit_money, "07");
        assertEquals("a leading zero takes only a dot", "0", amount.getText().toString());

        type(pay, R.id.edit_money, "1.99");
        click(pay, R.id.wu_card_but);
        // 1.99 is below the 2 yuan floor that the tip names, so the button shows the tip instead
        // of moving on.
        assertEquals("取现金额不得低于2元", latestTip());
        // Time has to pass here so the second click on the same button is not swallowed by the
        // debouncer.
        Host.pass(100);
        type(pay, R.id.edit_money, "");
        click(pay, R.id.wu_card_but);
        assertEquals("请输入正确金额", latestTip());
        // Null means neither of the two refused clicks started any screen.
        assertNull("no channel screen for a refused amount", shadowOf(pay).getNextStartedActivity());
        // Re-arms ButterKnife's click debouncer (a static flag, set again by a posted task) for the next test.
        Host.pass(1);
    }
}
