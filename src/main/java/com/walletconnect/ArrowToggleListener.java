/*
 * Acts as a one-argument Kotlin function for clicks in a GasEstimateDialog. Each call flips the
 * dialog binding's rlOpt section between VISIBLE and GONE and sets the matching up or down arrow
 * at the end of tvOpt, so the arrow always matches the section's new state.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 实现点击箭头图标的监听器类
public final class ArrowToggleListener extends Lambda implements Function1 {
    public final GasEstimateDialog state;

    public ArrowToggleListener(GasEstimateDialog state) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object v) {
        // 确保传入的视图参数不为空
        Intrinsics.checkNotNullParameter((View) v, "it");

        // 根据当前详情区域的可见性状态，切换可见性和箭头图标
        if (state.getBinding().rlOpt.getVisibility() == View.VISIBLE) {
            state.getBinding().rlOpt.setVisibility(View.GONE);
            TextView textView = state.getBinding().tvOpt;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.zendetor.gui.R.drawable.pn_ic_arrow_down, 0);
        } else {
            state.getBinding().rlOpt.setVisibility(View.VISIBLE);
            TextView textView = state.getBinding().tvOpt;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.zendetor.gui.R.drawable.pn_ic_arrow_up, 0);
        }

        return Unit.INSTANCE;
    }
}
