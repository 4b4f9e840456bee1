package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import com.meta.avive.R;
import com.pridadex.message.domains.MessageDetail;

/**
 * A message with an image (img_url) beside its text (item_message_image_text) or above it
 * (item_message_big_image_text).
 */
public final class MessageImageHolder extends MessageItemHolder {
    public final ImageView imageView;

    public MessageImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_iv);
    }

    @Override
    public void bind(int position, Object item) {
        super.bind(position, item);
        if (item != null) {
            UiUtils.INSTANCE.loadImage(imageView, ((MessageDetail) item).getImgUrl());
        }
    }
}
