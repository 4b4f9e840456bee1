/*
 * The base row holder for messages fills the shared text and time views. Subclasses that add
 * views, such as the image holder, call this bind first.
 */
package com.walletconnect;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.message.domains.MessageDetail;

/**
 * A message row of MessageDetailFragment: its text and when it was sent (create_at, seconds).
 */
public abstract class MessageItemHolder extends BaseViewHolder2<MessageDetail> {
    public final TextView contentView;
    public final TextView timeView;

    public MessageItemHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.content_tv);
        timeView = itemView.findViewById(R.id.time_tv);
    }

    @Override
    public void bind(int position, Object item) {
        MessageDetail message = (MessageDetail) item;
        if (message == null) {
            return;
        }
        contentView.setText(message.getContent());
        Long createAt = message.getCreateAt();
        // create_at is in seconds but DateFormat takes milliseconds, so 60 becomes 60000, one
        // minute after the epoch, shown in the device's time zone. A null time clears the view, so
        // a reused row keeps no old time.
        timeView.setText(createAt == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", createAt * 1000));
    }
}
