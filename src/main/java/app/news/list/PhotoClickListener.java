package app.news.list;

import android.view.View;

import androidx.activity.result.b_2;

import app.content.model.ReadingList;
import app.news.type.NewsType;
import app.news2.PhotoGalleryUiItem;
import app.util.Checks;

public final class PhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final b_2 onItemClickListener;
    public final int position;
    public final Object item;

    public PhotoClickListener(b_2 onItemClickListener, Object obj, int i, int i2) {
        this.kind = i2;
        this.onItemClickListener = onItemClickListener;
        this.position = i;
        this.item = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                b_2 onItemClickListener = this.onItemClickListener;
                ReadingList readingList = (ReadingList) this.item;
                int i = this.position;
                Checks.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Checks.checkNotNullParameter(readingList, "$item");
                onItemClickListener.l(readingList, i, NewsType.PHOTO);
                return;
            default:
                b_2 onItemClickListener2 = this.onItemClickListener;
                PhotoGalleryUiItem photoGalleryUiItem = (PhotoGalleryUiItem) this.item;
                int i2 = this.position;
                Checks.checkNotNullParameter(onItemClickListener2, "$onItemClickListener");
                Checks.checkNotNullParameter(photoGalleryUiItem, "$item");
                Integer id = photoGalleryUiItem.getId();
                Checks.checkNotNull(id);
                onItemClickListener2.j(id, i2);
                return;
        }
    }
}
