/*
 * Shows the launch image for 2000 ms, then opens SplashActivity1 and finishes itself. The handler
 * and the Runnable are kept in fields so that onCreate, onStop and onRestart all post or remove
 * the same callback.
 */
package com.torbezo.ui.activity.publicact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.torbezo.R;
import com.torbezo.ui.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity {
	private Handler handler;
	private Runnable next;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splsh1);
		
		ImageView view = findViewById(R.id.splsh1_iv);
		view.setBackgroundResource(R.mipmap.launchimage);

		handler = new Handler();
		next = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(),
						SplashActivity1.class);
				startActivity(intent);
				// Finishing here means back from the next screen cannot return to the launch
				// image.
				finish();
			}
		};
		handler.postDelayed(next, 2000);
	}

	// Leaving during the launch image (back or home) cancels the move on; coming back waits anew.
	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(next);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handler.postDelayed(next, 2000);
	}

}
