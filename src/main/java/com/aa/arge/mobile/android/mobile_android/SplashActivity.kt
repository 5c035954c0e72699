/*
 * Posts the supported languages to the server, and the answer comes back to onItemsLoaded. That
 * method either starts init with the stored language or first shows a ChoiceDialog whose pick is
 * stored before init. onInit then opens the next screen and passes on the extras of the starting
 * intent. The firstStart flag, set only when no language was stored, links the two callbacks and
 * decides between the tutorial and the main screen.
 */
package com.aa.arge.mobile.android.mobile_android

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.choice.ChoiceDialog
import app.content.model.Language
import app.news2.LanguageItem
import app.network.InitializationAsyncService
import app.network.LanguageFetchCallback
import app.network.ResponseBodyCallback
import callbacks.InitListener
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.activities.TutorialActivity
import com.google.gson.Gson
import kotlinx.coroutines.launch
import menu.MenuIds
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The launcher: fetches the languages; on the first start, or when the stored language is no longer offered, asks
 * for one; then runs the init request and opens the tutorial (first start) or the main screen.
 */
class SplashActivity : AppCompatActivity(), ItemsLoadedListener<Language>, InitListener {

    /**
     * The !! throws if the application instance is not yet set when the activity is constructed.
     */
    private val repository = MobileNewsApplication.instance!!.component.appRepository()
    private var firstStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = "https://api.newsapp.example/mobile-server/application/languages"
        val body = Gson().toJson(LanguageItem(MenuIds.supportedLanguages, "2.4.1"))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(url).header("fcm-token", repository.getFcmToken()).post(body).build()
        // The request is asynchronous. This activity is passed along as the listener, and both
        // callbacks wrap their work in runOnUiThread, so they may be called from a network thread.
        MobileNewsApplication.instance!!.component.okHttpClientProvider.get().newCall(request)
            .enqueue(ResponseBodyCallback(url, LanguageFetchCallback(this)))
    }

    override fun onItemsLoaded(result: List<Language>) = runOnUiThread {
        // Skips the UI work if the activity is already finishing by the time the answer arrives.
        if (isFinishing) return@runOnUiThread
        val storedId = repository.getStoredLanguageId()
        // The cases are checked in order. For example, with stored id 3 and offered ids 1 and 2,
        // the third branch shows the toast and the dialog.
        when {
            result.isEmpty() -> showError()
            storedId == null -> {
                firstStart = true
                showLanguageDialog(result)
            }
            // firstStart stays false here, so after a new pick the main screen opens, not the
            // tutorial.
            result.none { it.id == storedId } -> {
                Toast.makeText(applicationContext, "Your selected language is no longer available", Toast.LENGTH_LONG).show()
                showLanguageDialog(result)
            }
            else -> startInit(storedId)
        }
    }

    fun showLanguageDialog(itemList: List<Language>) {
        // When no offered code matches the stored one, indexOfFirst gives -1.
        val selected = itemList.indexOfFirst { it.code == repository.getLanguageCode() }
        ChoiceDialog(this, itemList, selected) { language ->
            repository.setLanguageId(language.id)
            repository.setLanguageCode(language.code)
            startInit(language.id)
        }.show()
    }

    private fun startInit(languageId: Int) {
        // lifecycleScope cancels the request if the activity is destroyed first.
        lifecycleScope.launch {
            InitializationAsyncService(applicationContext, languageId, this@SplashActivity).requestInit()
        }
    }

    override fun onInit(init: Boolean) = runOnUiThread {
        if (isFinishing) return@runOnUiThread
        if (!init) {
            showError()
            return@runOnUiThread
        }
        val next = if (firstStart) TutorialActivity::class.java else MainActivity::class.java
        // a push or link that started the app names the tab or item to open
        startActivity(Intent(this, next).putExtras(intent))
        // Removes the splash from the back stack so that Back does not return to it.
        finish()
    }

    private fun showError() = Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
}
