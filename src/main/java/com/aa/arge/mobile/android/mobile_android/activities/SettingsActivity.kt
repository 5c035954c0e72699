/*
 * Shows the app settings fragment inside a drag-dismissable container and finishes the activity
 * once the container is dragged away.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import app.layoutbinding.HaulerPairBinding
import app.detail.coroutines.BaseActivity
import app.settings.AppSettingsFragment
import androidx.viewbinding.ViewBinding

class SettingsActivity : BaseActivity() {

    override fun initViews() {
        // Replace drops any fragment already in the container.
        supportFragmentManager.beginTransaction().apply {
            replace(
                com.aa.arge.mobile.android.mobile_android.R.id.settings_container,
                AppSettingsFragment()
            )
            commit()
        }
        //Hauler
        mBinding.settingsContainer.apply {
            dismissListeners.add(this)
        }
        // A completed drag-dismiss closes the whole activity.
        mBinding.settingsContainer.onDragDismissedListener = {
            finish()
        }
    }

    /**
     * This is set in inflateBinding, so that must run before initViews or binding is read, or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: HaulerPairBinding
    override fun inflateBinding() {
        mBinding = HaulerPairBinding.inflate(layoutInflater)
    }

    override val binding: ViewBinding
        get() = mBinding
}
