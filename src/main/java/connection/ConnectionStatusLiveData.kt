/*
 * Computes online status when observation starts, then follows default-network callbacks until the
 * last observer leaves. setConnected lets callers set a value, including null, directly.
 */
package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** Whether the device is online, kept up to date from the system's default network while observed. */
class ConnectionStatusLiveData : MutableLiveData<Boolean>() {

    private val connectivity =
        MobileNewsApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // After one network is lost, the active network is checked again, because another one may
        // still be connected.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    @Suppress("DEPRECATION")
    private fun isConnected() = connectivity.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        // The value is set at once on activation, so observers get the current state before any
        // callback. The callbacks use postValue because they run off the main thread.
        value = isConnected()
        connectivity.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivity.unregisterNetworkCallback(networkCallback)
    }

    fun setConnected(connected: Boolean?) {
        value = connected
    }
}
