package app.template

/** Fills the `${key}` placeholders of an HTML template with the given values. */
class HtmlTemplate(private val values: Map<String, String>) {

    fun render(template: String): String {
        var html = template
        for ((key, value) in values) {
            // Replaces every occurrence of "${key}"; placeholders whose key is not in the map stay
            // in the output as written.
            html = html.replace("\${$key}", value)
        }
        return html
    }
}
