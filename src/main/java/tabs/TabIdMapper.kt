package tabs

/**
 * The app's broadcast names. FragmentNavTabs maps the extra of the breaking-news bar broadcast to a constant by name:
 * broadcast_finish_event (ordinal 8) hides the bar, any other value loads it.
 */
@Suppress("EnumEntryName")
enum class TabIdMapper {
    broadcast_mainactivity_events,
    broadcast_menu_select,
    broadcast_tab_select,
    boadcast_reading_list_badge_action,
    broadcast_badge_event,
    boadcast_incoming_live_broadcast_action,
    boadcast_incoming_breaking_news_action,
    boadcast_breaking_news_bar_show_action,
    broadcast_finish_event
}
