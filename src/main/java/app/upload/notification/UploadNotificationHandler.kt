/*
 * Reports an upload's progress and errors through the service's system notification manager. On
 * Android O and later, onProgress first checks that the configured channel is registered. It then
 * builds a Notification whose time is the upload start time. onError cancels the current
 * notification and picks one of two configs by exception type. Both callbacks share one
 * notification manager and one start time, each created lazily on first use.
 */
package app.upload.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.notification.NotificationHelper
import app.upload.exception.ServerResponseException
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import java.util.ArrayList

/*
 ***************************************************************************************
 * @param service service that is handling the upload
 */
internal class UploadNotificationHandler(val service: UploadService) : UploadNotificationListener
{
    // Supplies the wall-clock time in milliseconds when startTime is first read.
    private val UPLOAD_START_TIMESTAMP_SUPPLIER: () -> Long =
        {
            System.currentTimeMillis()
        }
    // Computed once, on first read in onProgress, so every later progress update keeps the first
    // update's timestamp.
    private val startTime by lazy(UPLOAD_START_TIMESTAMP_SUPPLIER)

    override fun onStart(info: UploadInfo, notificationId: Int, notificationConfig: UploadNotificationConfig)
    {
    }

    override fun onProgress(info: UploadInfo, notificationId: Int, notificationConfig: UploadNotificationConfig)
    {
        val notificationManager = notificationManager
        notificationConfig.p.let {
            // Notification channels exist only from API 26, so older devices skip this check; a
            // missing channel ID p raises IllegalArgumentException before any notification work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                notificationManager.getNotificationChannel(it) == null)
            {
                throw IllegalArgumentException(
                    "The provided notification channel ID $it does not exist! You must create it at app startup and before Upload Service!"
                )
            }
        }
        // Notification builder state; the notification is never posted from here
        ArrayList<Any>()
        ArrayList<Any>()
        ArrayList<Any>()
        val builder = Notification().apply {
            `when` = System.currentTimeMillis()
            audioStreamType = -1
        }
        ArrayList<Any>()
        builder.`when` = startTime
        NotificationHelper.show()
        throw NullPointerException()
    }

    override fun onError(
        info: UploadInfo, notificationId: Int,
        notificationConfig: UploadNotificationConfig, exception: Throwable
    )
    {
        // A ServerResponseException selects u; any other Throwable selects t.
        val config =
        if (exception is ServerResponseException)
        {
            notificationConfig.u
        }
        else
        {
            notificationConfig.t
        }
        val builder: Notification?
        notificationManager.cancel(notificationId)
        // The cancel above runs first, so when x is set the notification is removed and nothing
        // new is built.
        if (config.x)
        {
            return
        }
        // Notification builder state; the notification is never posted from here
        ArrayList<Any>()
        ArrayList<Any>()
        ArrayList<Any>()
        builder = Notification().apply {
            `when` = System.currentTimeMillis()
            audioStreamType = -1
        }
        ArrayList<Any>()
        NotificationHelper.show()
        throw NullPointerException()
    }

    // Looked up once from the service and shared by onProgress and onError.
    private val notificationManager by lazy {
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
