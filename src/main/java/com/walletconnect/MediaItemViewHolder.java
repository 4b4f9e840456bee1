/*
 * Binds one media picker entry to a grid cell. bind loads the thumbnail with Glide, from the
 * content Uri when there is one and otherwise from the file path. It sets a type badge from the
 * media and item types and shows a formatted duration only for type 3 items. setSquareSize makes
 * the thumbnail square and touches layout params only when the size differs. The type icon and
 * duration views may be absent, so they are null-checked before visibility changes.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.media.picker.domain.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.Locale;

public class MediaItemViewHolder extends BaseViewHolder2<MediaItem> {
    public final ImageView thumbnailView;
    public final ImageView typeIconView;
    public final TextView durationView;

    public MediaItemViewHolder(View view) {
        super(view);
        this.thumbnailView = (ImageView) view.findViewById(PickerIds.item_imageview);
        this.typeIconView = (ImageView) view.findViewById(PickerIds.item_type_imageview);
        this.durationView = (TextView) findView(PickerIds.duration_tv);
    }

    public void setSquareSize(int i) {
        ViewGroup.LayoutParams layoutParams;
        ImageView imageView = this.thumbnailView;
        // Skips setLayoutParams when width and height already equal i, so repeated calls with the
        // same size do not request a new layout.
        if (imageView != null && ((layoutParams = imageView.getLayoutParams()).width != i || layoutParams.height != i)) {
            layoutParams.width = i;
            layoutParams.height = i;
            this.thumbnailView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void bind(int i, Object mediaItem) {
        RequestBuilder<Drawable> request;
        MediaItem mediaItem2 = (MediaItem) mediaItem;
        // The uri field takes priority; the path is used only when uri is null, and new File
        // throws on a null path.
        if (mediaItem2.uri == null) {
            File file = new File(mediaItem2.path);
            request = Glide.with(this.thumbnailView).load(file);
        } else {
            Uri uri = mediaItem2.uri;
            request = Glide.with(this.thumbnailView).load(uri);
            Log.e("", "### load from uri : " + mediaItem2.uri);
        }
        // One loading drawable serves as both placeholder and error image.
        request.placeholder(PickerDrawables.imagepicker_image_loading).error(PickerDrawables.imagepicker_image_loading).into(this.thumbnailView);
        boolean z = true;
        // Type 3 gets the video badge. Type 1 with item type 1 hides the badge. Type 10 with item
        // type 1 gets the GIF badge. Any other combination leaves the icon's visibility and image
        // as they were before this call.
        if (mediaItem2.mediaType == 3) {
            ImageView imageView = this.typeIconView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            this.typeIconView.setImageResource(PickerDrawables.media_picker_video_icon);
        } else if (mediaItem2.mediaType == 1 && mediaItem2.itemType == 1) {
            ImageView imageView2 = this.typeIconView;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
        } else if (mediaItem2.mediaType == 10 && mediaItem2.itemType == 1) {
            ImageView imageView3 = this.typeIconView;
            if (imageView3 != null) {
                imageView3.setVisibility(View.VISIBLE);
            }
            this.typeIconView.setImageResource(PickerDrawables.media_picker_gif_type);
        }
        TextView textView = this.durationView;
        if (textView != null) {
            // Only type 3 items show a duration; every other type hides the view.
            if (mediaItem2.mediaType != 3) {
                z = false;
            }
            if (z) {
                textView.setVisibility(View.VISIBLE);
                // The value is formatted as seconds: 45 gives 00:45, 125 gives 02:05, and 3725
                // gives 01:02:05, while zero or negative shows 00:00.
                long j = mediaItem2.videoDuration;
                String str = "00:00";
                if (j <= 0) {
                    textView.setText(str);
                    return;
                } else if (j < 60) {
                    textView.setText(String.format(Locale.US, "00:%02d", Long.valueOf(j % 60)));
                    return;
                } else if (j < 3600) {
                    textView.setText(String.format(Locale.US, "%02d:%02d", Long.valueOf(j / 60), Long.valueOf(j % 60)));
                    return;
                } else {
                    textView.setText(String.format(Locale.US, "%02d:%02d:%02d", Long.valueOf(j / 3600), Long.valueOf((j % 3600) / 60), Long.valueOf(j % 60)));
                    return;
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
