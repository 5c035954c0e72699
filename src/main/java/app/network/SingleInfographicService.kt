/*
 * Fetches one infographic from the server by id and converts it into an Infographic model. A JSON
 * body is built from the repository's language id and a one-element id list, then posted through
 * the injected OkHttp client with the stored token as a header. The reply is parsed by Gson into
 * an InfographicItem, and its fields are copied across. Any failure along the way yields null.
 */
package app.network

import app.content.model.Infographic
import app.news2.InfographicItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.AppComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class SingleInfographicService {

    /**
     * The !! runs when the service is constructed, so creating it before the application instance
     * is set throws.
     */
    private val application = MobileNewsApplication.instance!!
    private val component = application.component as AppComponent
    private val repository = component.appRepository()
    /**
     * Blocks the calling thread inside execute(). Returns null for a null id, a non-success
     * status, a read error or bad JSON.
     */
    suspend fun loadSingleInfographic(itemId: Int?): Infographic? {
        if (itemId == null) {
            return null
        }
        try {
            val jsonObject = JSONObject()
            jsonObject.put("languageId", repository.getLanguageId().toInt())
            // For itemId 42, idList is [42], so the server is asked for exactly one item.
            jsonObject.put(
                "idList",
                JSONArray(arrayOf(itemId))
            )
            jsonObject.put("latestDate", 0)
            val itemToSend = jsonObject.toString()
            // The client and token are looked up again on every call, while the repository field
            // is resolved only once at construction.
            val okHttpClient = (MobileNewsApplication.instance!!.component as AppComponent).okHttpClientProvider.get()
            val fcmToken = (MobileNewsApplication.instance!!.component as AppComponent).appRepository().getFcmToken()
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody: RequestBody = itemToSend.toRequestBody(mediaType)
            val request: Request = Request.Builder()
                .url("https://api.newsagency.example/mobile-server/request/infographic/single")
                .header("fcm-token", fcmToken)
                .post(requestBody)
                .build()
            val response: Response = okHttpClient.newCall(request).execute()
            val body = response.body
            var responseBody: String? = null
            try {
                // Only a successful status reads the body text. Otherwise responseBody stays null.
                responseBody = if (!response.isSuccessful) {
                    response.message
                    null
                } else {
                    body?.string()
                }
            } catch (e: Exception) {
                response.message
            } finally {
                // Closing here releases the body whether reading succeeded or threw.
                body?.close()
            }
            // Gson returns null for a null string, so the field accesses below then throw and the
            // outer catch returns null.
            val item = Gson().fromJson<InfographicItem>(responseBody,InfographicTypeToken().type)
            // The tenth argument is always false for items fetched here. Every other value is
            // copied unchanged from the parsed item.
            return Infographic(
                item.id, item.itemId, item.title, item.subtitle, item.description, item.link, item.infographic, item.photographer, item.createDate, false, item.languageId
            )
        } catch (e: Exception) {
            return null
        }
    }
    class InfographicTypeToken: TypeToken<InfographicItem>()
}
