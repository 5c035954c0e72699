/*
 * Room entity for one live broadcast row keyed by id; only description may be null.
 */
package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LiveBroadcast (

        @PrimaryKey val id: Int,

        var url: String,

        var cmsId: Int = 0,

        var title: String,

        var description: String?,

        var updateDate: Long = 0,

        var displayOrder: Int = 0,

        private val languageId: Int

) {
    /**
     * Read-only access to the private languageId.
     */
    fun getLanguageId() = languageId
}
