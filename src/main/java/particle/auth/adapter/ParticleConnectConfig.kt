package particle.auth.adapter

import com.alvalix.common.ConnectConfig
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType

/**
 * Login options for ParticleConnectAdapter.connect: the login type the auth page starts with, the
 * methods it offers, an optional prefilled account and prompt.
 */
data class ParticleConnectConfig(
    val loginType: LoginType = LoginType.EMAIL,
    val supportAuthTypeValues: String = SupportAuthType.ALL.value,
    val phoneOrEmailAccount: String? = null,
    val prompt: String? = null,
) : ConnectConfig
