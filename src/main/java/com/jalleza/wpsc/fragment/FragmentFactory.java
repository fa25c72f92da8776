package com.jalleza.wpsc.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.fragment.board.BoardFragment;
import com.jalleza.wpsc.fragment.main.HomeFragment;

/**
 * The main screen's tabs. MainActivity passes the checked tab's id as the position, so each tab's
 * fragment is made once, kept under its own tag, and shown as the primary item.
 */
public class FragmentFactory extends FragmentPagerAdapter {
    public FragmentFactory(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int id) {
        switch (id) {
            case R.id.foot_wpxq_rb:
                return new BoardFragment();
            case R.id.foot_scwb_rb:
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
