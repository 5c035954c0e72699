package content

/** Content type of an article; the first one shows its category, the other two their default image. */
enum class ContentTypes(val id: Int) {
    NEWS(1),
    BREAKING_NEWS(2),
    URGENT_NEWS(3)
}
