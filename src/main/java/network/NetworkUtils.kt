package network

import android.content.Context
import android.net.ConnectivityManager
import java.net.InetAddress

object NetworkUtils {
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Blocks for up to 3 s, so call it off the main thread. */
    fun isReachable(host: String): Boolean = try {
        InetAddress.getByName(host).isReachable(3000)
    } catch (e: Exception) {
        false
    }
}
