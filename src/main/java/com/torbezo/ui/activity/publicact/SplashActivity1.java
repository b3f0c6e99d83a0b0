/*
 * Decides from a stored "isFirst" flag whether to show the guide pages or go to login. On the
 * first launch, three guide fragments are shown in a ViewPager; on later launches LoginActivity
 * opens and this screen finishes without ever setting a layout.
 */
package com.torbezo.ui.activity.publicact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.torbezo.R;
import com.torbezo.adapter.BaseFragmentPagerAdapter;
import com.torbezo.ui.activity.base.BaseActivity;
import com.torbezo.ui.fragment.base.BaseFragment;
import com.torbezo.ui.fragment.merchant.SplashPageOneFragment;
import com.torbezo.ui.fragment.merchant.SplashPageThreeFragment;
import com.torbezo.ui.fragment.merchant.SplashPageTwoFragment;
import com.torbezo.utils.PrefsHelper;

import java.util.ArrayList;

public class SplashActivity1 extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag defaults to true and is cleared straight away. The guide is therefore shown at
		// most once, even if the user leaves partway through it.
		boolean isFrist = PrefsHelper.getBoolean(this, "isFirst", true);
		PrefsHelper.putBoolean(this, "isFirst", false);

		if (!isFrist) {
			Intent intent = new Intent(getApplicationContext(),
					LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			initGuidePages();
		}
	}

	/*引导页*/
	private void initGuidePages() {
		setContentView(R.layout.splsh);
		ViewPager vp = findViewById(R.id.splsh_vp);
		ArrayList<BaseFragment> pageListFragments = new ArrayList<>();
		pageListFragments.add(new SplashPageOneFragment());
		pageListFragments.add(new SplashPageTwoFragment());
		pageListFragments.add(new SplashPageThreeFragment());
		// The offscreen limit equals the page count (3), so every guide fragment stays created
		// while the user swipes between pages.
		vp.setOffscreenPageLimit(pageListFragments.size());
		BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(obtainFragmentManager(),
				pageListFragments);
		vp.setAdapter(adapter);
	}
}
