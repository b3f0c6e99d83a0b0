/*
 * Static helpers the pay tests share, each reaching something a plain click can't. They decode the
 * QR picture an ImageView shows and tap a list row that takes no click of its own. They also
 * complete the add-card screen and hand its result back to the screen that opened it, read what a
 * web view loaded, and fetch a pay page over HTTP as a payer's browser would. confirm builds on
 * get to follow the pay page's link, and addCard relies on AppTest.next to find the screen it
 * fills in.
 */
package com.torbezo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torbezo.host.Host;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the payment tests: list taps, a card added, the QR codes shown, and the payer's side of a pay page. */
final class PaySteps {
    private PaySteps() {
    }

    /**
     * The text of the QR code an image view shows (dark modules opaque, light ones transparent).
     * The picture is the encoder's own, a pure code, and is read as one (PURE_BARCODE): without
     * the hint zxing's detector fails on about one such code in 125 (a checksum, format or
     * not-found error), depending on the text alone, and the text holds the backend stand-in's
     * port, a new one at each run.
     */
    static String qrText(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // The luminance source reads only the colour bits, so a transparent light pixel could
            // count as dark; alpha alone decides here, giving opaque black modules on opaque
            // white.
            pixels[i] = (pixels[i] >>> 24) != 0 ? 0xff000000 : 0xffffffff;
        }
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // zxing's checked not-found, checksum and format errors all become one test failure
            // that keeps the cause, so callers declare nothing.
            throw new AssertionError("no readable QR code", e);
        }
    }

    /** Taps a row of a list or grid, as a touch on a row that takes no clicks of its own does. */
    static void tapItem(AdapterView<?> list, int position) {
        // The row view is built fresh by the adapter, so this works for rows not laid out on
        // screen; both position and id passed are the position, not the adapter's item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * On the add-card screen the screen asked for, binds the debit card 6217 0098 7654 3210 981 in
     * the area the picker offers first; once the user is back on the screen, hands it the finished
     * add-card screen's result, as the system does.
     */
    static void addCard(Activity screen) {
        Activity add = AppTest.next(screen);
        ((EditText) add.findViewById(R.id.card_num)).setText("6217009876543210981");
        // Focus leaves the card number field before the wait, which relies on set_deposit_card
        // turning visible after that move.
        add.findViewById(R.id.card_tel).requestFocus();
        Host.await(() -> add.findViewById(R.id.set_deposit_card).getVisibility() == View.VISIBLE);
        assertTrue(add.findViewById(R.id.card_district).performClick());
        // The area picker opens as a dialog, and its finish button accepts the area it shows
        // first.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick());
        ((EditText) add.findViewById(R.id.card_subbranch)).setText("天河支行");
        ((EditText) add.findViewById(R.id.card_tel)).setText("13800138000");
        Host.pass(0);
        assertTrue(add.findViewById(R.id.button_ok).performClick());
        // The screen finishes only once the bind has gone through, so its result code and intent
        // are read after this.
        Host.await(add::isFinishing);
        // It goes on to the information upload, left unopened here.
        shadowOf(add).getNextStartedActivity();
        // Robolectric pairs the result with the request by the add-card screen's starting intent,
        // so the waiting screen gets it under the request code it started with.
        shadowOf(screen).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /** The address BankCardPay's web view loaded last. */
    static String loaded(Activity bankCardPay) {
        return shadowOf((WebView) bankCardPay.findViewById(R.id.bank_card)).getLastLoadedUrl();
    }

    /** Opens the page as the payer's browser would and follows its 确认支付 link; returns the answer page. */
    static String confirm(String pageUrl) {
        Matcher link = Pattern.compile("href=\"([^\"]+)\">确认支付").matcher(get(pageUrl));
        assertTrue("the pay page offers 确认支付", link.find());
        // For a page address ending in /qr/pay/x and an href of /qr/ok, the answer is fetched from
        // the same scheme, host and port plus /qr/ok; the page address must contain /qr/ and the
        // href must start at the root.
        return get(pageUrl.substring(0, pageUrl.indexOf("/qr/")) + link.group(1));
    }

    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the body, ending the loop; the whole body is gathered
            // before decoding so a UTF-8 character split across two reads stays whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // I/O failures become unchecked so callers can use get inside assertions without
            // declaring anything.
            throw new IllegalStateException(e);
        }
    }
}
