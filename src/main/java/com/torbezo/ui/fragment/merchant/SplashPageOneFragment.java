/*
 * Shows the first splash image by inflating the shared splsh1 layout and setting the image as its
 * view's background. This page only displays the image and reacts to no taps.
 */
package com.torbezo.ui.fragment.merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbezo.R;
import com.torbezo.ui.fragment.base.BaseFragment;

@SuppressWarnings("ConstantConditions")
public class SplashPageOneFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.splsh1, null);
        ImageView imageView = v.findViewById(R.id.splsh1_iv);
        imageView.setBackgroundResource(R.mipmap.splsh1);
        return v;
    }

}
