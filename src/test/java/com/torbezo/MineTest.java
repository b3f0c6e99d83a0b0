/*
 * Checks the mine tab: once the tab is selected, it shows the merchant's balance, phone, grade,
 * certification and avatar, and each of ten rows opens its own screen. The second test holds the
 * store's lock so requests stay unanswered, destroys the main screen, and then checks that no
 * screen starts once the answers arrive.
 */
package com.torbezo;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyFenRunRoleActivity;
import com.torbezo.ui.activity.merchant.CardInfoActivity;
import com.torbezo.ui.activity.merchant.ChongZhiActivity;
import com.torbezo.ui.activity.merchant.HelpActivity;
import com.torbezo.ui.activity.merchant.InviteActivity;
import com.torbezo.ui.activity.merchant.KefuActivity;
import com.torbezo.ui.activity.merchant.MessInfoActivity;
import com.torbezo.ui.activity.merchant.SetActivity;
import com.torbezo.ui.activity.merchant.UserInforActivity;
import com.torbezo.ui.activity.merchant.UserRenZhengActivity;
import com.torbezo.ui.fragment.merchant.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J15: the mine tab shows the merchant (OPT 1201) and each row opens its screen. */
public class MineTest extends AppTest {
    @Test
    public void showsTheMerchantAndEachRowOpensItsScreen() {
        JsonObject merchant = store.merchant("M10001");
        // The avatar URL is built from the backend's base URL; the wait below passes only when the
        // image from there is loaded as a bitmap.
        merchant.addProperty("AVATAR", Host.backend().baseUrl() + "/qr/static/img?name=avatar");
        // GRADE 1 must show as 高级会员.
        merchant.addProperty("GRADE", 1);
        MainActivity main = login();
        settle();
        // Changed after the login's own answers: selecting the tab asks again.
        merchant.addProperty("BALANCE", "1234.56");
        tab(main, 3);
        settle();
        View mine = page(main, MineFragment.class).getView();
        // The stored string appears unchanged after the ¥ sign and a space.
        assertEquals("¥ 1234.56", text(mine, R.id.tv_money));
        assertEquals("13800138000", text(mine, R.id.mine_tel));
        assertEquals("高级会员", text(mine, R.id.mine_type));
        assertEquals("已实名", text(mine, R.id.tv_is_authentication));
        ImageView avatar = (ImageView) mine.findViewById(R.id.ueer_icon);
        Host.await(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 1);

        // rows and screens are parallel arrays: rows[i] must open screens[i], so the last row,
        // rl_mine_CallMe, opens SetActivity.
        int[] rows = {R.id.ll_header, R.id.rl_mine_card, R.id.rl_mine_fenrun, R.id.rl_mine_chong, R.id.rl_mine_renzheng,
                R.id.rl_mine_yaoqing, R.id.rl_mine_msg, R.id.rl_mine_kefu, R.id.rl_mine_Help, R.id.rl_mine_CallMe};
        Class<?>[] screens = {UserInforActivity.class, CardInfoActivity.class, MyFenRunRoleActivity.class, ChongZhiActivity.class,
                UserRenZhengActivity.class, InviteActivity.class, MessInfoActivity.class, KefuActivity.class, HelpActivity.class,
                SetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each new screen is taken with next(main) and must not be finishing, so a screen that
            // closed itself at once would fail.
            mine.findViewById(rows[i]).performClick();
            Activity screen = next(main);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void destroyedBeforeItsAnswersTheMineTabDropsThem() {
        MainActivity main = login();
        settle();
        // The stand-in answers nothing while its store is held: the tab asks for the merchant, the
        // help row for its page, and the main screen is destroyed before either answer comes.
        synchronized (store) {
            tab(main, 3);
            page(main, MineFragment.class).getView().findViewById(R.id.rl_mine_Help).performClick();
            // Destroying inside the lock makes both the merchant answer and the help page answer
            // arrive after destruction; neither may start an activity.
            destroy(main);
        }
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
