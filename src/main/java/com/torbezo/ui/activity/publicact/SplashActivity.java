package com.torbezo.ui.activity.publicact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.torbezo.R;
import com.torbezo.ui.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splsh1);
		
		ImageView view = (ImageView) findViewById(R.id.splsh1_iv);
		view.setBackgroundResource(R.mipmap.launchimage);

		Handler handler = new Handler();
		// After 2000 ms moves on to SplashActivity1 and finishes, so going back does not return to
		// the launch image.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(),
						SplashActivity1.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}

}
