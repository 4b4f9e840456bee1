package com.brivotec.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emptyview.EmptyViewHelper;

import datahelper.ListDataHelper;

import com.aspsine.irecyclerview.EndlessRecyclerView;
import com.aspsine.irecyclerview.footer.DefaultFooterView;
import com.aspsine.irecyclerview.footer.a_2;

import loadmore.LoadMoreListener;

import res.Ids;
import res.Layouts;

/**
 * 下拉刷新基类
 */
public abstract class RefreshFragment extends BaseFragment {

    public SwipeRefreshLayout refreshLayout;

    public EndlessRecyclerView recyclerView;

    public View emptyView;


    /**
     * Final, so subclasses get this layout; initViews expects the swipe refresh, recycler and
     * empty stub ids in it.
     */
    @Override
    public final int getLayoutId() {
        return Layouts.ui_refresh_recycler_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        refreshLayout = findView(Ids.swipe_refresh_layout);
        if (refreshLayout != null) {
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
        recyclerView = findView(Ids.recycler_view);
        // Runs after recyclerView is found and before the empty view and data helper are wired.
        initRecyclerView();
        // empty view stub goes to the recycler view and its empty view helper
        ViewStub emptyViewStub = (ViewStub) findView(Ids.empty_view_stub);
        recyclerView.u = emptyViewStub;
        EmptyViewHelper emptyViewHelper = recyclerView.w;
        if (emptyViewHelper != null) {
            emptyViewHelper.viewStub = emptyViewStub;
        }
        // One helper instance is shared by the recycler view and its empty view helper.
        ListDataHelper listDataHelper = new ListDataHelper(this);
        recyclerView.v = listDataHelper;
        EmptyViewHelper dataEmptyViewHelper = recyclerView.w;
        if (dataEmptyViewHelper != null) {
            dataEmptyViewHelper.listDataHelper = listDataHelper;
        }
        recyclerView.setLoadMoreFooterView(new DefaultFooterView(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener() {
        });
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
            a_2 footerView = recyclerView.d;
            if (footerView != null) footerView.setStatus(a_2.a_3.GONE);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public abstract void loadMoreData();

    public abstract void refreshData();

    public abstract void initRecyclerView();
}
