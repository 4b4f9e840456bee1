/*
 * Chooses between software and hardware rendering: HARDWARE and SOFTWARE force their answer, while
 * AUTOMATIC decides from the SDK level, hardware availability and memory class.
 */
package com.walletconnect;

public enum RenderMode {
    // 枚举值，表示自动渲染
    AUTOMATIC,
    // 枚举值，表示硬件渲染
    HARDWARE,
    // 枚举值，表示软件渲染
    SOFTWARE;

    // 判断是否使用软件渲染
    public boolean useSoftwareRendering(int sdkVersion, boolean isHardwareAvailable, int memoryClass) {

        // 根据当前的渲染模式返回对应的布尔值
        switch (this) {
            case HARDWARE:
                // 硬件渲染，返回 false
                return false;
            case SOFTWARE:
                // 软件渲染，返回 true
                return true;
            // For example, SDK 27 with hardware available gives true, SDK 30 with memoryClass 2
            // gives false, and memoryClass 5 gives true on any SDK.
            default:
                // 自动渲染
                if (isHardwareAvailable && sdkVersion < 28) {
                    // SDK 版本小于 28 和硬件可用，使用软件渲染
                    return true;
                }
                if (memoryClass > 4) {
                    // 内存类大于 4，使用软件渲染
                    return true;
                }
                // SDK 版本不高于 25 时使用软件渲染，否则使用硬件渲染
                if (sdkVersion <= 25) {
                    return true;

                } else return false;
        }
    }
}
