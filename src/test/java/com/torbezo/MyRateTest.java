/*
 * Checks the rates screen opened from grid cell 2. The first visit loads four rows from the
 * backend. A second visit keeps the old rate even after the store has changed. Only a refresh
 * shows the new value. The UserSession built first keeps an earlier test's rates from being
 * reused.
 */
package com.torbezo;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torbezo.http.UserSession;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.home.MyRateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: my rates, kept in the session for the next visit and reloaded by a pull down. */
public class MyRateTest extends AppTest {
    private static String rate(Activity activity, int row, int id) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Each row is built straight from the adapter without a convert view, so the check does
        // not depend on which rows are on screen.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Activity openRates(MainActivity main) {
        Activity rates = homeGrid(main, 2);
        assertTrue(rates instanceof MyRateActivity);
        settle();
        return rates;
    }

    @Test
    public void ratesShownThenTakenFromTheSessionUntilPulledAgain() {
        new UserSession();   // a fresh app session
        MainActivity main = login();
        Activity rates = openRates(main);
        assertEquals(4, ((ListView) rates.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("银联", rate(rates, 0, R.id.rate_name));
        assertEquals("0.6%", rate(rates, 0, R.id.rate_pu));
        assertEquals("0.4%", rate(rates, 0, R.id.rate_sheng));
        assertEquals("D0实时到账", rate(rates, 0, R.id.rate_dest));
        assertEquals("QQ", rate(rates, 3, R.id.rate_name));

        // Row 0's GRADE_0 becomes 0.58; the reopened screen still shows 0.6%, which proves its
        // rates came from the session and not from a new request.
        store.list("payFeeInfos").get(0).getAsJsonObject().addProperty("GRADE_0", 0.58);
        rates.finish();
        Activity again = openRates(main);
        assertEquals("0.6%", rate(again, 0, R.id.rate_pu));
        // A pull down asks the stand-in again (the layout hands the pull to the screen once its
        // spinner animation has run, which needs drawing, so the screen gets it directly here).
        ((SwipeRefreshLayout.OnRefreshListener) again).onRefresh();
        settle();
        // After the refresh, the backend's 0.58 shows as 0.58%.
        assertEquals("0.58%", rate(again, 0, R.id.rate_pu));
    }
}
