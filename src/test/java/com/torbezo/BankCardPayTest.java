/*
 * Drives the card pay page by two routes. The first picks a phone top-up from the home grid,
 * confirms it, and pays by card in the page's web view. The second launches the page directly with
 * flags 2, which shows a share button. The first test checks that the charge record in the store
 * matches the link the page loaded, and that confirming the link marks the charge paid. The second
 * test checks that a payment link for an app the phone lacks leaves the page open. Both tests end
 * by letting a moment pass so the next test's clicks are taken.
 */
package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.BankCardPay;
import com.torbezo.ui.activity.publicact.PayActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: BankCardPay, the page its flags pick (here a phone top-up paid by card) and its share button. */
public class BankCardPayTest extends AppTest {
    @Test
    public void topUpPayPageIsPaidThroughItsLinkAndASharedPageGoesToTheShareStandIn() {
        MainActivity main = login();
        // Grid entry 5 opens the top-up screen; settle lets its amounts load before the second
        // grid item (index 1) is tapped.
        Activity topUp = homeGrid(main, 5);
        settle();
        PaySteps.tapItem((GridView) topUp.findViewById(R.id.grid_view1), 1);
        topUp.findViewById(R.id.erweima_ok1).performClick();
        Activity pay = next(topUp);
        assertTrue(pay instanceof PayActivity);
        settle();
        click(pay, R.id.rl_unpay);
        // Time has to pass between the two clicks, or the click debouncer armed by the first one
        // swallows the pay button's tap.
        Host.pass(1);
        click(pay, R.id.button_pay);
        Activity page = next(pay);
        assertTrue(page instanceof BankCardPay);

        assertTrue(Host.texts(page).contains("快捷支付"));
        // Charges are appended, so the last element is the one this pay just created.
        JsonArray charges = store.list("charges");
        JsonObject charge = charges.get(charges.size() - 1).getAsJsonObject();
        assertEquals("50元", charge.get("CHARGE_AMOUNT_NAME").getAsString());
        assertEquals("BANKCARD", charge.get("PAY_TYPE").getAsString());
        String url = PaySteps.loaded(page);
        // The page's link carries that charge's ORDER_ID as orderNo, which ties the page to the
        // record.
        assertTrue(url.endsWith("orderNo=" + charge.get("ORDER_ID").getAsString()));
        assertEquals("http://www.payhost.example",
                shadowOf((WebView) page.findViewById(R.id.bank_card)).getLastAdditionalHttpHeaders().get("Referer"));
        // The same JsonObject read before the confirm now shows SUCCESS, so the store updates the
        // record in place.
        assertTrue(PaySteps.confirm(url).contains("支付成功"));
        assertEquals("SUCCESS", charge.get("ORDER_STATUS").getAsString());

        // No screen opens BankCardPay with flags 2 (a page with the share button), so the test does.
        Intent shared = new Intent().setFlags(2).putExtra("title", "活动").putExtra("nameUrl", url)
                .putExtra("shareUrl", url).putExtra("shareTitle", "好店收款").putExtra("shareDese", "扫码即付");
        Activity sharePage = Host.launch(BankCardPay.class, shared);
        assertTrue(Host.texts(sharePage).contains("分享"));
        click(sharePage, R.id.rightText);
        // ShareAction.getLast holds the last share built, so its URL, title and platform show what
        // the share button sent.
        assertEquals(url, ShareAction.getLast().getWebUrl());
        assertEquals("好店收款", ShareAction.getLast().getTitle());
        assertEquals("WEIXIN", ShareAction.getLast().getPlatformName());
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
        // Re-arms ButterKnife's click debouncer (a static flag, set again by a posted task) for the next test.
        Host.pass(1);
    }

    /** J26: the pay page hands over to WeChat on a phone without it: a note, and the page stays. */
    @Test
    public void aWechatPayLinkWithoutWechatKeepsThePayPage() {
        Activity topUp = homeGrid(login(), 5);
        settle();
        PaySteps.tapItem((GridView) topUp.findViewById(R.id.grid_view1), 1);
        topUp.findViewById(R.id.erweima_ok1).performClick();
        Activity pay = next(topUp);
        settle();
        click(pay, R.id.rl_unpay);
        Host.pass(1);
        click(pay, R.id.button_pay);
        Activity page = next(pay);

        // With checkActivities(true), startActivity throws for an intent that no activity
        // resolves, which plays a phone without the app installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = (WebView) page.findViewById(R.id.bank_card);
        // A true return means the page's client handled the link itself instead of loading it in
        // the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1"));
        assertEquals("本机未安装微信应用", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        Host.pass(1);
    }
}
