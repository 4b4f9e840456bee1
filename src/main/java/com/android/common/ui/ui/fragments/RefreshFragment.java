package com.android.common.ui.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aspsine.irecyclerview.EndlessRecyclerView;
import com.aspsine.irecyclerview.footer.DefaultFooterView;
import com.meta.avive.R;

/**
 * 下拉刷新基类
 *
 * A screen fills the list in one of initRecyclerView, setupRecyclerView, setupRecycler or
 * initAdapter, loads the first page in one of refreshData, onRefresh, onRefreshData, loadData or
 * loadFirstPage, and the next page in one of loadMoreData, loadMore, onLoadMore or onLoadMoreData.
 * Within each group the names are called in that order, each handing on to the next, so the one a
 * screen overrides is called once.
 */
public abstract class RefreshFragment extends BaseFragment {

    public SwipeRefreshLayout refreshLayout;

    public EndlessRecyclerView recyclerView;

    public View emptyView;

    /**
     * Whether pulling refreshes the list from the start; screens that want it set this before
     * the setup runs (or call setRefreshEnabled later). onLoadComplete turns pulling on.
     */
    public boolean refreshEnabled;

    /**
     * Screens that take events register for them here (and unregister in onDestroy).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    public void registerEventBus() {
    }

    /**
     * Subclasses get this layout unless they name another; initArguments expects the swipe
     * refresh, recycler and empty stub ids in it.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.ui_refresh_recycler_layout;
    }

    /**
     * The last of the setup steps (see BaseFragment.initViews), so whichever step a screen
     * overrides, its code before super runs before this and its code after super finds the list
     * set up.
     */
    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        refreshLayout = findView(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled);
            // While a refresh runs, load more is turned off and the empty view hidden;
            // onLoadComplete turns load more back on.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    recyclerView.setLoadMoreEnabled(false);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    refreshData();
                }
            });
        }
        recyclerView = findView(R.id.recycler_view);
        // Runs after recyclerView is found and before the empty view is wired.
        initRecyclerView();
        setupLoadMore();
        recyclerView.setLoadMoreFooterView(new DefaultFooterView(getActivity()));
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setOnLoadMoreListener(new EndlessRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    /**
     * Hands the empty view stub to the recycler view and its adapter wrapper.
     */
    public void setupLoadMore() {
        ViewStub emptyViewStub = (ViewStub) findView(R.id.empty_view_stub);
        recyclerView.h = emptyViewStub;
        if (recyclerView.j != null) {
            recyclerView.j.emptyViewStub = emptyViewStub;
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Call when a refresh or load more finishes: stops the spinner, re-enables pulling and load
     * more, and hides the footer.
     */
    public final void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        recyclerView.setLoadMoreEnabled(true);
        if (recyclerView != null) {
            DefaultFooterView footerView = recyclerView.d;
            if (footerView != null) footerView.setStatus(DefaultFooterView.Status.GONE);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        onRefreshEnd();
    }

    /**
     * Stops the spinner, re-enables pulling and hides the footer; load more stays as the screen
     * set it.
     */
    public void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        if (recyclerView != null && recyclerView.d != null) {
            recyclerView.d.setStatus(DefaultFooterView.Status.GONE);
        }
    }

    public void stopRefreshing() {
        onLoadComplete();
    }

    public void onRefreshEnd() {
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    public void showRefreshing(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) refreshLayout.setEnabled(enabled);
    }

    public void loadMoreData() {
        loadMore();
    }

    public void loadMore() {
        onLoadMore();
    }

    public void onLoadMore() {
        onLoadMoreData();
    }

    public void onLoadMoreData() {
        getSelectedItem();
    }

    /**
     * Loads the page after the last item shown (screens that page by their last item).
     */
    public void getSelectedItem() {
    }

    public void refreshData() {
        onRefresh();
    }

    public void onRefresh() {
        onRefreshData();
    }

    public void onRefreshData() {
        loadData();
    }

    public void loadData() {
        loadFirstPage();
    }

    public void loadFirstPage() {
    }

    public void initRecyclerView() {
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        setupRecycler();
    }

    public void setupRecycler() {
        initAdapter();
    }

    public void initAdapter() {
    }
}
