/*
 * Walks three rows of the Mine tab. The customer-service list shows three contacts. Tapping the QQ
 * row only toasts while no QQ package is installed; once one is registered with the package
 * manager shadow, the same tap starts a chat intent carrying the row's number. The settings row
 * leads to the about screen, whose call row asks for confirmation and starts ACTION_CALL only
 * after OK. The help row opens a page under the backend's base URL, and its web client hands tel:
 * links to the dialler.
 */
package com.torbezo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.CallMeActivity;
import com.torbezo.ui.activity.merchant.HelpActivity;
import com.torbezo.ui.activity.merchant.KefuActivity;
import com.torbezo.ui.activity.merchant.SetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: customer service contacts, about us with its call, and the help page. */
public class ServiceTest extends AppTest {
    @Test
    public void contactsAboutAndHelpFromTheMineTab() {
        MainActivity main = login();

        Activity kefu = openFromMine(main, R.id.rl_mine_kefu);
        assertTrue(kefu instanceof KefuActivity);
        settle();
        ListView contacts = (ListView) kefu.findViewById(R.id.lv_yao_qing);
        assertEquals(3, contacts.getAdapter().getCount());
        // The row view is built straight from the adapter with no layout pass, so its children can
        // be read and clicked without the list being drawn.
        View qq = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("客服QQ", ((TextView) qq.findViewById(R.id.kefu_name)).getText().toString());
        assertEquals("800000001", ((TextView) qq.findViewById(R.id.kefu_qq)).getText().toString());
        assertTrue(qq.findViewById(R.id.ll_kefu).performClick());
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        // A PackageInfo whose application info carries the same package name is all this
        // registration needs. The second click on the same row then starts the chat instead of
        // toasting.
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        qqApp.applicationInfo = new ApplicationInfo();
        qqApp.applicationInfo.packageName = qqApp.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqApp);
        assertTrue(qq.findViewById(R.id.ll_kefu).performClick());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001&version=1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        Activity settings = openFromMine(main, R.id.rl_mine_CallMe);
        assertTrue(settings instanceof SetActivity);
        tap(settings, R.id.about_ours);
        Activity about = next(settings);
        assertTrue(about instanceof CallMeActivity);
        settle();
        assertTrue(Host.texts(about).contains("商户收款助手：快捷收款、二维码收款、分润与提现。"));
        assertTrue(Host.texts(about).contains("当前版本：V 1.0"));
        tap(about, R.id.ll_call);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打电话", ((TextView) confirm.findViewById(R.id.dialog_card)).getText().toString());
        // Nothing is started while the dialog is only showing; the call intent comes from the OK
        // button alone.
        assertEquals(null, shadowOf(about).peekNextStartedActivity());
        assertTrue(confirm.findViewById(R.id.dialog_ok).performClick());
        // The intent is read from the about screen's own queue, since the dialog's OK starts it
        // from that activity.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());

        tapMineRow(main, R.id.rl_mine_Help);
        settle();
        Activity help = next(main);
        assertTrue(help instanceof HelpActivity);
        WebView page = (WebView) help.findViewById(R.id.baseweb_webview);
        // The page URL is built from the backend's base URL, so this check holds whatever address
        // the backend serves on.
        assertEquals(Host.backend().baseUrl() + "/qr/page/help", shadowOf(page).getLastLoadedUrl());
        // A tel: link on the page opens the dialler (which needs no call permission) instead of loading.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4000000000"));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
