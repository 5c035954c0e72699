/*
 * Pages through a list of news ids. getItem creates a DetailFragment for the id at each position,
 * passing it the position and the total page count. getCount reports that total, taken from the
 * list size at construction.
 */
package app.news.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.Checks;

import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class NewsIdPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Integer> newsIdList;
    public final int startPosition;
    public int pageCount;

    @NotNull
    @Override
    public Fragment getItem(int position) {
        int newsId = this.newsIdList.get(position).intValue();
        // The page count is passed with each page, e.g. page index 0 of a three-id list gets
        // position 0 and count 3.
        return DetailFragment.Companion.getInstance(newsId, position, this.pageCount);
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    public NewsIdPagerAdapter(@NotNull FragmentManager fm, @NotNull List<Integer> newsIdList, final int startPosition) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown is resumed;
        // neighbouring pages kept by the pager stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Checks.checkNotNullParameter(newsIdList, "newsIdList");

        this.newsIdList = newsIdList;
        this.startPosition = startPosition;
        this.pageCount = newsIdList.size();
    }
}
