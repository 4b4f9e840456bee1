package com.walletconnect;

import com.pridadex.ui.main.event.domains.AviveEventData;

import java.util.List;

/**
 * A further page of the events: appended to the list; a failed request hands on null.
 */
public final class LoadMoreEventsCallback implements ResponseCallback<List<AviveEventData>> {
    public final EventPresenter presenter;

    public LoadMoreEventsCallback(EventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, List<AviveEventData> result) {
        presenter.getView().onMoreItemsLoaded(error == null ? result : null);
    }
}
