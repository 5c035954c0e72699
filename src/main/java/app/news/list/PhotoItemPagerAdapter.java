/*
 * Gives a ViewPager2 one PhotoItemFragment per photo, each built when its position is first
 * needed. The constructor takes the page count from the list size. createFragment turns the photo
 * into JSON with Gson and stores it in the fragment's arguments, together with its position and
 * the total count.
 */
package app.news.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.news.PhotoItemFragment;
import app.news2.PhotoItem;
import app.util.Checks;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PhotoItemPagerAdapter extends FragmentStateAdapter {
    public final List<PhotoItem> photos;
    /**
     * Set from the list size at construction; getItemCount returns it, and every fragment receives
     * it.
     */
    public int photoCount;

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        PhotoItem photoItem = this.photos.get(position);
        int photoCount = this.photoCount;
        Checks.checkNotNullParameter(photoItem, "photoItem");
        Fragment fragment = new PhotoItemFragment();
        Bundle bundle = new Bundle();
        // For example, position 2 of 5 photos gives the photo's JSON, photo_item_position 2 and
        // photo_item_count 5.
        bundle.putString("photo_item", new Gson().toJson(photoItem));
        bundle.putInt("photo_item_position", position);
        bundle.putInt("photo_item_count", photoCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.photoCount;
    }

    public PhotoItemPagerAdapter(@NotNull FragmentActivity manager, @NotNull List<PhotoItem> images) {
        super(manager.getSupportFragmentManager(), manager.getLifecycle());
        Checks.checkNotNullParameter(manager, "manager");
        Checks.checkNotNullParameter(images, "images");
        this.photos = images;
        this.photoCount = images.size();
    }
}
