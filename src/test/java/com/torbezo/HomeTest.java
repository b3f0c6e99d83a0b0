/*
 * Checks the home tab against the store's data: the ticker, the trade totals and where the menu
 * grid leads. The expected totals are computed here from the store's trades, not written out, so
 * the test follows changes to the data. The grid's target depends on the merchant's shop audit
 * status and on whether the account has a real name. The last test destroys the main screen while
 * its answers are held back and passes if nothing fails when they arrive.
 */
package com.torbezo;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.AddCompanyAndMerchantActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyPartnerActivity;
import com.torbezo.ui.activity.merchant.UserRenZhengActivity;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: the home tab's ticker, totals and menu grid. */
public class HomeTest extends AppTest {
    @Test
    public void showsTickerAndTotalsAndRoutesTheGridByAuditStatus() {
        // The audit status is set before login so that the merchant data sent to the app carries
        // it.
        store.merchant("M10001").addProperty("SHOP_AUDIT_STATUS", 2);
        MainActivity main = login();
        settle();
        Host.pass(2000);
        View home = page(main, HomeFragment.class).getView();

        // The ticker text is built from the first turn: for example, an amount of 100 is printed
        // by getAsDouble as 100.0.
        JsonObject first = store.list("turns").get(0).getAsJsonObject();
        ViewFlipper ticker = (ViewFlipper) home.findViewById(R.id.infomation_vf);
        assertEquals(store.list("turns").size(), ticker.getChildCount());
        assertEquals("用户" + first.get("MOBILE_NO").getAsString() + "成功收款" + first.get("TRANS_AMOUNT").getAsDouble() + "元",
                text(ticker.getChildAt(0), R.id.text1));
        // The ticker entries are also kept in the default shared preferences under the key
        // "turns".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("turns", "").contains(first.get("MOBILE_NO").getAsString()));

        // The expected totals count and sum only the trades of M10001 with status SUCCESS; trades
        // of other merchants or other statuses are left out.
        int count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : store.list("trades")) {
            JsonObject trade = e.getAsJsonObject();
            if (trade.get("MERCHANT_NO").getAsString().equals("M10001") && trade.get("STATUS").getAsString().equals("SUCCESS")) {
                count++;
                sum = sum.add(trade.get("TRANS_AMOUNT").getAsBigDecimal());
            }
        }
        assertEquals(String.valueOf(count), text(home, R.id.shou_bi));
        // setScale(2) pads the sum to two decimals, so 500 reads 500.00; it throws if any amount
        // had more than two decimals.
        assertEquals(sum.setScale(2).toPlainString(), text(home, R.id.shou_money));

        // Audit status 2 with merchant type "0": the merchant's form, type 2 in the flags.
        Activity form = homeGrid(main, 0);
        assertTrue(form instanceof AddCompanyAndMerchantActivity);
        // The form receives the merchant type through the intent flags, here 2.
        assertEquals(2, form.getIntent().getFlags());
        assertTrue(homeGrid(main, 1) instanceof MyPartnerActivity);
        // "办信用卡" switches to the find tab.
        tapHomeGrid(main, 3);
        // The grid's fourth item does not start a screen; it moves the pager to index 2, the find
        // tab.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void withoutRealNameTheGridAndCodeButtonsAskForIt() {
        // This account has no real name, so both the grid and the code button lead to
        // UserRenZhengActivity.
        MainActivity main = login("13600136000", "123456");
        settle();
        assertTrue(homeGrid(main, 1) instanceof UserRenZhengActivity);
        page(main, HomeFragment.class).getView().findViewById(R.id.home_code).performClick();
        assertTrue(next(main) instanceof UserRenZhengActivity);
    }

    @Test
    public void theFirstItemOpensTheFormWithTheSameTypeEachTime() {
        store.merchant("M10001").addProperty("SHOP_AUDIT_STATUS", 2);
        MainActivity main = login();
        Activity form = homeGrid(main, 0);
        assertEquals(2, form.getIntent().getFlags());
        form.finish();
        // Opening the first item a second time still gives flags 2, so the type does not change
        // from one tap to the next.
        assertEquals(2, homeGrid(main, 0).getIntent().getFlags());
        // The code buttons send the merchant type as it came.
        page(main, HomeFragment.class).getView().findViewById(R.id.home_code).performClick();
        Activity codeForm = next(main);
        assertTrue(codeForm instanceof AddCompanyAndMerchantActivity);
        // The code button passes the merchant type unchanged, 0, where the grid item passed 2.
        assertEquals(0, codeForm.getIntent().getFlags());
    }

    @Test
    public void destroyedBeforeItsAnswersTheHomeTabDropsThem() {
        // Login is driven by hand so that the test stops after LoginActivity has started main but
        // before main has been created.
        LoginActivity login = Host.launch(LoginActivity.class, null);
        type(login, R.id.et_login_phoneNum, "13800138000");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.bt_login_ensure);
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The stand-in answers nothing while its store is held: the main screen opens, its totals
        // are asked again, and it is destroyed before the ticker and the totals come.
        synchronized (store) {
            // Main is created, refreshed and destroyed while the store is locked, so none of its
            // answers can arrive before it is gone.
            MainActivity main = (MainActivity) Host.follow(login);
            tap(main, R.id.refresh_data_iv);
            destroy(main);
        }
        // There is no assertion here: the test passes when the answers that reach the destroyed
        // screen raise nothing.
        settle();
        Host.pass(3000);
    }
}
