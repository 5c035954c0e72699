/*
 * Pages through a list of photo ids with one fragment per id. createFragment builds an
 * InfographicDetailFragment whose arguments carry the id, the page position and the total page
 * count. getItemCount reports that same total.
 */
package app.news.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.news.InfographicDetailFragment;
import app.util.Checks;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class InfographicPagerAdapter extends FragmentStateAdapter {
    public final List<Integer> photoIds;
    /**
     * Set from photoIds.size() in the constructor. getItemCount and each page's photo_item_count
     * both read it, so it must not exceed the list size, or createFragment's get throws
     * IndexOutOfBoundsException.
     */
    public int photoCount;

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        int photoId = this.photoIds.get(position).intValue();
        int photoCount = this.photoCount;
        Fragment fragment = new InfographicDetailFragment();
        Bundle bundle = new Bundle();
        // The position and count travel with the id, e.g. the third of five pages gets
        // photo_item_position 2 and photo_item_count 5.
        bundle.putInt("photo_item_id", photoId);
        bundle.putInt("photo_item_position", position);
        bundle.putInt("photo_item_count", photoCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.photoCount;
    }

    public InfographicPagerAdapter(@NotNull FragmentActivity manager, @NotNull List<Integer> photoIds) {
        super(manager.getSupportFragmentManager(), manager.getLifecycle());
        Checks.checkNotNullParameter(manager, "manager");

        this.photoIds = photoIds;
        this.photoCount = photoIds.size();
    }
}
