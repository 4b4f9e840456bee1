/*
 * Connect config carrying one JWT string for the auth core adapter.
 */
package auth.core.adapter

import com.alvalix.common.ConnectConfig

data class AuthCoreConnectConfig(val jwt: String) : ConnectConfig
