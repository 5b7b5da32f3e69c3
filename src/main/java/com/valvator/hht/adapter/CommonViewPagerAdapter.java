package com.valvator.hht.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the caller's list, in list order.
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * The list is kept by reference, not copied.
     */
    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page reaches RESUMED; the other pages stay STARTED, so page work tied
        // to visibility belongs in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
