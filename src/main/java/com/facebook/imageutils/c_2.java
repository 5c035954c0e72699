package com.facebook.imageutils;

import android.app.Activity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.aa.arge.mobile.android.mobile_android.R;

/** Reading-list menu icon of the detail screens. */
public final class c_2 {

    public static void E(Activity activity, MenuItem item, boolean inReadingList) {
        item.setIcon(inReadingList ? R.drawable.reading_list_selected : R.drawable.reading_list_white);
    }

    public static void F(Fragment fragment, MenuItem item, boolean inReadingList) {
        E(fragment.getActivity(), item, inReadingList);
    }
}
