/*
 * Push settings: an app key, a push secret, a channel and a log switch.
 */
package pushconfig

data class UmengConfig(val appKey: String, val umengPushSecret: String, val appChannel: String, val logEnabled: Boolean)
