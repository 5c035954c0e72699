/*
 * Bottom-sheet menu that inflates its own layout, binds four required children by hand, sets a
 * search action listener, pads itself above the system navigation bar and starts a popup coroutine
 * on the main thread. All buttons share one click handler: non-negative ids become repository menu
 * selections, and negative ids open the about or settings screen. The binding and the coroutine
 * job last only until the view leaves the window.
 */
package com.aa.arge.mobile.android.mobile_android.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.AboutActivity
import com.aa.arge.mobile.android.mobile_android.activities.SettingsActivity
import com.google.android.material.textfield.TextInputEditText
import menu.MenuIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.layoutbinding.CoordinatorFormBinding
import menuactions.PopupCoroutine
import app.video.popup.SearchActionListener
import widgets.MenuItemButton
import kotlin.coroutines.CoroutineContext

class BottomSheetMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs,
    R.attr.bottomSheetMenuViewStyle
), View.OnClickListener, CoroutineScope {
    /**
     * Launched coroutines run on the main thread as children of job, so cancelling job on detach
     * cancels them too.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Resolved at construction; the !! throws if the application instance is not yet set.
     */
    private val dependencies = MobileNewsApplication.instance!!.component.appRepository()
    private var binding: CoordinatorFormBinding? = null
    lateinit var job: Job

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Each button's id doubles as its menu tag, which onClick uses to choose between a
         * repository selection and an activity launch.
         */
        fun createMenuItem(parent : BottomSheetMenuView, text : String, tag: Int) : MenuItemButton {
            return MenuItemButton(parent.context).apply {
                id = tag
                this.text = text
                setOnClickListener(parent)
            }
        }
        /**
         * Reads through mBinding, so it throws once the view is detached and binding is cleared.
         */
        fun bindingOf(container: BottomSheetMenuView) : CoordinatorFormBinding {
            return container.mBinding
        }
    }

    private val mBinding get() = binding!!

    init {
        job = Job()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_menu, this, false).also {
                addView(it)
            }

        val container = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.bottom_menu_btn_container)
        val fixContainer = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.bottom_menu_end)
        val choiceContainer = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.bottom_menu_start)
        val searchInput = ViewBindings.findChildViewById<TextInputEditText?>(view, R.id.search_text)
        // Any missing child stops construction with that child's resource name, checked in the
        // order below.
        if (container == null || fixContainer == null || choiceContainer == null || searchInput == null) {
            view.resources.getResourceName(
            when {
                container == null -> R.id.bottom_menu_btn_container
                fixContainer == null -> R.id.bottom_menu_end
                choiceContainer == null -> R.id.bottom_menu_start
                else -> R.id.search_text
            }
        ).let { throw NullPointerException("Missing required view with ID: $it")}
        }

        binding = CoordinatorFormBinding(
            view as CoordinatorLayout,
            container,
            fixContainer,
            choiceContainer,
            searchInput
        )

        mBinding.input.setOnEditorActionListener(SearchActionListener(this))

        val default = resources.getDimensionPixelSize(R.dimen.bsm_padding_bottom)
        val barHeight: Int
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen is absent, so that case keeps the default;
        // e.g. a 126 px bar gives 136 px of bottom padding.
        barHeight = if (resourceId > DEFAULT_VALUE) {
                resources.getDimensionPixelSize(resourceId)+10
        } else {
            default
        }

        setPaddingRelative(
            resources.getDimensionPixelSize(R.dimen.bsm_padding_start),
            resources.getDimensionPixelSize(R.dimen.bsm_padding_top),
            resources.getDimensionPixelSize(R.dimen.bsm_padding_end),
            barHeight
        )

        // Runs PopupCoroutine on the main dispatcher under job, which onDetachedFromWindow
        // cancels.
        launch(block = PopupCoroutine(this))

    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // E.g. a button with id 3 is forwarded as a selection; a negative id that matches neither
        // menu pair returns without launching anything.
        if(v.id >= DEFAULT_VALUE) {
            dependencies.selectMenuItem(v.id)
        } else {
            with(v.id) {
                val intent = when(this) {
                    MenuIds.aboutMenu.second -> {
                        Intent(context, AboutActivity::class.java)
                    }
                    MenuIds.settingsMenu.second -> {
                        Intent(context, SettingsActivity::class.java)
                    }
                    else -> return
                }
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    /**
     * Clearing binding makes later mBinding or bindingOf calls throw, and cancelling job stops the
     * popup coroutine.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
        job.cancel()
    }
}
