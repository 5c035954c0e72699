package actiontypes

/** The action types a banner or notification can carry, and the code the server sends for each. */
object ActionTypeMapper {

    private val TYPES = IntArray(10) { it + 1 }

    @JvmStatic
    fun values(): IntArray = TYPES

    @JvmStatic
    fun getAll(): IntArray = TYPES

    @JvmStatic
    fun codeOf(type: Int): Int = type

    @JvmStatic
    fun toValue(type: Int): Int = type
}
