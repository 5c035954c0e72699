/*
 * Holds one content tab's settings. id and languageId are fixed, while name, color, ordering, type
 * and visibility can change.
 */
package app.content.model

data class Tab(val id: Int, var name: String,
               var color: String?,
               var isPushAvailable: Boolean,
               var headlineCount: Int? = null,
               var displayOrder: Int = 0,
               var type: Int = 0,
               var menuVisible: Boolean,
               val languageId: Int)
