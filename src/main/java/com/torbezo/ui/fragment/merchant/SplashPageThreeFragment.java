/*
 * Shows the third splash image in the shared splsh1 layout and ends the splash flow when the image
 * is tapped. onCreateView stores the host activity and registers this fragment as the click
 * listener. onClick then starts LoginActivity and finishes the host, so the back button does not
 * return to the splash pages.
 */
package com.torbezo.ui.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbezo.R;
import com.torbezo.ui.activity.publicact.LoginActivity;
import com.torbezo.ui.activity.publicact.SplashActivity1;
import com.torbezo.ui.fragment.base.BaseFragment;

@SuppressWarnings("ConstantConditions")
public class SplashPageThreeFragment extends BaseFragment implements View.OnClickListener {

    private SplashActivity1 activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SplashActivity1.
        activity = (SplashActivity1) getActivity();
        View v = inflater.inflate(R.layout.splsh1, null);
        ImageView imageView = v.findViewById(R.id.splsh1_iv);
        imageView.setBackgroundResource(R.mipmap.splsh3);
        imageView.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The new screen is started before the host is finished, so the flow continues straight to
        // login.
        startActivity(new Intent(activity, LoginActivity.class));
        getActivity().finish();
    }
}
