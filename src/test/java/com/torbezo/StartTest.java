/*
 * Runs the launcher without the shared test base, building screens through Host. splashThenNext
 * launches the splash, checks that nothing follows yet, advances the clock 2000 ms and returns the
 * screen the splash started. On the first run the guide shows three pages, and the last page's
 * image leads to login. A second splash in the same test shows the guide screen without its pager,
 * which forwards straight to login. The last test checks that no screen opens while the splash is
 * stopped or after back, and that the next one opens once it resumes.
 */
package com.torbezo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torbezo.host.Host;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.SplashActivity;
import com.torbezo.ui.activity.publicact.SplashActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: the launcher's splash, the guide pages on the first run, the login screen after. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Activity splashThenNext() {
        Activity splash = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNotNull(splash.findViewById(R.id.splsh1_iv));
        // This is checked before the clock moves: the follow-up screen is started on a delay, so
        // at this point none exists.
        assertNull("the splash waits before moving on", Host.follow(splash));
        Host.pass(2000);
        assertTrue(splash.isFinishing());
        // The splash must already be finishing, so the screen returned is the one it handed over
        // to.
        return Host.follow(splash);
    }

    @Test
    public void firstRunShowsThreeGuidePagesThenLogin() {
        // Called only for its effect before the launch; the returned backend is dropped.
        Host.backend();
        Activity guide = splashThenNext();
        assertTrue(guide instanceof SplashActivity1);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.splsh_vp);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        ((com.torbezo.adapter.BaseFragmentPagerAdapter) pages.getAdapter()).getItem(2).getView()
                .findViewById(R.id.splsh1_iv).performClick();
        Activity login = Host.follow(guide);
        assertTrue(login instanceof LoginActivity);
        assertNotNull(login.findViewById(R.id.et_login_phoneNum));
    }

    @Test
    public void laterRunGoesStraightToLogin() {
        Host.backend();
        splashThenNext();
        // The first pass uses up the first-run state, so this second splash is the later run under
        // test.
        Activity next = splashThenNext();
        assertTrue(next instanceof SplashActivity1);
        assertNull("no guide pages on a later run", next.findViewById(R.id.splsh_vp));
        assertTrue(Host.follow(next) instanceof LoginActivity);
    }

    @Test
    public void leavingDuringTheSplashKeepsTheNextScreenUntilTheUserIsBack() {
        Host.backend();
        // Home during the launch image, and back into the app.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // After 1000 ms the splash delay has not run out; the remaining 2000 ms pass while the
        // screen is stopped.
        Host.pass(1000);
        splash.pause().stop();
        Host.pass(2000);
        assertNull("nothing opens while the app is left", Host.follow(splash.get()));
        splash.restart().resume();
        Host.pass(2000);
        assertTrue(Host.follow(splash.get()) instanceof SplashActivity1);

        // Back during the launch image.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Back is pressed before any time passes, so the delayed start is still pending when the
        // screen is destroyed.
        again.get().onBackPressed();
        again.pause().stop().destroy();
        Host.pass(2000);
        assertNull("nothing opens after back", Host.follow(again.get()));
    }
}
