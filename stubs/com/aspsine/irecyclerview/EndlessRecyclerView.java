/* Stand-in for irecyclerview (not served by any registry; see README, stubs/): the load-more list. */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.footer.DefaultFooterView;
import com.walletconnect.EmptyViewListener;
import com.walletconnect.HeaderFooterAdapter;

/**
 * Stand-in for irecyclerview's load-more RecyclerView (the library is not served). It wraps the
 * adapter in HeaderFooterAdapter with a load-more footer, shows the empty view stub when the list
 * is empty, and calls the load-more listener when the list is scrolled to its end (its footer row
 * laid out) while load more is enabled. Field names are the ones the app's code uses.
 */
public class EndlessRecyclerView extends RecyclerView {
    /** The empty view stub, handed to the adapter wrapper. */
    public ViewStub h;
    /** Told when the empty view shows. */
    public EmptyViewListener i;
    /** The adapter wrapper, once an adapter is set. */
    public HeaderFooterAdapter j;
    /** The load-more footer. */
    public DefaultFooterView d;

    public final FrameLayout footerContainer;
    public boolean loadMoreEnabled = true;
    public OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public EndlessRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerContainer = new FrameLayout(context);
        footerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The end is reached when the last row (or the load-more footer after it) is laid out.
                if (dy > 0 && lastRowShown()) {
                    loadMore();
                }
            }
        });
    }

    /** Whether the last row of the list (the one before the load-more footer) is scrolled into view. */
    public boolean lastRowShown() {
        Adapter adapter = getAdapter();
        View last = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        return adapter != null && last != null && getChildAdapterPosition(last) >= adapter.getItemCount() - 2;
    }

    /**
     * Asks for the next page unless load more is off or a page is already loading.
     */
    public void loadMore() {
        if (!loadMoreEnabled || onLoadMoreListener == null) return;
        if (d != null) {
            if (d.status == DefaultFooterView.Status.LOADING) return;
            d.setStatus(DefaultFooterView.Status.LOADING);
        }
        onLoadMoreListener.onLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        footerContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreFooterView(View footerView) {
        d = footerView instanceof DefaultFooterView ? (DefaultFooterView) footerView : null;
        footerContainer.removeAllViews();
        footerContainer.addView(footerView);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        j = adapter == null ? null : new HeaderFooterAdapter(adapter, null, footerContainer);
        if (j != null) {
            j.emptyViewStub = h;
            j.emptyViewListener = i;
        }
        super.setAdapter(j);
    }
}
