/*
 * Room entity for one language row keyed by id, with name, code, alignment and news indexes.
 */
package app.content.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Language(

        @PrimaryKey val id: Int,

        var name: String,

        var code: String,

        var align: String,

        var breakingNewsIndex: Int,

        var hotNewsIndex: Int,

        private val displayOrder: Int

) {
    /**
     * Read-only access to the private displayOrder.
     */
    fun getDisplayOrder() = displayOrder
}
