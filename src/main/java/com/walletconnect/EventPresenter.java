package com.walletconnect;

import com.pridadex.ui.main.event.domains.AviveEventData;
import com.simple.mvp.BasePresenter;

/**
 * Loads the events tab page by page; page is the last page asked for.
 */
public final class EventPresenter extends BasePresenter<ItemListListener<AviveEventData>> {
    public int page = 1;
    public final EventRepository repository = new EventRepository();
}
