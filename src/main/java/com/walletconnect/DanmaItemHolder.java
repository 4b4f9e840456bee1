/*
 * Binds one danmaku row by setting its item's display text on the row view.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import com.android.danmaku.DanmakuItem;

/**
 * One danmaku message's view (BaseDanmaAdapter): shows its display text.
 */
public final class DanmaItemHolder extends BaseViewHolder2<DanmakuItem> {

    public DanmaItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row view itself must be a TextView and item a DanmakuItem, or the casts throw; position
     * is not used.
     */
    @Override
    public void bind(int position, Object item) {
        ((TextView) itemView).setText(((DanmakuItem) item).getDisplayText());
    }
}
