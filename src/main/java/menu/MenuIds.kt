package menu

/** The menu entries and version the init answer sets, and the language codes the app asks the server for. */
object MenuIds {
    var settingsMenu: Pair<String, Int> = Pair("", -900000)
    var aboutMenu: Pair<String, Int> = Pair("", -900001)
    var latestVersion: String? = null
    val supportedLanguages: Array<String> = arrayOf("tr", "en", "ar")
}
