/*
 * Fetches one tab's item list on an IO coroutine. It sends the item ids and latest date already
 * stored locally, then parses the JSON reply into one of four item types and hands the list to the
 * matching local store. load() starts fetchList(), which builds the request body for the category
 * and calls sendRequest(); the handler passed to enqueue is given this instance, and onResponse()
 * takes the body. ActionCategoryResolver.ordinalOf(tabType) picks the category in both fetchList()
 * and onResponse().
 */
package app.network

import app.helper.AppRepository
import app.news2.InfographicItem
import app.news2.NewsItem
import app.news2.PhotoGalleryItem
import app.news2.VideoGalleryItem
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import util.ActionCategoryResolver

class TabListRequest(
   tabId: Int,
   tabType: Int,
   refresh: Boolean,
   callback: ItemsLoadedListener<*>
) : ResponseHandler() {
   var callback: ItemsLoadedListener<*>

   private val tabId: Int
   private val refresh: Boolean
   private val tabType: Int

   private val repository: AppRepository

   /**
    * fetchList() runs in this scope, so reading the local stores and building the request stay off
    * the caller's thread.
    */
   private val scope: CoroutineScope

   init {
      this.tabId = tabId
      this.refresh = refresh
      this.tabType = tabType
      this.callback = callback
      // Resolved once at construction, so MobileNewsApplication.instance must already be set when
      // this object is created, or the !! throws.
      this.repository = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getAppRepository()
      this.scope = CoroutineScope(Dispatchers.IO.plus(Job()))
   }

   fun load() {
      // Returns at once; the outcome reaches the listener later, through onResponse().
      scope.launch { fetchList() }
   }

   override fun onResponse(response: String) {
      try {
         // An empty body skips parsing, notifies the listener and returns, so the notification at
         // the end is not sent twice.
         if (response.length == 0) {
            callback.onItemsLoaded(emptyList())
            return
         }

         // ordinals 1..4: news, infographics, photo galleries, video galleries
         when (ActionCategoryResolver.ordinalOf(tabType)) {
            // Only news items are synced with refresh and tabId, which scopes them to this tab;
            // the other three categories are synced without either value.
            1 -> {
               val list: List<NewsItem> = Gson().fromJson(response, NewsTypeToken().type)
               (MobileNewsApplication.instance!!.getComponent() as AppComponent).getArticleSync().syncArticles(list, refresh, tabId)
            }
            2 -> {
               val list: List<InfographicItem> = Gson().fromJson(response, InfoTypeToken().type)
               (MobileNewsApplication.instance!!.getComponent() as AppComponent).getInfographicRepository().syncItems(list)
            }
            3 -> {
               val list: List<PhotoGalleryItem> = Gson().fromJson(response, PhotoTypeToken().type)
               (MobileNewsApplication.instance!!.getComponent() as AppComponent).getPhotoGalleryRepository().syncGalleries(list)
            }
            4 -> {
               val list: List<VideoGalleryItem> = Gson().fromJson(response, VideoTypeToken().type)
               (MobileNewsApplication.instance!!.getComponent() as AppComponent).getGalleryItemDao().syncWithGallery(list)
            }
         }
      } catch (e: Exception) {
         // unparsable responses are ignored; the callback is still notified below
      }

      // Reached after a successful sync, after a parse or sync exception, or when the ordinal is
      // outside 1..4. The listener always gets an empty list, so callers must read the stores to
      // see the new items.
      callback.onItemsLoaded(emptyList())
   }

   private suspend fun fetchList() {
      val requestItem = JSONObject()
      requestItem.put("tabId", tabId)
      requestItem.put("languageId", repository.getAppLanguageId())
      // For an ordinal outside 1..4 no request is sent, so neither onResponse() nor the listener
      // is called.
      when (ActionCategoryResolver.ordinalOf(tabType)) {
         1 -> {
            val articleSync = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getArticleSync()
            val idList = articleSync.getIdsByGroup(tabId)
            val latestDate = articleSync.getLatestDate(tabId)
            // known ids are only sent when not refreshing
            if (!refresh) {
               requestItem.put("latestDate", latestDate)
               requestItem.put("idList", JSONArray(idList))
            }
            sendRequest(requestItem)
         }
         // Unlike news, infographics and both gallery types send their ids and latest date whether
         // or not refresh is set.
         2 -> {
            val infographicRepository = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getInfographicRepository()
            val idList = infographicRepository.getAllIds()
            requestItem.put("latestDate", infographicRepository.getLatestDate())
            requestItem.put("idList", JSONArray(idList))
            sendRequest(requestItem)
         }
         3 -> {
            val photoGalleryRepository = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getPhotoGalleryRepository()
            val idList = photoGalleryRepository.getAllIds()
            requestItem.put("latestDate", photoGalleryRepository.getLatestDate())
            requestItem.put("idList", JSONArray(idList))
            sendRequest(requestItem)
         }
         4 -> {
            val galleryItemDao = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getGalleryItemDao()
            val idList = galleryItemDao.getItemIds()
            requestItem.put("latestDate", galleryItemDao.getLatestDate())
            requestItem.put("idList", JSONArray(idList))
            sendRequest(requestItem)
         }
      }
   }

   private fun sendRequest(requestItem: JSONObject) {
      val client: OkHttpClient = (MobileNewsApplication.instance!!.getComponent() as AppComponent).okHttpClientProvider.get()
      // The stored FCM token goes out as the fcm-token header on every list request.
      val fcmToken: String = (MobileNewsApplication.instance!!.getComponent() as AppComponent).getAppRepository().getFcmToken()
      // The body is the JSONObject's text, holding tabId, languageId and, where added, latestDate
      // and idList as a JSON array.
      val body = requestItem.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
      client.newCall(
         Request.Builder()
            .url("https://mobile-api.newsportal.example/mobile-server/request/news/getListByIdv2")
            .header("fcm-token", fcmToken)
            .post(body)
            .build()
      ).enqueue(ResponseBodyCallback("https://mobile-api.newsportal.example/mobile-server/request/news/getListByIdv2", this))
   }

   /**
    * Each subclass keeps the list's element type at runtime, so Gson builds lists of the named
    * item class.
    */
   class InfoTypeToken : TypeToken<List<InfographicItem>>()

   class NewsTypeToken : TypeToken<List<NewsItem>>()

   class PhotoTypeToken : TypeToken<List<PhotoGalleryItem>>()

   class VideoTypeToken : TypeToken<List<VideoGalleryItem>>()
}
