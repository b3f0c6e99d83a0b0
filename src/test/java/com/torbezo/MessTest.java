/*
 * Checks the message centre reached from the home page. Its announcement list shows every stored
 * announcement, and its message list loads ten rows a page, grows by a pull up at the last row,
 * and shows a popup note once nothing more remains. The second test uses an account with no
 * messages. It checks that the empty note sits just above ll_mess and that the pull spinner's
 * first colour is colorPrimary. pullUp scrolls the list to its end and then feeds a finger gesture
 * to the swipe layout.
 */
package com.torbezo;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.fragment.merchant.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the message centre, its announcements and the merchant's messages, ten a page. */
public class MessTest extends AppTest {
    /** Scrolls to the last row and pulls the list up. */
    private static void pullUp(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        list.setSelection(list.getCount() - 1);
        // Host.pass(10) gives the selection time to take effect before the touches arrive.
        Host.pass(10);
        View layout = screen.findViewById(R.id.swipeLayout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 400 to y 100 in three events spread over 100 ms, moving upward by 300
        // pixels.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void showsAnnouncementsAndPagesTheMessages() {
        // Adds twelve messages for M10001 with IDs 101 to 112 on top of those the store already
        // holds, so at ten a page the list needs at least two pages.
        for (int i = 1; i <= 12; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("ID", 100 + i);
            message.addProperty("MERCHANT_NO", "M10001");
            message.addProperty("CONTENT", "新消息" + i);
            message.addProperty("CREATE_TIME", 1768183200000L);
            store.list("messages").add(message);
        }
        // mine counts every M10001 message, the existing ones included, and oldest keeps the
        // content of the first one in store order.
        int mine = 0;
        String oldest = null;
        for (JsonElement e : store.list("messages")) {
            if (e.getAsJsonObject().get("MERCHANT_NO").getAsString().equals("M10001")) {
                mine++;
                oldest = oldest == null ? e.getAsJsonObject().get("CONTENT").getAsString() : oldest;
            }
        }
        MainActivity main = login();
        page(main, HomeFragment.class).getView().findViewById(R.id.home_mess).performClick();
        Activity centre = next(main);

        click(centre, R.id.ll_announcement);
        Activity announcements = next(centre);
        settle();
        assertEquals("公告", text(announcements.getWindow().getDecorView(), R.id.info));
        assertEquals(store.list("announcements").size(), ((ListView) announcements.findViewById(R.id.listview)).getCount());
        for (JsonElement e : store.list("announcements")) {
            assertTrue(Host.texts(announcements).contains(e.getAsJsonObject().get("TITLE").getAsString()));
        }

        Host.pass(1000);
        click(centre, R.id.ll_mess);
        Activity messages = next(centre);
        settle();
        ListView list = (ListView) messages.findViewById(R.id.listview);
        assertEquals("消息", text(messages.getWindow().getDecorView(), R.id.info));
        // The first page holds ten rows and includes 新消息12, the last message added.
        assertEquals(10, list.getCount());
        assertTrue(Host.texts(messages).contains("新消息12"));
        // Pulled up at the last row: the second page; once all are there, the end is told.
        pullUp(messages);
        settle();
        Host.pass(1500);
        // After one pull up the count must equal mine. This holds only while M10001 has at most
        // twenty messages, two pages' worth.
        assertEquals(mine, list.getCount());
        // A second pull up finds nothing more; the popup's text must then say that all data is
        // loaded.
        pullUp(messages);
        assertTrue(Host.texts(messages).contains(oldest));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("数据已加载完毕", text(popup.getContentView(), R.id.item_tv));
    }

    /** J16: a merchant without messages: the note above the list's screen, and the pull spinner's colour. */
    @Test
    public void noMessagesNoteSitsAboveTheScreenAndTheSpinnerTakesThePrimaryColour() {
        MainActivity main = login("13700137000", "123456");
        page(main, HomeFragment.class).getView().findViewById(R.id.home_mess).performClick();
        Activity centre = next(main);
        click(centre, R.id.ll_mess);
        Activity messages = next(centre);
        settle();
        PopupWindow note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("暂无数据", text(note.getContentView(), R.id.item_tv));
        // The note's window y must equal ll_mess's top on screen minus the note's height, so the
        // note's bottom edge meets that row's top.
        int[] anchor = new int[2];
        messages.findViewById(R.id.ll_mess).getLocationOnScreen(anchor);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) note.getContentView().getRootView().getLayoutParams();
        assertEquals(anchor[1] - note.getContentView().getHeight(), at.y);

        // The spinner is SwipeRefreshLayout's private mProgress, read by reflection; its first
        // scheme colour must equal colorPrimary.
        CircularProgressDrawable spinner = ReflectionHelpers.getField(messages.findViewById(R.id.swipeLayout), "mProgress");
        assertEquals(messages.getResources().getColor(R.color.colorPrimary), spinner.getColorSchemeColors()[0]);
    }
}
