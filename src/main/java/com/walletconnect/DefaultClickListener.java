package com.walletconnect;

import android.view.View;

// 实现 View.OnClickListener 接口的点击监听器类
public final class DefaultClickListener implements View.OnClickListener {
    /**
     * Clicking only reads TeamMateViewHolder.viewType.
     */
    @Override
    public final void onClick(View v) {
        // 读取 viewType 字段
        int viewType  = TeamMateViewHolder.viewType;
    }
}
