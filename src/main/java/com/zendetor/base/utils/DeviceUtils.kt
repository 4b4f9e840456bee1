/*
 * Returns a random UUID string that is created on the first call and stored under the "device_id"
 * setting, so later calls return the same value.
 */
package com.zendetor.base.utils

import java.util.UUID

object DeviceUtils {

    fun getDeviceId(): String {
        var deviceId = PrefUtils.getSettingString("device_id", "")
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            PrefUtils.setSettingString("device_id", deviceId)
        }
        return deviceId
    }
}
