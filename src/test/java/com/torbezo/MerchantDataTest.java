/*
 * Walks a merchant from the home grid through the shop details form, the photo upload screen and
 * the confirm dialog, and checks what lands in the shared store. In the main test the store's
 * SHOP_AUDIT_STATUS is 2 once the form is saved and 0 after submit. The smaller tests start from
 * personForm, which sets M10001 to status 2 so the grid opens the prefilled form. They cover a
 * refused future issue date, the saved issue date, relaunch from history, two overlapping uploads,
 * and a camera result delivered to a recreated screen. photo and pickFromGallery supply the
 * picture that a gallery would return.
 */
package com.torbezo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.AddCompanyAndMerchantActivity;
import com.torbezo.ui.activity.home.InformationUploadingActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyMerchantActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: merchant data, from the home grid through the form and the photos to the shop audit. */
public class MerchantDataTest extends AppTest {
    /**
     * Bytes written to a file and returned as the picked or captured picture; the same bytes serve
     * every slot.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Opens the picker dialog behind a form field and confirms it with tx_finish, keeping whatever
     * the dialog preselects. performClick returns true only when a click listener ran, so the
     * assertion fails if the button does nothing.
     */
    private static void pickInDialog(Activity activity, int field) {
        tap(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.tx_finish).performClick());
    }

    @Test
    public void detailsPhotosAndAuditSendTheShopToReview() throws IOException {
        // 王五 (M10003) is certified, has sent nothing yet (audit state 3) and has a settlement card.
        store.list("cards").add(new JsonParser().parse("{\"ID\": 9, \"MERCHANT_NO\": \"M10003\", \"BANK_ACCT_NO\": \"6222020000000003\","
                + " \"BANK_ACCT_NO_HIDDEN\": \"622202******0003\", \"BANK_NAME\": \"中国工商银行\", \"LOGO\": \"" + Host.backend().baseUrl()
                + "/qr/static/img?name=ICBC\", \"TYPE\": \"DEBIT\", \"IS_SETTLE_CARD\": 0}"));
        // Logs in with this phone and password instead of login()'s default account; the store
        // checks below expect merchant M10003.
        MainActivity main = login("13700137000", "123456");

        // For this merchant, grid cell 0 leads to MyMerchantActivity. For M10001 in status 2 the
        // same cell opens the form directly, which personForm relies on.
        Activity mine = homeGrid(main, 0);
        assertTrue(mine instanceof MyMerchantActivity);
        assertTrue(Host.texts(mine).contains("说明"));
        tap(mine, R.id.ll_merchant);
        Activity form = next(mine);
        assertTrue(form instanceof AddCompanyAndMerchantActivity);
        assertTrue(Host.texts(form).contains("添加个体工商户"));
        // The form's own answer (details saved earlier) fills the fields: it comes before the typing.
        settle();

        type(form, R.id.edit_merchant_name, "王五便利店");
        // The category and site pickers keep their defaults; the store checks below read these
        // back as 线上商超, 北京市 and 东城区.
        pickInDialog(form, R.id.manage_category);
        type(form, R.id.business_explain, "社区零售");
        pickInDialog(form, R.id.manage_site);
        type(form, R.id.detailed_address, "天河路1号");
        type(form, R.id.edit_business_license, "91440101MA0000003X");
        // The issue date is typed as yyyyMMdd; thePersonsIssueDateIsSaved shows it is stored as
        // epoch milliseconds in a string.
        type(form, R.id.edit_issueOfData, "20200315");
        tap(form, R.id.but_next);
        Activity upload = next(form);
        assertTrue(upload instanceof InformationUploadingActivity);
        // Reaching the upload screen means the details were already saved, and the save has also
        // moved the audit status to 2.
        JsonObject details = store.find("merchantDetails", "MERCHANT_NO", "M10003");
        assertEquals("王五便利店", details.get("MERCHANT_NAME").getAsString());
        assertEquals("线上商超", details.get("CAPITAL").getAsString());
        assertEquals("北京市", details.get("PROVINCE").getAsString());
        assertEquals("东城区", details.get("AREA").getAsString());
        assertEquals(2, store.merchant("M10003").get("SHOP_AUDIT_STATUS").getAsInt());

        // Submitting with no photo asks for the first one.
        settle();
        tap(upload, R.id.tv_button_submit);
        // With nothing picked, the message names the ID card front, the first slot.
        assertEquals("请添加身份证正面照", ShadowToast.getTextOfLatestToast());

        // The same file that photo() writes. The read permission is granted before any pick so
        // that the screen can open the file's Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // slots and previews are parallel arrays: returning a picture to slots[i] must make
        // previews[i] visible, so their orders must stay matched.
        int[] slots = {R.id.rl_card_front, R.id.rl_card_reverse, R.id.rl_card_, R.id.rl_card_business,
                R.id.rl_card_user_licence, R.id.rl_merchant_business1, R.id.rl_company_icon};
        int[] previews = {R.id.iv_card_front, R.id.iv_card_reverse, R.id.iv_card_, R.id.iv_card_business,
                R.id.iv_card_licence, R.id.merchant_icon, R.id.company_icon};
        for (int i = 0; i < slots.length; i++) {
            tap(upload, slots[i]);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Each slot opens a popup whose gallery entry starts an ACTION_PICK activity. The
            // result is fed back through the shadow with the file's Uri as its data.
            assertTrue(popup.getContentView().findViewById(R.id.tv_from_gallery).performClick());
            Intent pick = shadowOf(upload).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            settle();
            final ImageView preview = (ImageView) upload.findViewById(previews[i]);
            assertEquals(View.VISIBLE, preview.getVisibility());
            // The preview becomes visible first, while its drawable may only arrive later, hence
            // the wait.
            Host.await(() -> preview.getDrawable() != null);
        }
        // After the seven picks, all seven store fields must hold a URL of the file-get route
        // returned by the uploads.
        JsonObject photos = store.find("uploads", "MERCHANT_NO", "M10003");
        for (String field : new String[]{"IDCARD_FRONT", "IDCARD_BACK", "IDCARD_HANDS", "BANKCARD_FRONT", "BANKCARD_BACK",
                "BUSINESS_LICENSE", "SHOP_FRONT"}) {
            assertTrue(field, photos.get(field).getAsString().contains("/qr/file/get?id="));
        }

        // With every photo present, submit opens a confirm dialog instead of a toast. Its OK
        // returns to MainActivity and sets the store's status to 0.
        tap(upload, R.id.tv_button_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_card)).getText().toString().contains("确认提交资料"));
        assertTrue(confirm.findViewById(R.id.dialog_ok).performClick());
        MainActivity home = (MainActivity) next(upload);
        assertEquals(0, store.merchant("M10003").get("SHOP_AUDIT_STATUS").getAsInt());

        // In review now: the home grid opens the merchant screen in its review mode.
        Activity review = homeGrid(home, 0);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_merchant_in_review).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_merchant_add).getVisibility());
    }

    @Test
    public void aFutureIssueDateIsRejected() {
        // Details saved, photos not yet sent: the grid opens the prefilled form for the person.
        store.merchant("M10001").addProperty("SHOP_AUDIT_STATUS", 2);
        Activity form = homeGrid(login(), 0);
        assertTrue(form instanceof AddCompanyAndMerchantActivity);
        settle();
        assertEquals("测试商户", ((EditText) form.findViewById(R.id.edit_merchant_name)).getText().toString());
        assertTrue(Host.texts(form).contains("北京市-北京市-东城区"));
        // A date after today is refused on the field itself through setError; no next screen may
        // start and the stored ISSUING_DATE must keep its earlier value.
        type(form, R.id.edit_issueOfData, "20991231");
        tap(form, R.id.but_next);
        EditText date = (EditText) form.findViewById(R.id.edit_issueOfData);
        assertEquals("请输入正确的发照日期", String.valueOf(date.getError()));
        settle();
        // settle runs any pending work first, so even a late navigation would show up here.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals("1577808000000", store.find("merchantDetails", "MERCHANT_NO", "M10001").get("ISSUING_DATE").getAsString());
    }

    @Test
    public void thePersonsIssueDateIsSaved() throws ParseException {
        Activity form = personForm();
        type(form, R.id.edit_issueOfData, "20200315");
        tap(form, R.id.but_next);
        assertTrue(next(form) instanceof InformationUploadingActivity);
        // The expected value is computed the same way the store must hold it: parsed as yyyyMMdd
        // in the default time zone, turned into epoch milliseconds, and wrapped as a string
        // primitive. A stored number would not be equal.
        assertEquals(new JsonPrimitive(String.valueOf(new SimpleDateFormat("yyyyMMdd").parse("20200315").getTime())),
                store.find("merchantDetails", "MERCHANT_NO", "M10001").get("ISSUING_DATE"));
    }

    @Test
    public void thePersonsScreensRelaunchedFromHistoryStayThePersons() {
        // Relaunching a screen from history, the system adds its own bit to the intent's flags,
        // which carry the merchant type.
        Activity form = personForm();
        // The copied intent differs only by the added history flag; the relaunched form must still
        // show the person's labels.
        Activity again = Host.launch(AddCompanyAndMerchantActivity.class,
                new Intent(form.getIntent()).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        settle();
        assertTrue(Host.texts(again).containsAll(Arrays.asList("添加个体工商户", "经营者")));
        // Next from the relaunched form must still reach the upload screen, which Host.follow
        // picks up and which is then relaunched the same way.
        tap(again, R.id.but_next);
        settle();
        Activity upload = Host.follow(again);
        assertTrue(upload instanceof InformationUploadingActivity);
        Activity relaunched = Host.launch(InformationUploadingActivity.class,
                new Intent(upload.getIntent()).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
        settle();
        assertTrue(Host.texts(relaunched).containsAll(Arrays.asList("身份证照片", "结算银行卡照片", "店铺形象照")));
    }

    @Test
    public void twoPhotosPickedOneAfterTheOtherGoToTheirOwnSlots() throws IOException {
        // Clearing both fields means any URL found there afterwards came from this test's own
        // uploads.
        JsonObject photos = store.find("uploads", "MERCHANT_NO", "M10001");
        photos.addProperty("IDCARD_FRONT", "");
        photos.addProperty("IDCARD_BACK", "");
        Activity form = personForm();
        tap(form, R.id.but_next);
        Activity upload = next(form);
        settle();
        Uri photo = Uri.fromFile(photo());
        // The stand-in answers under its store's lock: held, the first photo's upload is still
        // unanswered when the second photo is picked.
        synchronized (store) {
            pickFromGallery(upload, R.id.rl_card_front, photo);
            pickFromGallery(upload, R.id.rl_card_reverse, photo);
        }
        settle();
        assertTrue(photos.get("IDCARD_FRONT").getAsString().contains("/qr/file/get?id="));
        assertTrue(photos.get("IDCARD_BACK").getAsString().contains("/qr/file/get?id="));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_card_front).getVisibility());
    }

    @Test
    public void aPhotoTakenWhileTheSystemClosedTheScreenGoesToItsSlot() throws IOException {
        // Only BANKCARD_BACK is cleared; the rl_card_user_licence slot must fill it and show
        // iv_card_licence as its preview.
        JsonObject photos = store.find("uploads", "MERCHANT_NO", "M10001");
        photos.addProperty("BANKCARD_BACK", "");
        Activity form = personForm();
        tap(form, R.id.but_next);
        // The upload screen is built from the intent the form started, so the test holds its
        // controller and can recreate it later.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<InformationUploadingActivity> screen = Robolectric.buildActivity(InformationUploadingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle();
        installCamera();

        tap(screen.get(), R.id.rl_card_user_licence);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.tv_take_pic).performClick());
        Intent capture = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes the picture where it was asked to, while the system closes the screen
        // behind it and makes it anew when the camera returns.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(PNG);
        }
        screen.recreate();
        // The result carries no data, so the recreated screen must restore the slot and the file's
        // Uri on its own to upload the picture.
        shadowOf(screen.get()).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        assertTrue(photos.get("BANKCARD_BACK").getAsString().contains("/qr/file/get?id="));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.iv_card_licence).getVisibility());
    }

    /** The form of 张三, whose details were saved but whose photos were not sent for review yet. */
    private Activity personForm() {
        // Status 2 before login is what makes grid cell 0 open the form prefilled from the store.
        store.merchant("M10001").addProperty("SHOP_AUDIT_STATUS", 2);
        Activity form = homeGrid(login(), 0);
        assertTrue(form instanceof AddCompanyAndMerchantActivity);
        settle();
        return form;
    }

    /** A picture in the app's cache, readable by the upload screen. */
    private static File photo() throws IOException {
        // Every call overwrites the same cache file and grants the read permission, so callers can
        // pass the file's Uri straight to pickFromGallery.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return photo;
    }

    /** Taps the slot, picks the gallery in its popup, and hands the picture back as the gallery does. */
    private static void pickFromGallery(Activity upload, int slot, Uri picture) {
        tap(upload, slot);
        // Takes the application's latest popup, so each slot's popup must be used before another
        // slot is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(R.id.tv_from_gallery).performClick());
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult is given the very intent started for the pick, so the result matches that
        // request.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }
}
