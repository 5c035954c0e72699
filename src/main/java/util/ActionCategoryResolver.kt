package util

/** The category of an action or tab type: the type codes are the categories the callers branch on. */
object ActionCategoryResolver {

    @JvmStatic
    fun categoryOf(type: Int): Int = type

    @JvmStatic
    fun resolve(type: Int): Int = type

    @JvmStatic
    fun ordinal(type: Int): Int = type

    @JvmStatic
    fun ordinalOf(type: Int): Int = type
}
