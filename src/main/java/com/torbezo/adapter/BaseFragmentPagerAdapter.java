/*
 * Feeds a list of BaseFragment pages to a support-library pager. The page count is the list size,
 * and each position returns the fragment at that index.
 */
package com.torbezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torbezo.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list, kept by reference and not copied. Later changes to it alter what getCount
     * reports.
     */
    private ArrayList<BaseFragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm,ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
