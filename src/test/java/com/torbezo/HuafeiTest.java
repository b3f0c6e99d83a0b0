/*
 * Tests phone top-up from the home grid up to the payment intent. openTopUp logs in, opens grid
 * item 5 and waits until the money tab's label shows the carrier of the account's own number.
 * packages waits until the grid holds the expected number of packages. The tests pick a package
 * and read the PayActivity extras, type wrong or unserved numbers, blank a package's price, reopen
 * the screen, pick a contact that has no number, and leave the screen before its answers arrive.
 */
package com.torbezo;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.HuafeiActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.PayActivity;
import com.torbezo.ui.fragment.merchant.OneTypeChongFragment;
import com.torbezo.ui.fragment.merchant.ZeroTypeChongFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: phone top-up, money and data packages for a number, on to payment. */
public class HuafeiTest extends MoneyTest {
    /** The view of the top-up screen's tab page of the type. */
    private static View tabPage(Activity huafei, Class<? extends Fragment> type) {
        // Finds the fragment of the given type inside HuafeiActivity and returns its root view,
        // which every check on that tab starts from.
        return page((HuafeiActivity) huafei, type).getView();
    }

    private static String label(View page) {
        // huefei_tv1 shows either the number's carrier or the refusal 暂不支持此手机号充值, so most tests
        // read the state from here.
        return ((TextView) page.findViewById(R.id.huefei_tv1)).getText().toString();
    }

    private static GridView packages(View page, int count) {
        GridView grid = (GridView) page.findViewById(R.id.grid_view1);
        // Waiting on the exact count makes sure the package answer has filled the grid before its
        // rows are read.
        Host.await(() -> grid.getCount() == count);
        Host.pass(10);
        return grid;
    }

    private static Activity openTopUp() {
        // Grid item 5 on the home tab opens the top-up screen.
        Activity huafei = homeGrid(login(), 5);
        assertTrue(huafei instanceof HuafeiActivity);
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        Host.await(() -> label(money).equals("默认号码(中国移动)"));
        return huafei;
    }

    @Test
    public void picksAPackageForTheOwnNumberAndGoesToPayment() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        // The field shows the number grouped 3-4-4 with spaces, while the payment extra below
        // carries it without them.
        assertEquals("138 0013 8000", ((TextView) money.findViewById(R.id.huefei_edit)).getText().toString());
        GridView grid = packages(money, 3);
        assertEquals("50元 售价:49.80元", rowText(grid.getChildAt(1)));
        // Position 1 is the second package, the 50元 one priced at 49.80.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        Intent pay = shadowOf(huafei).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets flag 1 and the order as extras: the number without spaces, the
        // face value 50, the price 49.80, the name 50元 and type "0" for the money tab.
        assertEquals(1, pay.getFlags());
        assertEquals("13800138000", pay.getStringExtra("orderTel"));
        assertEquals("50", pay.getStringExtra("orderMoney"));
        assertEquals("49.80", pay.getStringExtra("orderPay"));
        assertEquals("50元", pay.getStringExtra("orderName"));
        assertEquals("0", pay.getStringExtra("orderType"));

