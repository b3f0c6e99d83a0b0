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
import org.robolectric.RobolectricTestRunner;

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
        assertNull("the splash waits before moving on", Host.follow(splash));
        Host.pass(2000);
        assertTrue(splash.isFinishing());
        return Host.follow(splash);
    }

    @Test
    public void firstRunShowsThreeGuidePagesThenLogin() {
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
        Activity next = splashThenNext();
        assertTrue(next instanceof SplashActivity1);
        assertNull("no guide pages on a later run", next.findViewById(R.id.splsh_vp));
        assertTrue(Host.follow(next) instanceof LoginActivity);
    }
}
