/*
 * Serializable widget entry where every field but isDeleted defaults to null; isDeleted defaults
 * to false.
 */
package app.news2

import java.io.Serializable

data class WidgetItem(
    val id: Int? = null,
    val newsId: Int? = null,
    val headline: String? = null,
    val publishDate: Long? = null,
    val updateDate: Long? = null,
    val mediaLink: String? = null,
    val isDeleted: Boolean = false
) : Serializable
