/*
 * Room entity holding one infographic row, keyed by the infographic_id column, with its text,
 * links, reading-list flag and language.
 */
package app.content.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unset itemId defaults to -999 and createDate to 0L.
 */
@Entity
data class Infographic (

        @PrimaryKey @ColumnInfo(name = "infographic_id") val id: Int,

        @ColumnInfo(name = "item_id") var itemId: Int = -999,

        var title: String,

        var subtitle: String,

        var description: String,

        var shareLink: String,

        var infographic: String,

        var photographer: String,

        var createDate: Long = 0L,

        var isInReadingList: Boolean,

        var languageId: Int

) {
}
