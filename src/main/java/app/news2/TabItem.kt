/*
 * Describes one tab as a serializable value; only id is fixed, and the other fields can be
 * reassigned.
 */
package app.news2

import java.io.Serializable

data class TabItem(
    val id: Int,
    var name: String,
    var color: String? = "",
    var headlineCount: Int? = null,
    var displayOrder: Int,
    var pushAvailable: Boolean,
    var type: Int,
    var menuVisible: Boolean
) : Serializable
