package migration

/** One step of the stored data's migration, from [startVersion] to [endVersion]. */
abstract class Migration(val startVersion: Int, val endVersion: Int) {
    abstract fun migrate()
}
