package migration

import android.content.Context
import di.AppComponent

/** Data of version 72 has another schema: its database is dropped, and the app fills a new one from the server. */
class ContextMigration(private val context: Context) : Migration(72, 133) {
    override fun migrate() {
        context.deleteDatabase(AppComponent.DATABASE_NAME)
    }
}
