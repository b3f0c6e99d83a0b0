/*
 * Covers the bank card screens. The cards list has a one-time explanation and a swipe menu that
 * switches the settlement card. Adding a card involves a number lookup and an area picker. Cards
 * are removed or chosen in the popup and order lists. Tests read and change the backend's data
 * through store, and the screens reload their lists from it; boundElsewhere adds a second card
 * there directly, off screen. openCards opens the list and returns once rows are drawn, and the
 * static helpers walk view trees, read row text by child position and drag picker wheels.
 */
package com.torbezo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torbezo.adapter.CardSelectAdapter;
import com.torbezo.host.Host;
import com.torbezo.picker.LoopView;
import com.torbezo.ui.MyApplication;
import com.torbezo.ui.activity.home.AffirmOrder;
import com.torbezo.ui.activity.home.GatheringActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.AddCardActivity;
import com.torbezo.ui.activity.merchant.CardInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 cards screen, J18 add a card, J19 remove or pick a card. */
public class CardsTest extends AppTest {

    /** J17: mine tab, card row, the cards screen with its explanation and both lists. */
    @Test
    public void cardsScreenListsCardsExplainsAndSetsTheSettlementCard() {
        MainActivity main = login();
        CardInfoActivity cards = openCards(main);
        // The one-time explanation over the screen; closing it is remembered.
        PopupWindow explain = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(explain.isShowing());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.view_card_info).getVisibility());
        explain.getContentView().findViewById(R.id.canal_pop).performClick();
        assertFalse(explain.isShowing());
        assertEquals(View.GONE, cards.findViewById(R.id.view_card_info).getVisibility());
        // Closing the explanation stores "1" in the application's user info value, which keeps it
        // from showing on a later visit.
        assertEquals("1", MyApplication.getInstance().getUserInfoIcon());

        ListView debit = (ListView) cards.findViewById(R.id.lv_yao_qing_deposit);
        assertEquals("中国工商银行", text(debit, 0, R.id.deposit_card_name));
        // The row masks the number and shows only its last four digits.
        assertEquals("**** **** **** 0123", text(debit, 0, R.id.deposit_card_id));
        TabLayout tabs = (TabLayout) cards.findViewById(R.id.tablayout);
        assertEquals("储蓄卡", tabs.getTabAt(0).getText());
        assertEquals("信用卡", tabs.getTabAt(1).getText());

        // A debit card bound meanwhile shows after a tab change posts the reload message.
        boundElsewhere();
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) cards.findViewById(R.id.viewpager)).getCurrentItem());
        // Looked up only after the tab change, since the credit list is the visible ListView with
        // the credit id.
        ListView credit = creditList(cards);
        // Both lists reload; the credit list's rows are read too.
        settle();
        // Rows are read by child position, so the wait needs both the adapter count and the drawn
        // children to reach 2.
        Host.await(() -> debit.getAdapter().getCount() == 2 && debit.getChildCount() == 2
                && credit.getChildCount() > 0);
        assertEquals("招商银行", text(credit, 0, R.id.deposit_card_name));
        assertEquals("**** **** **** 3334", text(debit, 1, R.id.deposit_card_id));
        // deposit_card_type is the settlement badge: the seeded settlement card in row 0 has it,
        // and the card added directly does not.
        assertEquals(View.VISIBLE, debit.getChildAt(0).findViewById(R.id.deposit_card_type).getVisibility());
        assertEquals(View.GONE, debit.getChildAt(1).findViewById(R.id.deposit_card_type).getVisibility());

        // The other debit card's swipe menu makes it the settlement card; the lists reload.
        tabs.getTabAt(0).select();
        settle();
        Host.await(() -> debit.getChildCount() == 2);
        // The second row's swipe menu item asks the backend to make that card the settlement card.
        debit.getChildAt(1).findViewById(R.id.set_close_an_account).performClick();
        settle();
        // The store marks the settlement card with IS_SETTLE_CARD "0", so finding this number
        // under that value proves the switch was saved.
        Host.await(() -> "6217001111222233334".equals(store.find("cards", "IS_SETTLE_CARD", "0").get("BANK_ACCT_NO").getAsString()));
        // After the reload the new settlement card is listed first, so the card ending 3334 moves
        // from row 1 to row 0.
        Host.await(() -> debit.getChildCount() == 2
                && "**** **** **** 3334".equals(text(debit, 0, R.id.deposit_card_id)));
        assertEquals(View.VISIBLE, debit.getChildAt(0).findViewById(R.id.deposit_card_type).getVisibility());

        // Back and in again: the explanation was closed once and stays away.
        click(cards, R.id.back);
        assertTrue(cards.isFinishing());
        // Lets time pass after the finish so the next open of the screen is not swallowed by the
        // debouncer.
        Host.pass(100);
        openCards(main);
        // The latest popup is still the same object, so no new explanation was shown on the second
        // visit.
        assertTrue(explain == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** J18: the cards screen's add button, a debit card looked up, its area picked, bound. */
    @Test
    public void addsADebitCardWithItsAreaAndTheCardsScreenReloads() {
        CardInfoActivity cards = openCards(login());
        click(cards, R.id.right);
        AddCardActivity add = (AddCardActivity) next(cards);
        assertEquals("添加银行卡", ((TextView) add.findViewById(R.id.info)).getText().toString());
        assertEquals("张*", ((TextView) add.findViewById(R.id.card_name)).getText().toString());

        type(add, R.id.card_num, "6217009876543210981");
        // The number field groups digits in fours as they are typed: 19 digits become four groups
        // of four and one of three.
        assertEquals("6217 0098 7654 3210 981", ((TextView) add.findViewById(R.id.card_num)).getText().toString());
        // Moving focus to the phone field starts the number lookup; its answer shows the debit
        // section and the card type.
        add.findViewById(R.id.card_tel).requestFocus();
        Host.await(() -> add.findViewById(R.id.set_deposit_card).getVisibility() == View.VISIBLE);
        assertEquals("储蓄卡", ((TextView) add.findViewById(R.id.card_tv)).getText().toString());
        // A debit card leaves the credit section, with its expiry and code fields, hidden.
        assertEquals(View.GONE, add.findViewById(R.id.set_credit_card).getVisibility());

        // The area picker: the province wheel turned two rows down to 广东省 reloads the cities.
        click(add, R.id.card_district);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<LoopView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), LoopView.class, wheels);
        assertEquals(3, wheels.size());
        // Dragging the province wheel two rows moves it from the first province to the third, and
        // the city and district wheels reload for it.
        drag(wheels.get(0), 2);
        // Lets the wheel come to rest after the finger lifts, before its value is read.
        Host.pass(500);
        assertEquals("广东省", wheels.get(0).getCurrentItemValue());
        assertEquals("广州市", wheels.get(1).getCurrentItemValue());
        assertEquals("天河区", wheels.get(2).getCurrentItemValue());
        picker.findViewById(R.id.tx_finish).performClick();
        assertFalse(picker.isShowing());
        // Finishing the picker joins the three wheel values with hyphens into the district field.
        assertEquals("广东省-广州市-天河区", ((TextView) add.findViewById(R.id.card_district)).getText().toString());

        type(add, R.id.card_subbranch, "天河支行");
        type(add, R.id.card_tel, "13800138000");
        click(add, R.id.button_ok);
        // Binding finishes the add screen only after the backend answers, so waiting on
        // isFinishing waits for that answer.
        Host.await(add::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = store.find("cards", "BANK_ACCT_NO", "6217009876543210981");
        // TYPE comes from the number lookup, and PROVINCE and AREA come from the picked wheels.
        assertEquals("DEBIT", card.get("TYPE").getAsString());
        assertEquals("广东省", card.get("PROVINCE").getAsString());
        assertEquals("天河区", card.get("AREA").getAsString());
        assertEquals("天河支行", card.get("BANK_SUB_NAME").getAsString());

        // Opened from the cards screen, it hands a result back and the lists reload.
        Intent request = shadowOf(cards).getNextStartedActivityForResult().intent;
        // Robolectric does not pass results between activities on its own, so the add screen's
        // code and intent are delivered to the cards screen here.
        shadowOf(cards).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView debit = (ListView) cards.findViewById(R.id.lv_yao_qing_deposit);
        settle();
        // Two rows now: the settlement card first, and the new card second.
        Host.await(() -> debit.getChildCount() == 2);
        assertEquals("中国建设银行", text(debit, 1, R.id.deposit_card_name));
        assertEquals("**** **** **** 0981", text(debit, 1, R.id.deposit_card_id));

        // The new card is not the settlement card: its row's swipe menu makes it one.
        debit.getChildAt(1).findViewById(R.id.set_close_an_account).performClick();
        settle();
        // The new card's number is now the one stored with IS_SETTLE_CARD "0".
        Host.await(() -> "6217009876543210981".equals(store.find("cards", "IS_SETTLE_CARD", "0").get("BANK_ACCT_NO").getAsString()));
    }

    /** J18: a card number the lookup does not accept, and one cut short after the lookup. */
    @Test
    public void rejectsABadCardNumberWithItsMessage() {
        CardInfoActivity cards = openCards(login());
        click(cards, R.id.right);
        AddCardActivity add = (AddCardActivity) next(cards);
        // The card count before any attempt is compared at the end to prove nothing was bound.
        int bound = store.list("cards").size();

        // Eight digits are too short for the lookup, which refuses the number when focus leaves
        // the field.
        type(add, R.id.card_num, "62170098");
        add.findViewById(R.id.card_tel).requestFocus();
        Host.await(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts means the next check can only see a toast from the submit tap.
        ShadowToast.reset();
        type(add, R.id.card_tel, "13800138000");
        click(add, R.id.button_ok);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        // Looked up whole, then shortened while still in the field: the screen's own check.
        add.findViewById(R.id.card_num).requestFocus();
        type(add, R.id.card_num, "4367421234567896");
        add.findViewById(R.id.card_tel).requestFocus();
        // The credit section appearing shows the full number was looked up as a credit card.
        Host.await(() -> add.findViewById(R.id.set_credit_card).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.card_num).requestFocus();
        // Focus stays in the number field, so no new lookup runs and only the screen's own check
        // on submit can catch the short number.
        type(add, R.id.card_num, "43674212");
        Host.pass(3000); // the submit button takes taps again after 3 s
        click(add, R.id.button_ok);
        // This refusal comes as a popup tip, not a toast, so the tip's content view text is read.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("请输入正确的银行卡号", ((TextView) tip.getContentView()).getText().toString());
        Host.pass(500);
        assertFalse(add.isFinishing());
        assertEquals(bound, store.list("cards").size());
    }

    /** J19: the quick-pay card list removes a card; the order screen's list picks one. */
    @Test
    public void removesACardFromTheCardListAndPicksOneOnTheOrder() {
        MainActivity main = login();
        // Launched directly; the hint shows the settlement card's bank and masked number once the
        // cards load.
        GatheringActivity gathering = Host.launch(GatheringActivity.class, new Intent(main, GatheringActivity.class));
        TextView hint = (TextView) gathering.findViewById(R.id.tv_gather_hint);
        Host.await(() -> hint.getText().length() > 0);
        assertEquals("中国工商银行 622202******0123", hint.getText().toString());
        click(gathering, R.id.tv_gather_hint);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.pop_list);
        Host.await(() -> rows.getChildCount() == 2);
        assertEquals("招商银行 622588******7890", text(rows, 1, R.id.pop_item_card));

        // The settlement card stays.
        rows.getChildAt(0).findViewById(R.id.pop_item_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "结算卡不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // The backend refused, so the list keeps both rows.
        assertEquals(2, rows.getAdapter().getCount());

        rows.getChildAt(1).findViewById(R.id.pop_item_del).performClick();
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Both cards are still stored while the dialog is open, so deletion happens only on the
        // positive button.
        assertEquals(2, store.list("cards").size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getCount());
        // A successful delete also closes the popup.
        assertFalse(popup.isShowing());
        assertNull(store.find("cards", "BANK_ACCT_NO", "6225881234567890"));

        // The order screen lists the cards and keeps the one tapped.
        boundElsewhere();
        AffirmOrder order = Host.launch(AffirmOrder.class, new Intent(main, AffirmOrder.class));
        ListView list = (ListView) order.findViewById(R.id.order_list);
        Host.await(() -> list.getChildCount() == 2);
        assertEquals("中国建设银行 621700******3334", text(list, 1, R.id.pop_item_card));
        CardSelectAdapter picker = (CardSelectAdapter) list.getAdapter();
        // Before any tap, selectedAcctNo is the settlement card's full number.
        assertEquals("6222021234567890123", picker.selectedAcctNo);
        list.getChildAt(1).findViewById(R.id.pop_item_card).performClick();
        // Lets the tap's handling run before the adapter's field is read.
        Host.pass(100);
        assertEquals("6217001111222233334", picker.selectedAcctNo);
    }

    /** J18: a number looked up, then changed in the field and submitted: the new one is looked up first. */
    @Test
    public void bindsANumberChangedAfterItsLookupOnlyOnceThatIsLookedUp() {
        CardInfoActivity cards = openCards(login());
        click(cards, R.id.right);
        AddCardActivity add = (AddCardActivity) next(cards);
        type(add, R.id.card_num, "6217009876543210981");
        add.findViewById(R.id.card_tel).requestFocus();
        Host.await(() -> add.findViewById(R.id.set_deposit_card).getVisibility() == View.VISIBLE);
        type(add, R.id.card_tel, "13800138000");
        add.findViewById(R.id.card_num).requestFocus();
        type(add, R.id.card_num, "4367421234567896");
        // The changed number was never looked up, because focus is still in its field, so submit
        // is refused.
        click(add, R.id.button_ok);
        assertEquals("请输入正确的银行卡号", latestTip());

        // Moving focus looks up the new number; as a credit card it also needs the expiry year,
        // month and security code before submit.
        add.findViewById(R.id.card_tel).requestFocus();
        Host.await(() -> add.findViewById(R.id.set_credit_card).getVisibility() == View.VISIBLE);
        type(add, R.id.card_year, "28");
        type(add, R.id.card_month, "06");
        type(add, R.id.card_safety_code, "123");
        Host.pass(3000); // the submit button takes taps again after 3 s
        click(add, R.id.button_ok);
        Host.await(add::isFinishing);
        // TYPE is CREDIT from the second lookup, not DEBIT from the first.
        assertEquals("CREDIT", store.find("cards", "BANK_ACCT_NO", "4367421234567896").get("TYPE").getAsString());
    }

    /** A second debit card of the seeded merchant, bound on the backend outside this screen. */
    private void boundElsewhere() {
        // deepCopy keeps the seeded card's other fields and leaves the original untouched; only
        // the fields below are changed.
        JsonObject other = store.list("cards").get(0).getAsJsonObject().deepCopy();
        // A new ID and number keep this card distinct from the seeded ones.
        other.addProperty("ID", 9);
        other.addProperty("BANK_ACCT_NO", "6217001111222233334");
        other.addProperty("BANK_ACCT_NO_HIDDEN", "621700******3334");
        other.addProperty("HIDDEN_NO", "**** **** **** 3334");
        other.addProperty("BANK_NAME", "中国建设银行");
        // 1 is not the settlement marker ("0"), so the seeded card stays the settlement card.
        other.addProperty("IS_SETTLE_CARD", 1);
        // The card is added to the store's own list, so the screens' next reload sees it.
        store.list("cards").add(other);
    }

    /**
     * Opens the cards screen from the mine tab and returns once the first debit row shows its
     * number text, so callers can read rows straight away.
     */
    private static CardInfoActivity openCards(MainActivity main) {
        CardInfoActivity cards = (CardInfoActivity) openFromMine(main, R.id.rl_mine_card);
        // The system gives the shown screen's window the focus.
        cards.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        ListView debit = (ListView) cards.findViewById(R.id.lv_yao_qing_deposit);
        Host.await(() -> debit.getChildCount() > 0 && text(debit, 0, R.id.deposit_card_id).length() > 0);
        return cards;
    }

    /**
     * Searches the whole window for the visible ListView with the credit list id, and fails the
     * test if none is visible yet.
     */
    private static ListView creditList(CardInfoActivity cards) {
        List<ListView> lists = new ArrayList<>();
        collect(cards.getWindow().getDecorView(), ListView.class, lists);
        for (ListView list : lists) {
            if (list.getId() == R.id.lv_yao_qing && list.getVisibility() == View.VISIBLE) {
                return list;
            }
        }
        throw new AssertionError("no credit list");
    }

    /**
     * Reads a TextView in a drawn row; row counts among the list's current children, so it must be
     * on screen, and a missing row fails with its index.
     */
    private static String text(ListView list, int row, int id) {
        View child = list.getChildAt(row);
        assertNotNull("row " + row, child);
        return ((TextView) child.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first from view, including view itself, and adds every instance of
     * type to found in tree order.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** A slow finger drag up by the given rows of the wheel. */
    private static void drag(LoopView wheel, int rows) {
        // One row is 40 dp rounded to whole pixels: at density 1.5 that is 60 px, so a drag of two
        // rows moves the finger 120 px up.
        float row = (int) (40 * wheel.getResources().getDisplayMetrics().density + 0.5f);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // The move and up events come one and two seconds after the down, so the wheel sees a slow
        // drag instead of a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }
}
