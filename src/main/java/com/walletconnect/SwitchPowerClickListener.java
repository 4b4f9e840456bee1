package com.walletconnect;

import android.view.View;

import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;

import de.greenrobot.event.EventBus;

// 定义一个点击监听器类，用于处理切换功率信息的点击事件
public final class SwitchPowerClickListener implements View.OnClickListener {

    // 切换功率信息对象
    public final SwitchPowerInfo powerInfo;

    // 构造函数，用于初始化切换功率点击监听器
    public SwitchPowerClickListener(SwitchPowerInfo powerInfo) {
        // 设置切换功率信息对象
        this.powerInfo = powerInfo;
    }

    // 实现点击事件处理方法
    @Override
    public final void onClick(View view) {
        // 发送切换功率信息事件
        EventBus.getDefault().post(new ExecuteExchangeEvent(powerInfo));
    }
}
