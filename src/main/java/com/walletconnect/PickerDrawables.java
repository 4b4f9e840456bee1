/*
 * Constants that copy three R.drawable ids under their resource names, so picker code can refer to
 * them through this class.
 */
package com.walletconnect;

import com.meta.avive.R;

/**
 * The media picker's drawable ids by name.
 */
public final class PickerDrawables {
    public static final int imagepicker_image_loading = R.drawable.imagepicker_image_loading;
    public static final int media_picker_video_icon = R.drawable.media_picker_video_icon;
    public static final int media_picker_gif_type = R.drawable.media_picker_gif_type;
}
