package com.torbezo;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.home.MainActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's steps on the account screens. Their clicks go through ButterKnife's debouncing
 * listener, which takes further clicks only once the main thread has run again: so a tap lets the
 * main thread run first, as the time between a user's taps does, and each test lets it run at its
 * end, so no click of the next test is dropped.
 */
abstract class AccountSteps extends AppTest {
    protected static void tap(Activity activity, int id) {
        Host.pass(0);
        click(activity, id);
    }

    /** Opens the main screen's mine tab and taps the row there; returns the screen it opens. */
    protected static Activity openFromMine(MainActivity main, int row) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        tap(main, row);
        return next(main);
    }

    /** The text of the tip PopupHelper showed last under a field. */
    protected static String latestTip() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }

    @After
    public void settle() {
        Host.pass(0);
    }
}
