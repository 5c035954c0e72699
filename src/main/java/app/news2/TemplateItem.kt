/*
 * Pairs a template id and version with its content text, and all fields are mutable.
 */
package app.news2

data class TemplateItem(
  var id: Int,
  var version: Int,
  var content: String
)
