/*
 * Holds one infographic record as an immutable value; it is Serializable so it can travel as
 * Java-serialized data.
 */
package app.news2

import java.io.Serializable

data class InfographicItem constructor(
    val id: Int,
    val itemId: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val link: String,
    val infographic: String,
    val photographer: String,
    val createDate: Long,
    val deleted: Boolean,
    val languageId: Int,
) : Serializable
