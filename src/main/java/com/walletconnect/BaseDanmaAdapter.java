/*
 * Base for adapters that put danmaku items into view holders and make each bound view clickable. A
 * subclass supplies the layout id and creates the holders. bindItem fills a holder and sets a
 * click handler that opens the sender's profile. The constructor puts one empty stack into the
 * recycled-view map, under type 0.
 */
package com.walletconnect;

import android.util.SparseArray;
import android.view.View;

import com.pridadex.danma.domains.DanmaInfo;
import com.pridadex.ui.main.me.OtherProfileActivity;

import java.util.Stack;

/**
 * Base adapter for danmaku items; keeps a stack of recycled views per view type.
 *
 * @param <M> bind item type
 * @param <V> bind view holder type
 */
public abstract class BaseDanmaAdapter<M extends com.android.danmaku.DanmakuItem, V extends BaseViewHolder2<M>> {
    public EventClickHandler listener;
    public final SparseArray<Stack<View>> recycledViews = new SparseArray<>();

    public BaseDanmaAdapter() {
        int[] viewTypes = {0};
        Stack<View> stack = new Stack<>();
        recycledViews.put(viewTypes[0], stack);
    }

    public abstract int getLayoutId();

    public void bindItem(final V holder, final M item) {
        holder.bind(-1, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener is only tested for null. When it is set, a click casts the item to
                // DanmaInfo, so items must be DanmaInfo instances. The click then opens the
                // profile for that item's user id, starting from the activity that ActivityTracker
                // reports as current.
                if (BaseDanmaAdapter.this.listener != null) {
                    final DanmaInfo msg = (DanmaInfo) item;
                    OtherProfileActivity.Launcher.start(ActivityTracker.getInstance().getCurrentActivity(), msg.getUserId());
                }
            }
        });
    }

    public abstract DanmaItemHolder createViewHolder(com.android.danmaku.DanmakuItem param);
}
