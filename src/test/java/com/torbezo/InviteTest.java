/*
 * Checks the invite screen opened from the mine tab: the QR image, the invited count and the
 * referrer's number are shown. A tap on the friend-circle share is then checked through the last
 * ShareAction and the toast it raises. Finally the invited list is opened and its row count and
 * first row text are checked.
 */
package com.torbezo;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.find.YaoQingListActivity;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.merchant.InviteActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J37: invite friends: the share link's QR code, the invited count and its list, and a share. */
public class InviteTest extends AppTest {
    @Test
    public void qrCodeCountShareAndTheInvitedList() {
        MainActivity main = login();
        Activity invite = openFromMine(main, R.id.rl_mine_yaoqing);
        assertTrue(invite instanceof InviteActivity);
        settle();
        // The QR code is only checked for being present, since its content is not read back here.
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_makemoney_code)).getDrawable());
        assertEquals("2", ((TextView) invite.findViewById(R.id.yaoqin_money)).getText().toString());
        assertTrue(Host.texts(invite).contains("您已邀请好友"));
        assertTrue(Host.texts(invite).contains("推荐人手机号：13800138000"));

        tap(invite, R.id.ll_makemoney_friendQuan);
        // ShareAction.getLast returns the most recent share, so the platform and image come from
        // this tap.
        assertEquals("WEIXIN_CIRCLE", ShareAction.getLast().getPlatformName());
        assertNotNull(ShareAction.getLast().getImage());
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());

        tap(invite, R.id.tv_details);
        Activity invited = next(invite);
        assertTrue(invited instanceof YaoQingListActivity);
        settle();
        assertTrue(Host.texts(invited).contains("已邀请好友"));
        ListView list = (ListView) invited.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a new row, so the check does not depend on which
        // rows the ListView has laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("好友13700137000完成注册", ((TextView) row.findViewById(R.id.tv_pel_name)).getText().toString());
    }
}
