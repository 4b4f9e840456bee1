/*
 * Wraps another RecyclerView adapter and shows its items between an optional header view at
 * position 0 and an optional footer view at the last position. Positions passed to and from the
 * inner adapter are shifted by getHeaderCount(), so inner item 0 sits at outer position 1 when a
 * header exists. A data observer registered in the constructor forwards each inner change with
 * that shift. For whole-set changes, inserts and removals it also refreshes the empty view. Header
 * and footer get the view types Integer.MIN_VALUE and Integer.MAX_VALUE, which the grid span
 * lookup and the staggered-grid attach hook use to stretch them across all columns.
 */
package com.walletconnect;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.header.RefreshHeaderLayout;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its items fill every outer position between the header and footer slots. Its own view types
     * must avoid Integer.MIN_VALUE and Integer.MAX_VALUE, or those items would be taken for the
     * header or footer.
     */
    public final RecyclerView.Adapter innerAdapter;
    /**
     * When null there is no header slot and getHeaderCount() returns 0; otherwise this layout is
     * the item view at position 0.
     */
    public final RefreshHeaderLayout headerLayout;
    /**
     * When null there is no footer slot; otherwise this layout is the item view at the last outer
     * position.
     */
    public final FrameLayout footerLayout;

    public View emptyView;
    /**
     * The stub is inflated on the first updateEmptyView call and the result kept in emptyView, so
     * it is inflated at most once while emptyView stays set.
     */
    public ViewStub emptyViewStub;
    /**
     * Set once a grid lookup is installed, so later attach or create calls do not wrap the
     * installed lookup inside itself again.
     */
    public boolean spanLookupApplied = false;
    public EmptyViewListener emptyViewListener;

    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    public HeaderFooterAdapter(RecyclerView.Adapter adapter, RefreshHeaderLayout headerLayout, FrameLayout footerLayout) {
        innerAdapter = adapter;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;

        // Each callback adds the header count to the inner position, e.g. an insert of n items at
        // inner position 3 with a header becomes notifyItemRangeInserted(4, n).
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                updateEmptyView(HeaderFooterAdapter.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                updateEmptyView(HeaderFooterAdapter.this);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full data set change rather than as a shifted move.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                updateEmptyView(HeaderFooterAdapter.this);
            }
        });
    }

    /**
     * Only GridLayoutManager gets a lookup; with any other layout manager the flag stays false, so
     * the check runs again on later calls.
     */
    public final void setupSpanSizeLookup(RecyclerView recyclerView) {
        if (spanLookupApplied) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanLookupApplied = true;
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    boolean isHeaderOrFooter = itemViewType == Integer.MIN_VALUE || itemViewType == Integer.MAX_VALUE;
                    if (isHeaderOrFooter) {
                        return gridManager.getSpanCount();
                    }

                    if (originalLookup != null) {
                        // Without this shift the previous lookup would see outer positions, e.g.
                        // with a header outer 5 must be asked as inner 4.
                        position -= getHeaderCount();
                        return originalLookup.getSpanSize(position);
                    }

                    return 1;
                }
            });
        }
    }

    /**
     * Does nothing until a stub is set. When the inner count is zero, the listener's onShow runs
     * on every such call, before the view is made visible, not only the first time.
     */
    public static void updateEmptyView(HeaderFooterAdapter adapterWrapper) {
        if (adapterWrapper.emptyViewStub == null) {
            return;
        }

        // Only inner items count, so a present header or footer does not keep the empty view
        // hidden.
        int count = adapterWrapper.innerAdapter.getItemCount();
        boolean isVisible = count == 0;
        if (adapterWrapper.emptyView == null) {
            adapterWrapper.emptyView = adapterWrapper.emptyViewStub.inflate();
        }

        if (isVisible && adapterWrapper.emptyViewListener != null) {
            adapterWrapper.emptyViewListener.onShow(adapterWrapper.emptyView);
        }

        adapterWrapper.emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final int getHeaderCount() {
        return headerLayout == null ? 0 : 1;
    }

    // The header uses Integer.MIN_VALUE and the footer Integer.MAX_VALUE as view types.
    @Override
    public int getItemViewType(int position) {
        // The header wins at 0 and the footer takes the last outer position, e.g. with both and 3
        // inner items the count is 5 and position 4 is the footer; anything else is delegated with
        // the header offset removed.
        if (position == 0 && headerLayout != null) {
            return Integer.MIN_VALUE;
        } else if (position == getItemCount() - 1 && footerLayout != null) {
            return Integer.MAX_VALUE;
        }

        position -= getHeaderCount();
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        count += innerAdapter.getItemCount();
        count += getHeaderCount();
        count += footerLayout == null ? 0 : 1;
        return count;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The attach is forwarded first, then the span lookup is installed against this
        // RecyclerView's layout manager.
        innerAdapter.onAttachedToRecyclerView(recyclerView);

        setupSpanSizeLookup(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only inner positions are bound; the header at 0 and the footer after the last inner item
        // are fixed layouts with nothing to bind.
        if (getHeaderCount() <= position) {
            if (innerAdapter.getItemCount() + getHeaderCount() > position) {
                innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent instanceof RecyclerView) {
            // This also covers a layout manager that was set after onAttachedToRecyclerView ran.
            setupSpanSizeLookup((RecyclerView) parent);
        }

        if (viewType == Integer.MIN_VALUE && headerLayout != null) {
            // Header and footer reuse their single layout view each time, wrapped in a plain
            // HeaderHolder.
            return new HeaderHolder(headerLayout);
        } else if (viewType == Integer.MAX_VALUE) {
            return new HeaderHolder(footerLayout);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Staggered grids have no span lookup, so a header or footer spans all columns through its
        // layout params, set here when it is attached.
        int position = holder.getAdapterPosition();
        int itemViewType = getItemViewType(position);
        boolean isHeaderOrFooter = itemViewType == Integer.MIN_VALUE || itemViewType == Integer.MAX_VALUE;
        if (isHeaderOrFooter) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                staggeredGridLayoutParams.setFullSpan(true);
            }
        }
    }
}
