/*
 * Runs as a suspend function taking a coroutine scope. It loads the menu tabs from the app
 * repository, then rebuilds two view groups of the view's binding: the footer bar from those tabs
 * and the container from two fixed MenuIds pairs of name and id.
 */
package menuactions

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.views.BottomSheetMenuView
import kotlinx.coroutines.CoroutineScope
import menu.MenuIds

/** Fills the bottom-sheet menu: a button per menu tab of the app language, then the settings and about entries. */
class PopupCoroutine(private val view: BottomSheetMenuView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tabs = MobileNewsApplication.instance!!.component.appRepository().getMenuTabs()
        val binding = BottomSheetMenuView.bindingOf(view)
        // Clearing before adding keeps a repeated run from stacking duplicate buttons.
        binding.footerBar.removeAllViews()
        for (tab in tabs) {
            binding.footerBar.addView(BottomSheetMenuView.createMenuItem(view, tab.name, tab.id))
        }
        binding.container.removeAllViews()
        for (entry in listOf(MenuIds.settingsMenu, MenuIds.aboutMenu)) {
            binding.container.addView(BottomSheetMenuView.createMenuItem(view, entry.first, entry.second))
        }
    }
}
