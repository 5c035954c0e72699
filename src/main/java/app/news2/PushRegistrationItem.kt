/*
 * Holds one device's push registration details as a serializable value object.
 */
package app.news2

import android.os.Build
import java.io.Serializable

/**
 * osVersion defaults to the running device's release string, and startTime and finishTime default
 * to zero.
 */
data class PushRegistrationItem(
              val uniqueDeviceIdentifier: String,
              val regId: String,
              val tabIdList: String,
              val osName: String = "Android",
              val osVersion: String = Build.VERSION.RELEASE.toString(),
              val startTime: Int = 0,
              val finishTime: Int = 0,
              val languageId: Int,
              val fcm: Boolean = true
) : Serializable
