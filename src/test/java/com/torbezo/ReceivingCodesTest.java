/*
 * Checks the two receiving codes opened from the home page. Each tab's QR picture is decoded and
 * must point at the merchant's pay-code address with its own settle type. The T1 tab switches the
 * pager and its highlight, and saving writes a file whose path the toast reports. A second test
 * leaves the screen while the backend is held from answering, then lets the answers arrive after
 * the screen is destroyed.
 */
package com.torbezo;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyPayActivity;
import com.torbezo.ui.fragment.merchant.ErWeiFragment;
import com.torbezo.ui.fragment.merchant.ErWeiFragment1;
import com.torbezo.view.NoToucherViewPager;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: MyPayActivity's two receiving codes (OPT 1101 codeUrl and codeUrl_d1) on its D0 and T1 tabs, and the picture saved. */
public class ReceivingCodesTest extends AppTest {
    private static ImageView code(Activity activity, Class<? extends Fragment> type) {
        // Each tab's fragment has its own erweima_frag_iv, so the fragment type picks which code
        // is read.
        return (ImageView) page((MyPayActivity) activity, type).getView().findViewById(R.id.erweima_frag_iv);
    }

    @Test
    public void eachTabShowsItsCodeAndThePictureIsSaved() {
        MainActivity main = login();
        settle();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_myCode).performClick();
        Activity codes = next(main);
        assertTrue(codes instanceof MyPayActivity);
        NoToucherViewPager pages = (NoToucherViewPager) codes.findViewById(R.id.viewpager_mypay);
        // The picture is set only when its code arrives, so decoding waits until the image view
        // has a drawable.
        Host.await(() -> code(codes, ErWeiFragment.class).getDrawable() != null);
        assertEquals(0, pages.getCurrentItem());
        String d0 = PaySteps.qrText(code(codes, ErWeiFragment.class));
        assertTrue(d0, d0.endsWith("/qr/pay/code?merchantNo=M10001&settleType=D0"));

        click(codes, R.id.ll_t1);
        // The pager switches at once on the click, but the T1 picture may still be loading, hence
        // the wait below.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, codes.findViewById(R.id.tv_t1_bg).getVisibility());
        assertEquals(View.GONE, codes.findViewById(R.id.tv_d0_bg).getVisibility());
        Host.await(() -> code(codes, ErWeiFragment1.class).getDrawable() != null);
        String t1 = PaySteps.qrText(code(codes, ErWeiFragment1.class));
        assertTrue(t1, t1.endsWith("/qr/pay/code?merchantNo=M10001&settleType=T1"));

        Host.pass(1);
        click(codes, R.id.save_picture);
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("图片已保存至"));
        // The path after the toast's prefix must name an existing file.
        assertTrue(new File(saved.substring("图片已保存至".length())).isFile());
        // Re-arms ButterKnife's click debouncer (a static flag, set again by a posted task) for the next test.
        Host.pass(1);
    }

    @Test
    public void leftBeforeTheCodesComeTheScreenDropsThem() {
        MainActivity main = login();
        settle();
        // The stand-in answers nothing while its store is held: the screen opens and is left
        // before either code comes.
        synchronized (store) {
            page(main, HomeFragment.class).getView().findViewById(R.id.home_myCode).performClick();
            Activity codes = next(main);
            assertTrue(codes instanceof MyPayActivity);
            codes.onBackPressed();
            // The screen is destroyed while the store is still held, so both answers can come only
            // after it is gone.
            destroy(codes);
        }
        // Releasing the store lets the answers reach the destroyed screen; the test passes as long
        // as handling them throws nothing.
        settle();
    }
}
