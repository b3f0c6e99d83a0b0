/*
 * Checks the QR pay screen opened from the home page. The six channel icons must appear in grid
 * order, and an amount over a channel's single-payment limit is refused on the screen. An allowed
 * amount makes exactly one trade, shows its code in a popup and saves the picture to a file. A
 * second test shows a lone decimal point is refused as no amount. Trade counts are taken from the
 * store before an attempt and compared after, so each check covers only what that attempt made.
 */
package com.torbezo;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.SanFangPayActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: QR pay on SanFangPayActivity: limits (OPT 1102), the QR request (OPT 1103), the code shown and saved. */
public class QrPayTest extends AppTest {
    private static int icon(View view, int id) {
        // The shadow remembers which resource a drawable was made from, so icons are compared by
        // resource id rather than by pixels.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void amountOverTheLimitIsRefusedAndAnotherGetsItsCodeShownAndSaved() {
        MainActivity main = login();
        settle();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_code).performClick();
        Activity qr = next(main);
        assertTrue(qr instanceof SanFangPayActivity);
        settle();
        GridView grid = (GridView) qr.findViewById(R.id.grid_view);
        int[] icons = {R.mipmap.home_wodefeilv_weixin_mzg, R.mipmap.home_wodefeilv_zhifubao_mzg, R.mipmap.home_wodefeilv_jingdongzhifu_mzg,
                R.mipmap.home_wodefeilv_qq_mzg, R.mipmap.home_wodefeilv_yinlianqianbao_mzg, R.mipmap.home_wodefeilv_baidu_mzg};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("icon of channel " + i, icons[i], icon(grid.getAdapter().getView(i, null, grid), R.id.ditch_iv1));
        }

        PaySteps.tapItem(grid, 0);
        type(qr, R.id.edit_money, "5000.01");
        click(qr, R.id.erweima_ok);
        // The tip is read at once with no wait, so the limit is enforced on the screen: 5000.01 is
        // one hundredth over the first channel's 5000.
        assertEquals("微信单笔最大额度为：5000", ShadowToast.getTextOfLatestToast());
        int trades = store.list("trades").size();

        Host.pass(100);
        type(qr, R.id.edit_money, "100.5");
        click(qr, R.id.erweima_ok);
        // An earlier popup may still be the latest one, so the wait also requires this popup to
        // hold the code image.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.erweima1) != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View code = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals(R.mipmap.home_wodefeilv_weixin_mzg, icon(code, R.id.pay_icon));
        assertNotNull(((ImageView) code.findViewById(R.id.erweima1)).getDrawable());
        // The typed 100.5 is shown with two decimals, as ¥ 100.50.
        assertTrue(texts(code).containsAll(Arrays.asList("微信支付", "¥ 100.50", "扫码支付或保存图片后用微信打开支付")));
        JsonArray list = store.list("trades");
        assertEquals("only the allowed amount made a trade", trades + 1, list.size());
        // The count was taken after the refused attempt, so the single new trade sits at index
        // trades.
        JsonObject trade = list.get(trades).getAsJsonObject();
        assertEquals(100.5, trade.get("TRANS_AMOUNT").getAsDouble(), 0);
        assertEquals("qrcode", trade.get("PAY_METHOD").getAsString());

        code.findViewById(R.id.save_erweima).performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast carries the saved path after its prefix, which is cut off to check the file
        // exists; saving also closes the popup.
        assertTrue(saved, saved.startsWith("图片已保存至") && saved.contains("qrcode_1103_"));
        assertTrue(new File(saved.substring("图片已保存至".length())).isFile());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aLonePointIsNoAmount() {
        MainActivity main = login();
        settle();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_code).performClick();
        Activity qr = next(main);
        settle();
        int trades = store.list("trades").size();
        type(qr, R.id.edit_money, ".");
        click(qr, R.id.erweima_ok);
        // A lone point is taken as no amount and gets the empty-amount tip; the settle afterwards
        // lets any request run, yet the trade count must stay the same.
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(trades, store.list("trades").size());
    }
}
