/*
 * Supplies a two-page tab pager in which each page is a PlaceholderFragment_Social created with a
 * one-based section number and titled from a string resource.
 */
package com.lorbera.yementelphone.Social_Media_Act.ui.main;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbera.yementelphone.R;

public class SectionsPagerAdapter_Socail extends FragmentPagerAdapter {

    private final Context mContext;
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.titel_social1, R.string.titel_social2};

    public SectionsPagerAdapter_Socail(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return PlaceholderFragment_Social.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
