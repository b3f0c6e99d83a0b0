package com.torbezo;

import android.app.Activity;
import android.widget.ListView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.merchant.ChongZhiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: the top-up records, from the mine tab. */
public class ChongZhiTest extends MoneyTest {
    @Test
    public void listsTheMerchantsTopUps() {
        Activity records = openFromMine(login(), R.id.rl_mine_chong);
        assertTrue(records instanceof ChongZhiActivity);
        ListView list = rows(records, R.id.lv_trade_show, 1);
        assertEquals(1, list.getCount());
        assertEquals("充值50元-13800138000 2026:01:06 -49.80", rowText(list.getChildAt(0)));
        assertTrue(Host.texts(records).contains("充值记录"));
    }
}
