package com.alvalix.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope adapter requests run in; one failed request does not cancel the others.
 */
object ConnectScope : CoroutineScope by CoroutineScope(SupervisorJob())
