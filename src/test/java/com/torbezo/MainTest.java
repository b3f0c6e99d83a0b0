/*
 * Drives the main screen after login through three checks in one run: each tab moves the pager to
 * its own page; a stored version newer than the app's leads from the update dialog to a download
 * service that writes an APK into the downloads folder; and window focus brings up a popup showing
 * the announcement with the highest ID. The inherited store is edited before login so the backend
 * answers with it. The steps run in this order on one activity, with the dialog handled before
 * focus brings up the popup.
 */
package com.torbezo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.utils.UpdateService;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the main screen's tabs, the version check with the update download, the announcement popup. */
public class MainTest extends AppTest {
    @Test
    public void tabsSwitchPagesANewerVersionIsDownloadedAndTheNewestAnnouncementPopsUp() {
        // Set before login, so the version check the main screen makes during login already sees
        // the newer version.
        store.obj("version").addProperty("VERSION", "1.1");
        // Read before login so the assertion below proves that login recorded exactly one page
        // start for MainActivity.
        int pageStarts = MobclickAgent.getPageStartCount("MainActivity");
        MainActivity main = login();
        assertEquals(pageStarts + 1, MobclickAgent.getPageStartCount("MainActivity"));

        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        String[] titles = {"首页", "流水", "发现", "我的"};
        // Each tab's title is checked at its index before the tab is selected, and the pager must
        // then sit at that same index.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tab(main, i);
            assertEquals(i, pager.getCurrentItem());
        }

        // The stored version 1.1 is newer than the app's 1.0: the update dialog, then the download.
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲，有新版本发布哦 ", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the dialog starts the download service, whose intent is then taken off the
        // shadow's queue of started services.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> shadowOf(main).peekNextStartedService() != null);
        Intent start = shadowOf(main).getNextStartedService();
        // Robolectric does not run a started service by itself, so the captured intent is replayed
        // into a built service: create, then startCommand with flags 0 and start id 1.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        File apk = new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The wait ends only once the file in the external downloads folder holds at least one
        // byte.
        Host.await(() -> apk.length() > 0);

        // The window gets focus: the newest announcement pops up; "今日不再提示" keeps it away today.
        main.onWindowFocusChanged(true);
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.main_dest) != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Keeps the announcement with the largest ID; because the comparison is strict, a tie
        // keeps the first one met. With an empty list, newest stays null and the assertion below
        // throws.
        JsonObject newest = null;
        for (JsonElement e : store.list("announcements")) {
            JsonObject a = e.getAsJsonObject();
            newest = newest == null || a.get("ID").getAsInt() > newest.get("ID").getAsInt() ? a : newest;
        }
        assertEquals(newest.get("CONTENT").getAsString(), text(popup.getContentView(), R.id.main_dest));
        assertTrue(popup.isShowing());
        // This button must close the popup and store today's date in the same yyyy年MM月dd日 pattern
        // that the assertion formats.
        popup.getContentView().findViewById(R.id.main_dest_tv0).performClick();
        assertFalse(popup.isShowing());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), MyApplication.getInstance().getMainRemind());
    }
}
