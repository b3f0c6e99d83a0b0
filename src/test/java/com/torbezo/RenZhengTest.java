/*
 * Drives the real-name screen for merchant M10004. An ID number one character short is refused
 * with a tip, and the screen stays open. The full number is accepted, the screen finishes, and the
 * stored merchant then holds both values. Reopening the screen shows them only as masked hints,
 * with the name field not focusable, the submit button gone and no text filled in.
 */
package com.torbezo;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.UserRenZhengActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7: the real-name check, entered by an uncertified merchant, then shown masked. */
public class RenZhengTest extends AppTest {
    @Test
    public void uncertifiedMerchantSubmitsNameAndIdThenSeesThemMasked() {
        MainActivity main = login("13600136000", "123456");
        UserRenZhengActivity renZheng = (UserRenZhengActivity) openFromMine(main, R.id.rl_mine_renzheng);
        assertEquals(View.VISIBLE, renZheng.findViewById(R.id.button_remzheng).getVisibility());

        type(renZheng, R.id.renzheng_edit, "赵六");
        // This is one character short of the 18-character number typed next, so this submit is
        // refused.
        type(renZheng, R.id.renzheng_edit1, "11010119950505567");
        tap(renZheng, R.id.button_remzheng);
        assertEquals("请输入正确身份证号", latestTip());
        assertFalse(renZheng.isFinishing());

        type(renZheng, R.id.renzheng_edit1, "11010119950505567X");
        tap(renZheng, R.id.button_remzheng);
        // The submit completes asynchronously, so the test waits for the screen to finish before
        // reading the stored merchant.
        Host.await(renZheng::isFinishing);
        JsonObject merchant = store.merchant("M10004");
        assertEquals("赵六", merchant.get("REAL_NAME").getAsString());
        assertEquals("11010119950505567X", merchant.get("ID_CARD_NO").getAsString());

        UserRenZhengActivity again = (UserRenZhengActivity) openFromMine(main, R.id.rl_mine_renzheng);
        EditText name = (EditText) again.findViewById(R.id.renzheng_edit);
        EditText idCard = (EditText) again.findViewById(R.id.renzheng_edit1);
        // Masking keeps the first character of the name. For the ID it keeps the first and last
        // four characters with ten stars between: 4 + 10 + 4 = 18.
        assertEquals("赵*", name.getHint().toString());
        assertEquals("1101**********567X", idCard.getHint().toString());
        assertFalse(name.isFocusable());
        assertEquals(View.GONE, again.findViewById(R.id.button_remzheng).getVisibility());
        assertTrue(name.getText().toString().isEmpty());
    }
}
