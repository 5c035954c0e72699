/*
 * Data holder for values an initialization response carries, such as languages, tabs, a template
 * and news image settings.
 */
package app.news2

import app.content.model.Language

/**
 * Every field has a default, so an empty instance can be built and filled in later.
 */
data class InitializationResponseItem(
        var languages: List<Language>? = null,
        var tabs: List<TabItem>? = null,
        var templateItem: TemplateItem? = null,
        var breakingNewsPeriod: Int=0,
        var breakingNewsImage: String?=null,
        var urgentNewsImage: String?=null,
        var registerState: Boolean=false,
        var latestVersion: String? = null,
        var autoDirectNewsId: String? = null)
