package com.torbezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.ag;

import java.util.ArrayList;

/**
 * Pager over any Fragment list. The list reference is stored as is, so outside edits show through.
 */
public class FragmentListPagerAdapter extends ag {

    private ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(ae fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        // Position must be in 0..size-1, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
