/*
 * Serializable pair of an array of language strings and an application version.
 */
package app.news2

import java.io.Serializable

data class LanguageItem(var languageArray: Array<String>, var applicationVersion: String) : Serializable
