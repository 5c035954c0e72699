package com.aa.arge.mobile.android.mobile_android.fragments

import android.view.MenuItem
import app.content.model.News
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailFragment {
    class ToggleReadingListLauncher(
        private val news: News,
        private val fragment: DetailFragment,
        private val item: MenuItem
    ) {

        suspend fun run() {
            withContext(Dispatchers.IO) {
                ToggleReadingListTask(news, fragment, item).run()
            }
        }

        class ToggleReadingListTask(
            private val news: News,
            private val fragment: DetailFragment,
            private val item: MenuItem
        ) {

            suspend fun run() {
                val toggled = !news.isInReadingList
                val response =
                    MobileNewsApplication.instance!!.component.newsRepository()
                        .updateReadingList(news.id, toggled)
                if (response != null) {
                    if (toggled) {
                        MobileNewsApplication.instance!!.component.newsDao()
                            .insert(response)
                    } else {
                        MobileNewsApplication.instance!!.component.newsDao()
                            .delete(news.id, 3)
                    }
                    news.isInReadingList = toggled
                    // The menu item is updated on the main thread
                    withContext(Dispatchers.Main) {
                        ReadingListToggleContinuation(fragment, item, toggled).run()
                    }
                }
            }
        }
    }

}
