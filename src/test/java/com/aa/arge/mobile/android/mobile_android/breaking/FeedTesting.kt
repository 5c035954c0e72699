package com.aa.arge.mobile.android.mobile_android.breaking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.breakingnews.BreakingNewsPeriodicJob
import com.aa.arge.mobile.android.mobile_android.R
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.NewsApiStandIn
import java.io.File

// The app's requests answer on OkHttp's threads and come back through the main looper.
fun await(done: () -> Boolean) {
    // Up to 400 rounds 20 ms apart, so a condition has about eight seconds to come true before the
    // final assert fails the test.
    for (i in 0 until 400) {
        // Runs the tasks posted to the main looper, so callbacks handed over from OkHttp's threads
        // are handled before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    // Reached only when the time ran out, and fails unless the condition came true at the last
    // moment.
    assertTrue(done())
}

// One request of the breaking-news poll, handled to its end: the feed below has a breaking item, so each
// response ends with a broadcast for the bar.
fun poll(job: BreakingNewsPeriodicJob, done: () -> Boolean = { true }) {
    // Counted before starting, so a broadcast left by an earlier poll is not taken for this one's.
    val before = sent("boadcast_breaking_news_bar_show_action").size
    job.start()
    await { sent("boadcast_breaking_news_bar_show_action").size > before && done() }
    // Stopped once the broadcast arrived, so each call covers one handled request.
    job.stop()
}

// a copy: the poll sends from OkHttp's threads
fun sent(action: String) =
    ArrayList(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents).filter { it.action == action }

fun json(text: String) = JsonParser.parseString(text).asJsonObject

fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

// The list laid out, and the row showing the text.
fun row(list: RecyclerView, text: String): View {
    var row: View? = null
    await {
        // A RecyclerView outside a window lays out no children on its own; exact specs of 1080 by
        // 20000 make it bind every row the tall area can hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Only rows laid out as children are searched, and a row matches on its title or its
        // subtitle.
        row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
            listOf(R.id.list_item_title, R.id.list_item_subtitle).any {
                child.findViewById<TextView>(it)?.text?.toString() == text
            }
        }
        row != null
    }
    // The await above fails the test unless a row was found, so it is set here.
    return row!!
}

private val FEED = listOf("breakingNews", "hotNews", "urgentNews", "bannerList", "liveBroadcast")

// The breaking-news feed of the data file again, without the items a test added.
fun restoreFeed(api: NewsApiStandIn) {
    val data = JsonParser.parseString(File("stubs/news-data.json").readText().replace("{base}", api.baseUrl())).asJsonObject
    for (kind in FEED) {
        val ids = data[kind].asJsonArray.map { it.asJsonObject["id"].asInt }
        // Only ids 2500 to 2599 that the data file lacks are removed; items with other ids stay.
        for (id in 2500..2599) if (id !in ids) api.removeItem(kind, id)
        for (item in data[kind].asJsonArray) api.putItem(kind, item.asJsonObject.deepCopy())
    }
}
