package stub.relay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.walletconnect.android.CoreClient
import com.zendetor.gui.WalletSession
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helper: the device is on a validated Wi-Fi network. WalletConnect's relay client sends
 * nothing until the system reports one; Robolectric's device reports none by itself.
 */
object DeviceNetwork {
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The relay client asks for the network as it starts (on its own thread); once connected it needs no report.
        WalletSession.until {
            CoreClient.Relay.isConnectionAvailable.value ||
                shadowOf(manager).networkCallbacks.any { it.javaClass.name.startsWith("com.walletconnect.android.") }
        }
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        // A pairing or request made before the relay's socket is up fails (only logged by the code).
        WalletSession.until { CoreClient.Relay.isConnectionAvailable.value }
    }
}