        ((TabLayout) huafei.findViewById(R.id.tablayout1)).getTabAt(1).select();
        View data = tabPage(huafei, OneTypeChongFragment.class);
        assertEquals("默认号码(中国移动)", label(data));
        assertEquals("1G 售价:30.00元", rowText(packages(data, 2).getChildAt(1)));
    }

    @Test
    public void refusesAWrongOrUnservedNumber() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        GridView grid = packages(money, 3);
        ShadowToast.reset();
        // The field reformats the number as it is set, and its watcher asks the stand-in at each
        // change: both answers are let in before the checks.
        ((TextView) money.findViewById(R.id.huefei_edit)).setText("12345678901");
        settle();
        Host.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The label turns to the refusal text because the wrong number has no carrier.
        assertEquals("暂不支持此手机号充值", label(money));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        // The tap's toast ends in "!", which sets it apart from the field watcher's toast without
        // it.
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

        // A number of a carrier the stand-in does not serve: no package can be picked.
        Host.pass(3000);
        // The label already reads 暂不支持 from the wrong number: the lookups of this one are let in
        // (they clear the carrier, so a package can't be picked) before the tap.
        ((TextView) money.findViewById(R.id.huefei_edit)).setText("19912345678");
        // The label already read the refusal, so the wait also needs the toast from the earlier
        // tap, showing that this number's lookups have been applied.
        settle();
        Host.await(() -> label(money).equals("暂不支持此手机号充值") && ShadowToast.getTextOfLatestToast().equals("请输入正确的手机号!"));
        // Toasts are cleared so that the next check can only see the toast raised by this tap.
        ShadowToast.reset();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        // Because the carrier is cleared the package pick does not take, so the tap asks for a
        // package and nothing is started.
        assertEquals("请选择充值套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(huafei).getNextStartedActivity());
    }

    /** The packages change while the screen is open: a package without its price shows no other's. */
    @Test
    public void aPackageWithoutItsPriceShowsNoOtherPackagesText() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        assertEquals("30元 售价:29.90元", rowText(packages(money, 3).getChildAt(0)));
        // Removing the first package makes the 50元 package first, and its price is then blanked.
        store.list("chargePackages").remove(0);
        store.list("chargePackages").get(0).getAsJsonObject().addProperty("PRICE", "");
        TabLayout tabs = (TabLayout) huafei.findViewById(R.id.tablayout1);
        // Switching to the other tab and back makes the money tab ask for its packages again, now
        // two of them.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        GridView grid = packages(money, 2);
        // The row without a price shows an empty text, not text left over from the package that
        // used to sit at this position.
        assertEquals("", rowText(grid.getChildAt(0)));
        assertEquals("100元 售价:99.50元", rowText(grid.getChildAt(1)));
    }

    @Test
    public void reopenedWithItsSavedLabelItStillTakesAPackage() {
        MainActivity main = login();
        Activity first = homeGrid(main, 5);
        Host.await(() -> label(tabPage(first, ZeroTypeChongFragment.class)).equals("默认号码(中国移动)"));
        first.finish();

        // The label saved by the first visit is shown at once; the number is looked up again.
        Activity huafei = homeGrid(main, 5);
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        // The saved label is there at once, before any lookup of the number has come back.
        assertEquals("默认号码(中国移动)", label(money));
        GridView grid = packages(money, 3);
        // The repeated lookup is allowed to finish before the pick, so the pick is made against
        // its answer.
        settle();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(money.findViewById(R.id.erweima_ok1).performClick());
        Intent pay = shadowOf(huafei).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50", pay.getStringExtra("orderMoney"));
    }

    @Test
    public void aNumberTheServiceRejectsAfterAServedOneTakesNoPackage() {
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        GridView grid = packages(money, 3);
        ((TextView) money.findViewById(R.id.huefei_edit)).setText("12345678901");
        // The rejected number's answers are applied first, so the label reads the refusal before a
        // package is tapped.
        settle();
        assertEquals("暂不支持此手机号充值", label(money));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Host.pass(10);
        // ditch_ok stays hidden on the tapped package, so after the refusal no package is marked
        // as picked.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.ditch_ok).getVisibility());
    }

    @Test
    public void aPickedContactWithNoNumberLeavesTheFieldEmpty() {
        // The device's contacts: 李四, with no phone number stored.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");
        // A provider registered for the contacts authority answers every contacts query made by
        // the screen.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                // The cursor has the _ID, DISPLAY_NAME and data1 columns; it is always returned,
                // but is empty for any other URI.
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, "data1"});
                if (uri.equals(contact)) {
                    // The contact 李四 is returned with a null data1, so the screen finds no number
                    // to copy into the field.
                    cursor.addRow(new Object[]{1, "李四", null});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        Activity huafei = openTopUp();
        View money = tabPage(huafei, ZeroTypeChongFragment.class);
        Host.pass(0);
        // huefei_iv1 starts the contact picker, which the shadow records instead of launching.
        assertTrue(money.findViewById(R.id.huefei_iv1).performClick());
        ShadowActivity.IntentForResult pick = shadowOf(huafei).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The recorded pick is answered with RESULT_OK and the contact's URI, as the picker would
        // return it.
        shadowOf(huafei).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("", ((TextView) money.findViewById(R.id.huefei_edit)).getText().toString());
        // The empty number then runs into the field's check, which raises 请输入正确的手机号.
        Host.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leftBeforeItsAnswersTheScreenDropsThem() {
        MainActivity main = login();
        tapHomeGrid(main, 5);
        // The stand-in answers nothing while its store is held: the screen opens and is left
        // before the number's carrier and the packages come.
        synchronized (store) {
            // The screen is created, backed out of and destroyed while the store is locked, so the
            // carrier and package answers come only after it is gone.
            Activity huafei = next(main);
            assertTrue(huafei instanceof HuafeiActivity);
            huafei.onBackPressed();
            destroy(huafei);
        }
        // There is no assertion after this: the test passes when the late answers raise nothing on
        // the destroyed screen.
        settle();
    }
}
