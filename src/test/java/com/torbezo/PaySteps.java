package com.torbezo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the payment tests: the home tab's entries, list taps, and the payer's side of a pay page. */
final class PaySteps {
    private PaySteps() {
    }

    /** A view of the home tab (HomeFragment) of the main screen. */
    static View home(MainActivity main, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Waits until no request to the stand-in is under way and its answer has been handled. */
    static void settle() {
        Host.await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Host.pass(1);
    }

    /** The text of the QR code an image view shows (dark modules opaque, light ones transparent). */
    static String qrText(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] >>> 24) != 0 ? 0xff000000 : 0xffffffff;
        }
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no readable QR code", e);
        }
    }

    /** Taps a row of a list or grid, as a touch on a row that takes no clicks of its own does. */
    static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The texts a view shows, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The address BankCardPay's web view loaded last. */
    static String loaded(Activity bankCardPay) {
        return shadowOf((WebView) bankCardPay.findViewById(R.id.bank_card)).getLastLoadedUrl();
    }

    /** Opens the page as the payer's browser would and follows its 确认支付 link; returns the answer page. */
    static String confirm(String pageUrl) {
        Matcher link = Pattern.compile("href=\"([^\"]+)\">确认支付").matcher(get(pageUrl));
        assertTrue("the pay page offers 确认支付", link.find());
        return get(pageUrl.substring(0, pageUrl.indexOf("/qr/")) + link.group(1));
    }

    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
