/*
 * Sets up the app process: the base context gets the language saved in shared preferences, the
 * current system night mode is recorded, and on each configuration change the night mode and
 * language are applied again. onCreate sets the static instance and builds the AppComponent, which
 * onConfigurationChanged and the migration step both reach through that instance. It then starts
 * Fresco, runs data migrations from the stored version up to 133, and adds the push service to the
 * push registry.
 */
package com.aa.arge.mobile.android.mobile_android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.SparseArrayCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import di.AppComponent
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import migration.ContextMigration
import migration.Migration
import okhttp3.OkHttpClient
import repository.PreferenceStore
import service.PushRegistry
import service.PushService

class MobileNewsApplication : Application() {

	/**
	 * The explicit getComponent() below has the same JVM signature as this property's getter, so
	 * the getter gets another JVM name.
	 */
	@get:JvmName("componentProperty")
	lateinit var component: AppComponent

	@Override
	override fun attachBaseContext(base: Context) {
		var base = base
		// Reads the raw preferences file because the AppComponent does not exist yet:
		// attachBaseContext runs before onCreate.
		val store = base.getSharedPreferences("com.aa.arge.mobile.android.aa_mobile_store_key", Context.MODE_PRIVATE)
		val languageCode: String = store?.getString("key_application_language_code", "en")!!
		val config = base.getResources().getConfiguration()
		var nightMode = ((config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
		// Records whether the system is in night mode at launch.
		store.edit().putBoolean("key_night_mode", nightMode).apply()
		val loc = Locale(languageCode)
		Locale.setDefault(loc)
		// From API 24 a new context is made from the changed configuration and given to super.
		// Older versions change the shared Resources in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val configuration: Configuration = base.getResources().getConfiguration()
			configuration.setLocale(loc)
			configuration.setLayoutDirection(loc)
			base = base.createConfigurationContext(configuration)
		} else {
			val rs: Resources = base.getResources()
			val configuration: Configuration = rs.getConfiguration()
			configuration.locale = loc
			configuration.setLayoutDirection(loc)
			rs.updateConfiguration(configuration, rs.getDisplayMetrics())
		}
		super.attachBaseContext(base)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		val isNightModeOn :Boolean = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
		// Throws if instance is still null, because it is set only in onCreate.
		Objects.requireNonNull(instance!!.component.store)
		if (isNightModeOn) { // dark theme
			// Writes the night flag through the component store, then sets the AppCompat default
			// so later activities use the matching theme.
			component.store.setBoolean(26, true)
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
		} else {
			component.store.setBoolean(26, false)
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
		}

		val config :Configuration = getResources().getConfiguration()
		// Clears only the night bits and copies in the new ones, so the other uiMode bits stay.
		// For example, old 0x11 with new night bits 0x20 gives (0x11 and not 0x30) or 0x20 = 0x21.
		config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK)
		getResources().updateConfiguration(config, getResources().getDisplayMetrics())
		super.onConfigurationChanged(newConfig)
		val store :SharedPreferences = getSharedPreferences("com.aa.arge.mobile.android.aa_mobile_store_key", Context.MODE_PRIVATE)
		// The language is read again and applied, because the new configuration can carry the
		// system locale.
		val languageCode :String = store.getString("key_application_language_code", "en")!!
		val loc :Locale = Locale(languageCode)
		Locale.setDefault(loc)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val configuration :Configuration = getResources().getConfiguration()
			configuration.setLocale(loc)
			configuration.setLayoutDirection(loc)
			// The base context is already attached here, so on API 24+ the resources are updated
			// in place instead of making a new context.
			getResources().updateConfiguration(configuration, getResources().getDisplayMetrics())
		} else {
			val rs :Resources = getResources()
			val configuration :Configuration = rs.getConfiguration()
			configuration.locale = loc
			configuration.setLayoutDirection(loc)
			rs.updateConfiguration(configuration, rs.getDisplayMetrics())
		}

	}

	override fun onCreate() {
		super.onCreate()
		// Must come before the component is created and before the repository is read through
		// instance.
		instance = this
		component = AppComponent(this)


		// Fresco is the image loader used to show the images.
		val imagePipelineConfig = ImagePipelineConfig.newBuilder(this)
				.setDownsampleEnabled(true)
				// image bytes in Java memory: Fresco's native memory library loads on a phone only, not under Robolectric
				.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
				.build()
		Fresco.initialize(this, imagePipelineConfig)

		// Migrations grouped by start version, then by end version.
		val migrations = SparseArrayCompat<SparseArrayCompat<Migration>>()

		val newsRepository :PreferenceStore = instance!!.component.getNewsRepository()

		val dbMigrations: Array<Migration> = arrayOf(ContextMigration(this))
		try {
			dbMigrations.forEach {

				// Groups migrations by start version, then by end version. SparseArrayCompat keeps
				// keys sorted, so keyAt goes from low to high.
				var subMigrations = migrations.get(it.startVersion)
				if (subMigrations == null) {
					subMigrations = SparseArrayCompat<Migration>()
					migrations.put(it.startVersion, subMigrations)
				}
				// A migration already registered for the same step gets overridden.
				subMigrations.get(it.endVersion)
				subMigrations.append(it.endVersion, it)
			}
			var fromVersion :Int = 20
			var toVersion :Int = 72
			// The returned value becomes the starting version, and the target is then fixed at
			// 133.
			fromVersion = newsRepository.readVersion(fromVersion, toVersion)
			toVersion = 133
			var migrationPath: List<Migration>? = null
			if (fromVersion != toVersion) {
				val path: MutableList<Migration> = mutableListOf<Migration>()
				var softFail :Boolean = false
				// Walks greedily from the current version toward the target. For example, from 72
				// with end versions {100, 140} and target 133, 140 is skipped because it passes
				// 133 and 100 is taken. If no migration starts at the current version, or none of
				// its end versions fits, the whole path is dropped.
				while (fromVersion < toVersion) {
					val subMigrations = migrations.get(fromVersion)
					if (subMigrations == null) {
						softFail = true
						break
					}
					// Take the highest end version that does not pass the target version.
					var index :Int = subMigrations.size() - 1
					var nextVersion :Int = fromVersion
					while (index != -1) {
						val endVersion :Int = subMigrations.keyAt(index)
						if (fromVersion + 1 <= endVersion && endVersion <= toVersion) {
							path.add(subMigrations.valueAt(index))
							nextVersion = endVersion
							break
						}
						index--
					}
					if (index == -1) {
						softFail = true
						break
					}
					fromVersion = nextVersion
				}
				if (!softFail) {
					migrationPath = path
				}
			} else {
				// A start version above 133 also skips the loop and gives an empty path, so the
				// version is still written.
				migrationPath = emptyList()
			}

			if (migrationPath != null && !migrationPath.isEmpty()) {
				migrationPath.forEach {
					it.migrate()
				}
			}
			// The version is written only for a complete path and only after every migrate() call
			// returns. If a migration throws, the write is skipped.
			if (migrationPath != null) {
				newsRepository.writeVersion(20, 133)
			}
		} catch (exception :Exception) {
			// A failed migration is logged and startup continues, so push registration below still
			// runs.
			Logger.getLogger(MobileNewsApplication::class.java.name).log(Level.SEVERE, "Data migration failed", exception)
		}
		val service: PushService = component.getPushService()
		val registry: PushRegistry = component.getPushRegistry()
		Objects.requireNonNull(registry)
		registry.services.add(service)

		Logger.getLogger(OkHttpClient::class.java.name).setLevel(Level.FINE)

	}

	/**
	 * Each accessor returns the same component and throws UninitializedPropertyAccessException
	 * before onCreate.
	 */
	fun getComponent(): AppComponent = component

	fun component(): AppComponent = component

	fun appComponent(): AppComponent = component

	fun getAppComponent(): AppComponent = component

	companion object {
		/**
		 * Exposed as a static field for Java callers. It stays null until onCreate runs.
		 */
		@JvmField
		var instance: MobileNewsApplication? = null
	}
}
