/*
 * The start command's run (see README): launches the app from its launcher activity on the host
 * stand-in, against the backend stand-in, prints each screen it reaches, logs in on the login
 * screen with the seeded merchant and prints the main screen's tabs.
 */
package com.torbezo.host;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.torbezo.R;
import com.torbezo.adapter.BaseFragmentPagerAdapter;
import com.torbezo.ui.activity.home.MainActivity;
import com.torbezo.ui.activity.publicact.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + Host.backend().baseUrl());
        // The Intent carries ACTION_MAIN alone, where a device launcher also adds the launcher
        // category and a new-task flag.
        Activity screen = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println(Host.describe(screen));
        Host.pass(2000);
        Activity next;
        while ((next = Host.follow(screen)) != null) {
            screen = next;
            System.out.println(Host.describe(screen));
            ViewPager guide = (ViewPager) screen.findViewById(R.id.splsh_vp);
            if (guide != null) {
                BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) guide.getAdapter();
                for (int i = 0; i < pages.getCount(); i++) {
                    // Each page is shown by setCurrentItem rather than by a swipe, so no touch
                    // events reach the pager.
                    guide.setCurrentItem(i);
                    System.out.println("  guide page " + (i + 1) + " of " + pages.getCount());
                }
                // The last guide page's image leads on to the login screen.
                pages.getItem(pages.getCount() - 1).getView().findViewById(R.id.splsh1_iv).performClick();
            }
        }
        // The login screen: the seeded merchant logs in.
        ((EditText) screen.findViewById(R.id.et_login_phoneNum)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.et_login_pwd)).setText("123456");
        System.out.println("  log in as 13800138000 / 123456");
        screen.findViewById(R.id.bt_login_ensure).performClick();
        final Activity login = screen;
        Host.await(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) Host.follow(login);
        // Lets the answers of the main screen's requests arrive and its counters run out.
        for (int i = 0; i < 20; i++) {
            Host.await(() -> true);
            Host.pass(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("MainActivity:");
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            Fragment page = ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            System.out.println("  tab " + tabs.getTabAt(i).getText() + ": " + Host.texts(page.getView()));
        }
    }
}
