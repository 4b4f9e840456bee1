package com.walletconnect;

import androidx.annotation.LayoutRes;

/**
 * A list adapter whose rows are built from the holder class registered for each view type.
 */
public class ItemList<D, V extends BaseViewHolder2<D>> extends ReflectiveBindingAdapter<D, V> {

    /**
     * When set, gives each item's view type; otherwise an item that is a Counter gives its count,
     * and any other item type 0.
     */
    public ItemTypeResolver mapper;

    public final void addItemType(int viewType, @LayoutRes int layoutId, Class<? extends V> holderClass) {
        viewBinderInfos.put(viewType, new ViewBinderInfo(holderClass, layoutId));
    }

    @Override
    public int getItemViewType(int position) {
        D item = getItem(position);
        if (mapper != null) {
            return mapper.resolve(item);
        }
        return item instanceof Counter ? ((Counter) item).count() : 0;
    }
}
