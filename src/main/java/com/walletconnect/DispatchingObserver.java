/*
 * Routes LiveData values to one of three screens, chosen by a selector fixed at construction.
 * Selector 0 hands NftInfo to the Sol NFT detail fragment, and 1 hands a KeyValue to the wallet
 * main fragment. Any other selector treats the value as a GasFeeMode for a GasEstimateDialog. That
 * branch reads gas limit, rate and fees from the dialog's EVM gas parameters and computes the fee
 * with GasCalculator. It then writes the fee text, the wait-time label and the limit and tip input
 * fields, and marks the dialog's gas state as initialized.
 */
package com.walletconnect;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zendetor.api.infrastructure.db.table.KeyValue;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment;
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode;
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment;

import java.util.Objects;

public final class DispatchingObserver implements Observer {
    public final int selector;
    /**
     * Held under a loose interface type and cast in onChanged according to the selector, so a
     * mismatched selector and target fail with ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public DispatchingObserver(View.OnCreateContextMenuListener sol, int selector) {
        super();
        this.selector = selector;
        this.target = sol;
    }

    @Override
    public final void onChanged(Object proxy) {
        final int selector = this.selector;
        final View.OnCreateContextMenuListener target = this.target;
        // Every selector value other than 0 and 1 falls to the gas-dialog branch.
        switch (selector) {
            case 0: {
                SolWalletNftDetailFragment.onNftInfoChanged((SolWalletNftDetailFragment) target, (NftInfo) proxy);
                break;
            }
            case 1: {
                WalletMainFragment.onSetPwdChanged((WalletMainFragment) target, (KeyValue) proxy);
                break;
            }
            default: {
            final GasEstimateDialog dialog = (GasEstimateDialog) target;
            GasFeeMode it = (GasFeeMode) proxy;
            GasEstimateState gasSettingVm = dialog.gasSettingVm;
            // Once initialized, a repeated custom mode does not overwrite the entered values.
            if (!gasSettingVm.initialized || it != GasFeeMode.customize) {
                // The mode is recorded on the dialog before any parsing, so it changes even if a
                // later step throws.
                dialog.gasFeeMode = it;
                int gasLimit = dialog.getEvmGasParams().getGasLimit();
                double rate = dialog.getEvmGasParams().getRate();
                String baseFee = dialog.getEvmGasParams().getGasResult().getBaseFee();
                EvmGasInfo info = dialog.getGasInfoForMode(it);
                double maxPriorityFeePerGas;
                double maxFeePerGas;
                // Custom mode takes priority fee, max fee and base fee from the params' own
                // EvmGasInfo rather than the per-mode info. Any of them missing throws
                // NullPointerException through requireNonNull.
                if (it == GasFeeMode.customize) {
                    String priorityFeeText;
                    String maxFeeText;
                    Double customMaxFee;
                    Double customPriorityFee;
                    EvmGasInfo evmGasInfo = dialog.getEvmGasParams().getEvmGasInfo();
                    if (evmGasInfo != null && (priorityFeeText = evmGasInfo.getMaxPriorityFeePerGas()) != null) {
                        customPriorityFee = Double.parseDouble(priorityFeeText);
                    } else {
                        customPriorityFee = null;
                    }
                    Objects.requireNonNull(customPriorityFee);
                    maxPriorityFeePerGas = customPriorityFee.doubleValue();
                    EvmGasInfo evmGasInfo1 = dialog.getEvmGasParams().getEvmGasInfo();
                    if (evmGasInfo1 != null && (maxFeeText = evmGasInfo1.getMaxFeePerGas()) != null) {
                        customMaxFee = Double.parseDouble(maxFeeText);
                    } else {
                        customMaxFee = null;
                    }
                    Objects.requireNonNull(customMaxFee);
                    maxFeePerGas = customMaxFee.doubleValue();
                    EvmGasInfo evmGasInfo2 = dialog.getEvmGasParams().getEvmGasInfo();
                    baseFee = evmGasInfo2 != null ? evmGasInfo2.getBaseFee() : null;
                    Objects.requireNonNull(baseFee);
                } else {
                    // Preset modes parse the per-mode strings; a null or non-numeric value makes
                    // parseDouble throw.
                    maxPriorityFeePerGas = Double.parseDouble(info.getMaxPriorityFeePerGas());
                    maxFeePerGas = Double.parseDouble(info.getMaxFeePerGas());
                }
                GasFeeResult feeCalculation = GasCalculator.INSTANCE.calculate(rate, gasLimit, Double.parseDouble(baseFee), maxPriorityFeePerGas, maxFeePerGas);
                // With EIP-1559, the normal line shows the gas fee and the max line shows the
                // network fee followed by the gas-limit text in parentheses. Otherwise the normal
                // line shows the fee through AmountFormatter with the chain's native currency
                // symbol appended, and the max line shows only the gas-limit text.
                if (dialog.isEip1559Supported) {
                    dialog.getBinding().tvEthFeeNormal.setText(GasCalculator.INSTANCE.formatGasFee(feeCalculation));
                    dialog.getBinding().tvEthFeeMax.setText(GasCalculator.INSTANCE.formatNetworkFee(feeCalculation) + "(" + feeCalculation.getGasLimitText() + ")");
                } else {
                    dialog.getBinding().tvEthFeeNormal.setText(AmountFormatter.formatNumber("", 6, feeCalculation.getFee(), " " + ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol()));
                    GasFeeBinding binding = dialog.getBinding();
                    String feeValueText = String.valueOf(feeCalculation.getGasLimitText());
                    binding.tvEthFeeMax.setText(feeValueText);
                }
                EvmGasInfo selectedGasInfo = dialog.getGasInfoForMode(it);
                // maxWaitTime is divided by 1000 and then by 60 as seconds, so it is handled as
                // milliseconds. A value of 0 leaves the time label as it was. For example, 45000
                // becomes 45 s and shows "<45s" in green. 150000 becomes 150 s, and integer
                // division gives ">2 min" in orange.
                if (selectedGasInfo.getMaxWaitTime() != 0) {
                    int waitTime = selectedGasInfo.getMaxWaitTime() / 1000;
                    int minutes = waitTime / 60;
                    if (waitTime < 60) {
                        GasFeeBinding fastBinding = dialog.getBinding();
                        int fastColor = Color.parseColor("#53A351");
                        fastBinding.tvTime.setTextColor(fastColor);
                        String prefix = "<";
                        TextView waitTimeView = dialog.getBinding().tvTime;
                        String suffix = "s";

                        waitTimeView.setText(prefix + waitTime + suffix);
                    } else {
                        GasFeeBinding slowBinding = dialog.getBinding();
                        int slowColor = Color.parseColor("#F55F0D");
                        slowBinding.tvTime.setTextColor(slowColor);
                        String prefix2 = ">";
                        TextView waitTimeView2 = dialog.getBinding().tvTime;
                        String suffix2 = " min";

                        waitTimeView2.setText(prefix2 + minutes + suffix2);
                    }
                }
                // The input fields are filled from getGasInfoForMode even in custom mode, so they
                // show that info's fees, not the params' EvmGasInfo values used above.
                int gasLimit2 = dialog.getEvmGasParams().getGasLimit();
                double maxPriorityFeePerGas3 = Double.parseDouble(selectedGasInfo.getMaxPriorityFeePerGas());
                double maxFeePerGas2 = Double.parseDouble(selectedGasInfo.getMaxFeePerGas());
                dialog.getBinding().etLimit.setText(String.valueOf(gasLimit2));
                dialog.getBinding().etTipGwei.setText(String.valueOf(maxPriorityFeePerGas3));
                dialog.getBinding().etMaxTipGwei.setText(String.valueOf(maxFeePerGas2));
                // Set last, so a later custom-mode event skips the whole branch and keeps what the
                // user entered.
                dialog.gasSettingVm.initialized = true;
            }
        }
        }
    }
}
