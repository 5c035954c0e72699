/*
 * Sets a menu item's icon to the selected or the white reading-list drawable. The Fragment
 * overload forwards its activity, which the icon choice does not use.
 */
package com.aa.arge.mobile.android.mobile_android.activities;

import android.app.Activity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.aa.arge.mobile.android.mobile_android.R;

/** Reading-list menu icon of the detail screens. */
public final class ReadingListMenuIcon {

    public static void update(Activity activity, MenuItem item, boolean inReadingList) {
        item.setIcon(inReadingList ? R.drawable.reading_list_selected : R.drawable.reading_list_white);
    }

    public static void update(Fragment fragment, MenuItem item, boolean inReadingList) {
        update(fragment.getActivity(), item, inReadingList);
    }
}
