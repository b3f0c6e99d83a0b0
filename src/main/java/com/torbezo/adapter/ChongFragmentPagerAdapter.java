/*
 * Supplies BaseChongFragment pages to a support-library pager. Page i is element i of the list
 * given at construction, and the page count is the list's size.
 */
package com.torbezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torbezo.ui.fragment.base.BaseChongFragment;

import java.util.ArrayList;

public class ChongFragmentPagerAdapter  extends FragmentPagerAdapter {

    private ArrayList<BaseChongFragment> fragments;

    public ChongFragmentPagerAdapter(FragmentManager fm,ArrayList<BaseChongFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
