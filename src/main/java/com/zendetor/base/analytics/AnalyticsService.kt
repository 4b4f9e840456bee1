package com.zendetor.base.analytics

import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.model.AnalyticsBody

/**
 * Stand-in for the SDK's usage analytics: the analytics server can't be had here, so events are
 * only written to the log.
 */
object AnalyticsService {

    fun logWithParticle(action: AnalyticsAction) {
        LogUtils.d("analytics", action.value())
    }

    fun active(body: AnalyticsBody) {
        LogUtils.d("analytics", body)
    }

    fun pageLoginSuccessBack() {
        LogUtils.d("analytics", "page_login_success_back")
    }

    fun pageSignSuccessBack() {
        LogUtils.d("analytics", "page_sign_success_back")
    }
}
