package com.walletconnect;

import com.pridadex.ui.main.event.domains.AviveEventData;

import java.util.List;

/**
 * First page of the events: replaces the list; a failed request hands on null.
 */
public final class RefreshEventsCallback implements ResponseCallback<List<AviveEventData>> {
    public final EventPresenter presenter;

    public RefreshEventsCallback(EventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<AviveEventData> result) {
        presenter.getView().onItemsLoaded(error == null ? result : null);
    }
}
