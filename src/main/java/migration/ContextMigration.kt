package migration

import android.content.Context
import repository.NewsRepository

/** Data of version 72 is cleared: the next init request drops the stored content (key 10) and loads it anew. */
class ContextMigration(private val context: Context) : Migration(72, 133) {
    override fun migrate() {
        context.getSharedPreferences(NewsRepository.FILE_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(NewsRepository.name(10), true).apply()
    }
}
