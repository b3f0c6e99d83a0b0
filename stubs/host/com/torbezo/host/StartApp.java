/*
 * The start command's run (see README): launches the app from its launcher activity on the host
 * stand-in, against the backend stand-in, and prints each screen it reaches.
 */
package com.torbezo.host;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torbezo.R;
import com.torbezo.adapter.BaseFragmentPagerAdapter;
import com.torbezo.ui.activity.publicact.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + Host.backend().baseUrl());
        Activity screen = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println(Host.describe(screen));
        Host.pass(2000);
        while ((screen = Host.follow(screen)) != null) {
            System.out.println(Host.describe(screen));
            ViewPager guide = (ViewPager) screen.findViewById(R.id.splsh_vp);
            if (guide != null) {
                BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) guide.getAdapter();
                for (int i = 0; i < pages.getCount(); i++) {
                    guide.setCurrentItem(i);
                    System.out.println("  guide page " + (i + 1) + " of " + pages.getCount());
                }
                // The last guide page's image leads on to the login screen.
                pages.getItem(pages.getCount() - 1).getView().findViewById(R.id.splsh1_iv).performClick();
            }
        }
    }
}
