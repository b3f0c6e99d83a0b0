/*
 * Checks the personal info screen with native graphics, so real bitmaps can be encoded, decoded
 * and sampled. The first test reads the masked name and ID and opens the photo popup. It grants
 * storage read, picks from the gallery and returns a red 40×30 PNG. The upload is then awaited in
 * the merchant's avatar field and the files store, and the icon's bitmap is inspected. The second
 * test takes a photo with the camera, writes it to the output Uri from the capture intent and
 * recreates the screen before the result arrives, so the upload must still happen.
 */
package com.torbezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torbezo.host.Gallery;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.UserInforActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: personal info, and a new avatar picked from the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInforTest extends AppTest {
    /**
     * Reads a TextView's text by id straight from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMaskedIdentityAndUploadsPickedAvatar() throws Exception {
        MainActivity main = login();
        UserInforActivity info = (UserInforActivity) openFromMine(main, R.id.ll_header);
        assertEquals("个人信息", text(info, R.id.info));
        assertEquals("张*", text(info, R.id.tv_userinfo_name));
        assertEquals("1101**********1234", text(info, R.id.tv_userinfo_idCard));
        assertEquals(View.VISIBLE, info.findViewById(R.id.user_rl_idcard).getVisibility());

        // The photo dialog, then a picture picked from the gallery.
        click(info, R.id.rl_user_icon);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        // Granted before the gallery tap, so the pick intent is expected at once rather than after
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.getContentView().findViewById(R.id.tv_from_gallery).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri from Gallery.add comes back as the result data, the way a gallery pick answer
        // carries its picture.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.add(file)));

        Host.await(() -> !store.merchant("M10001").get("AVATAR").getAsString().isEmpty());
        String avatar = store.merchant("M10001").get("AVATAR").getAsString();
        // The avatar string is the failure message, so a failed prefix check shows the stored URL.
        assertTrue(avatar, avatar.startsWith(Host.backend().baseUrl() + "/qr/file/get"));
        assertEquals(1, store.obj("files").size());
        ImageView icon = (ImageView) info.findViewById(R.id.iv_user_icon);
        // A width of 40 tells the uploaded picture apart from any other drawable; pixel (5, 5)
        // then confirms its red.
        Host.await(() -> {
            Drawable shown = icon.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
        });
        assertEquals(Color.RED, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));
    }

    /** J8: a photo taken with the camera, while the system recreates the screen behind the camera. */
    @Test
    public void uploadsATakenPhotoAfterTheScreenIsRecreated() throws Exception {
        MainActivity main = login();
        tapMineRow(main, R.id.ll_header);
        ActivityController<UserInforActivity> screen =
                Robolectric.buildActivity(UserInforActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        installCamera();
        click(screen.get(), R.id.rl_user_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_pic).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera writes the photo; meanwhile the system recreates the screen.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The photo is written to the output Uri that the screen put in the capture intent, as a
        // camera app would write it.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Recreation comes between the write and the result, so the result reaches a new instance
        // that must still know the output Uri. The null data matches a camera that writes only to
        // that Uri.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);

        Host.await(() -> !store.merchant("M10001").get("AVATAR").getAsString().isEmpty());
        assertEquals(1, store.obj("files").size());
    }
}
