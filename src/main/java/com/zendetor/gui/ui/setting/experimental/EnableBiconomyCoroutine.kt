/*
 * Toggles the activity's mode flag and applies it. Switching off calls disableBiconomyMode
 * directly. Switching on enables the mode and looks up smart accounts for every stored wallet
 * whose address passes isHexStr. If no accounts come back, or any step throws, it flips the flag
 * back and disables the mode again. In every path the switch icon is redrawn and an
 * AAModeChangeEvent is posted.
 */
package com.zendetor.gui.ui.setting.experimental

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.isHexStr
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.utils.ToastyUtil
import org.greenrobot.eventbus.EventBus
import com.walletconnect.SwapDialogState

suspend fun enableBiconomyCoroutine(activity: ExperimentalActivity) {
    var failedMessage = "Failed to enable 4337 mode"

    // Flipped first, so the branch below and the later icon update both see the new state.
    activity.biconomyModeEnabled = !activity.biconomyModeEnabled
    if (!activity.biconomyModeEnabled) {
        ParticleNetwork.getBiconomyService().disableBiconomyMode()
    } else {
        try {
            ParticleNetwork.getBiconomyService().enableBiconomyMode()
            val allWallets = DBService.walletInfoDao.getAllWallets()
                .filter { it.address.isHexStr() }
                .map { it.address }
            // The dialog covers the account lookup; the finally block stops its animation and
            // dismisses it even after a failure, using null-safe calls in case it was never shown.
            SwapDialogState.show(activity)
            val smartAccounts = ParticleNetwork.getBiconomyService().getSmartAccounts(allWallets)
            if (smartAccounts.isEmpty()) {
                activity.biconomyModeEnabled = !activity.biconomyModeEnabled
                ParticleNetwork.getBiconomyService().disableBiconomyMode()
                ToastyUtil.showError(failedMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Revert the toggle when enabling failed
            try {
                activity.biconomyModeEnabled = !activity.biconomyModeEnabled
                ParticleNetwork.getBiconomyService().disableBiconomyMode()
                ToastyUtil.showError(e.message ?: failedMessage)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastyUtil.showError(e.message ?: failedMessage)
            }
        } finally {
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
        }
    }
    activity.updateSwitchIcon()
    EventBus.getDefault().post(AAModeChangeEvent())
}
