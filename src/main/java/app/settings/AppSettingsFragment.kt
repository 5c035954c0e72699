/*
 * Builds the settings screen in code: a language list, an optional test-mode switch, and a push
 * notification category with sound and vibration controls, breaking and hot news toggles, and a
 * toggle for each tab. onCreatePreferences sets an empty screen and starts init in the lifecycle
 * scope. init loads tabs, languages and the current language from the settings repository, builds
 * a themed context, and then fills the screen. Before each push toggle is built, its current state
 * from PushSettings is written to PreferenceStore. Every listener gets this fragment, and onStop
 * calls registerPush(false).
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import app.content.model.Language
import app.content.model.Tab
import app.listeners.BreakingNewsListener
import app.listeners.SoundListener
import app.listeners.VibrateListener
import repository.PreferenceStore
import app.push.PushRegister
import app.repository.PushSettings
import app.helper.AppRepository as SettingsRepository
import app.ui.IconDrawable
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Public and mutable. updateLanguageSummary saves whatever language this holds, so init must
     * have assigned it before that method runs.
     */
    lateinit var mApplicationLanguage: Language
    private lateinit var mActivity: FragmentActivity
    private lateinit var languagePreference: ListPreference
    /**
     * Every preference on the screen is built with this context, so all of them use the theme
     * resolved from the preferenceTheme attribute.
     */
    private lateinit var mContextThemeWrapper: ContextThemeWrapper
    /**
     * Holds only the tabs whose isPushAvailable is true. Each one becomes a checkbox in the push
     * category.
     */
    private lateinit var tabs: List<Tab>

    lateinit var languages: List<Language>
    /**
     * Both repositories are taken from the application component when the fragment is constructed.
     * The !! throws if MobileNewsApplication.instance is null at that point.
     */
    private val settingsRepository: SettingsRepository = MobileNewsApplication.instance!!.component.settingsRepository()
    private val preferenceStore: PreferenceStore = MobileNewsApplication.instance!!.component.preferenceStore()
    /**
     * Supplies the enabled state for the breaking news, hot news and tab toggles.
     */
    private val pushSettings = PushSettings()
    /**
     * Only the tab, breaking news and hot news icons are given this size. The language icon omits
     * the argument, and the category and test icons pass null.
     */
    private val iconSize = 15f
    /**
     * The bundle and root key are ignored. The screen stays empty until the launched coroutine
     * fills it.
     */
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        // The coroutine is tied to the fragment lifecycle, so it is cancelled and never builds the
        // screen if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) { init() }
    }

    private suspend fun init() {
        val tabs: List<Tab> = settingsRepository.getTabs()
        // The local tabs shadows the field, so the this@ qualifier is needed to assign the
        // filtered list to the field.
        this@AppSettingsFragment.tabs = tabs.filter { obj: Tab -> obj.isPushAvailable }
        languages = settingsRepository.getLanguages()
        mApplicationLanguage = settingsRepository.getApplicationLanguage()
        // This runs after the suspending repository calls. requireActivity throws
        // IllegalStateException if the fragment is no longer attached by then.
        mActivity = requireActivity()
        val outValue = TypedValue()
        mActivity.getTheme().resolveAttribute(R.attr.preferenceTheme, outValue, true)
        mContextThemeWrapper = ContextThemeWrapper(mActivity, outValue.resourceId)
        // This must be set before any preference is added, so the preferences bind to the
        // PreferenceStore file and not to the default shared preferences.
        preferenceManager.sharedPreferencesName = PreferenceStore.FILE_NAME
        // the preference hierarchy is built on the main thread
        withContext(Dispatchers.Main.immediate) {
            populateScreen(preferenceScreen)
        }
    }

    @SuppressLint("RestrictedApi")
    private suspend fun populateScreen(screen: PreferenceScreen) {
        loadLanguage(screen)
        // The test switch appears only while the repository reports test mode as enabled.
        if (settingsRepository.isTestModeEnabled()) {
            val testPreference = SwitchPreference(mContextThemeWrapper, null)
            testPreference.key = "key_test_mode"
            testPreference.title = "Test Mode"
            testPreference.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_test_tube), null)
            testPreference.onPreferenceChangeListener = TestModeListener(this)
            screen.addPreference(testPreference)
        }
        val pushSettingsCategory = PreferenceCategory(mContextThemeWrapper, null)
        pushSettingsCategory.setTitle(R.string.push_notifications)
        pushSettingsCategory.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_newspaper), null)
        screen.addPreference(pushSettingsCategory)
        val uid = mActivity.applicationInfo.uid
        val packageName = mActivity.application.packageName
        // On API 26 and above, one clickable entry is shown and its listener receives the package
        // name and uid. On older versions, sound and vibration are separate checkboxes that
        // default to true.
        if (Build.VERSION.SDK_INT > 25) {
            val systemNotification = Preference(mContextThemeWrapper, null)
            systemNotification.title = resources.getString(R.string.sound_effects) + " - " + resources.getString(R.string.vibration)
            systemNotification.setSummary(R.string.push_notifications)
            systemNotification.onPreferenceClickListener = PushNotificationListener(packageName, uid, this)
            pushSettingsCategory.addPreference(systemNotification)
        } else {
            val channelSound = CheckBoxPreference(mContextThemeWrapper, null)
            channelSound.key = "key_notification_sound"
            channelSound.setTitle(R.string.sound_effects)
            channelSound.setSummary(R.string.notification_sound_info)
            channelSound.setDefaultValue(true)
            channelSound.onPreferenceChangeListener = SoundListener(this, 1)
            pushSettingsCategory.addPreference(channelSound)
            val channelVibrate = CheckBoxPreference(mContextThemeWrapper, null)
            channelVibrate.key = "key_notification_vibrate"
            channelVibrate.setTitle(R.string.vibration)
            channelVibrate.setSummary(R.string.notification_vibration_info)
            channelVibrate.setDefaultValue(true)
            channelVibrate.onPreferenceChangeListener = VibrateListener(this)
            pushSettingsCategory.addPreference(channelVibrate)
        }
        loadBreakingNewsAndHotNews(pushSettingsCategory)
        // For example, a tab with id 7 gets the key "7" in both the store and the checkbox, and
        // its checkbox is checked only if PushSettings reports it as enabled.
        for (tab in tabs) {
            val checked = pushSettings.isEnabled(tab.id)
            preferenceStore.setTabPushEnabled(tab.id.toString(), checked)
            val newsPublishCheckbox = CheckBoxPreference(mContextThemeWrapper, null)
            newsPublishCheckbox.key = tab.id.toString()
            newsPublishCheckbox.title = tab.name
            newsPublishCheckbox.isChecked = checked
            // The default applies only when no value is stored. isChecked has already been set
            // from PushSettings.
            newsPublishCheckbox.setDefaultValue(false)
            newsPublishCheckbox.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_cards_diamond), iconSize)
            newsPublishCheckbox.onPreferenceChangeListener = TabToggleListener(this)
            pushSettingsCategory.addPreference(newsPublishCheckbox)
        }
    }

    @SuppressLint("RestrictedApi")
    private suspend fun loadBreakingNewsAndHotNews(pushSettingsCategory: PreferenceCategory) {
        // The breaking news index comes from the current application language, so each language
        // has its own state. That state is stored under key 29 before the checkbox is built.
        val breakingNewsEnabled = pushSettings.isEnabled(settingsRepository.getApplicationLanguage().breakingNewsIndex)
        preferenceStore.setBoolean(29, breakingNewsEnabled)
        val newsPublishCheckbox = CheckBoxPreference(mContextThemeWrapper, null)
        newsPublishCheckbox.key = "key_breakingnews_push"
        newsPublishCheckbox.setTitle(R.string.breaking_news)
        newsPublishCheckbox.isChecked = breakingNewsEnabled
        newsPublishCheckbox.setDefaultValue(true)
        newsPublishCheckbox.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_cards_diamond), iconSize)
        newsPublishCheckbox.onPreferenceChangeListener = BreakingNewsListener(this)
        pushSettingsCategory.addPreference(newsPublishCheckbox)
        // hot news are only offered for the Turkish edition
        if ("tr" != settingsRepository.getLanguageCode()) {
            // For any other language code, only the breaking news toggle is added.
            return
        }
        // The same steps as for breaking news, but with the language's hotNewsIndex and store key
        // 28.
        val hotNewsEnabled = pushSettings.isEnabled(settingsRepository.getApplicationLanguage().hotNewsIndex)
        preferenceStore.setBoolean(28, hotNewsEnabled)
        val hotNewsCheckbox = CheckBoxPreference(mContextThemeWrapper, null)
        hotNewsCheckbox.key = "key_hotnews_push"
        hotNewsCheckbox.setTitle(R.string.hot_news)
        hotNewsCheckbox.isChecked = hotNewsEnabled
        hotNewsCheckbox.setDefaultValue(true)
        hotNewsCheckbox.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_cards_diamond), iconSize)
        hotNewsCheckbox.onPreferenceChangeListener = HotNewsListener(this)
        pushSettingsCategory.addPreference(hotNewsCheckbox)
    }

    private suspend fun loadLanguage(screen: PreferenceScreen) {
        languagePreference = ListPreference(mContextThemeWrapper, null)
        // The language id at the time the screen is built is passed to LanguageChangeListener.
        val languageId = settingsRepository.getLanguageId()
        // Names and ids are filled at the same index, so each entry lines up with its value. For
        // example, languages with ids 1 and 2 give entryValues "1" and "2" beside their names.
        val names = arrayOfNulls<String>(languages.size)
        val ids = arrayOfNulls<String>(languages.size)
        val current = settingsRepository.getApplicationLanguage()
        val title = current.name
        for (i in languages.indices) {
            val language = languages[i]
            ids[i] = language.id.toString()
            names[i] = language.name
        }
        languagePreference.key = "key_application_language_id"
        languagePreference.setSummary(R.string.app_must_be_restarted)
        // The title shows the language label followed by the current language name in parentheses.
        languagePreference.title = getString(R.string.language) + " (" + title + ")"
        languagePreference.icon = IconDrawable(requireContext(), resources, getString(R.string.mdi_translate))
        languagePreference.entries = names
        languagePreference.entryValues = ids
        languagePreference.onPreferenceChangeListener = LanguageChangeListener(this, languageId)
        screen.addPreference(languagePreference)
    }

    /**
     * Writes false under key 10, saves the id and code of mApplicationLanguage, updates the title
     * of the preference that was passed in, and sets the language list value. It needs
     * loadLanguage to have run, because it reads the lateinit languagePreference field.
     */
    fun updateLanguageSummary(languagePreference: Preference) {
        preferenceStore.setBoolean(10, false)
        settingsRepository.setLanguageId(mApplicationLanguage.id)
        settingsRepository.setLanguageCode(mApplicationLanguage.code)
        languagePreference.title = getString(R.string.language) + " (" + mApplicationLanguage.name + ')'
        this.languagePreference.value = mApplicationLanguage.id.toString()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onStop() {
        // Runs every time the fragment stops, before the superclass handles onStop.
        PushRegister().registerPush(false)
        super.onStop()
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
