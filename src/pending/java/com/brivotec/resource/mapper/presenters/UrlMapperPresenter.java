/*
 * MVP presenter that holds the current UrlDictionary, a DictionaryStorage named
 * "url_mapper_dictionary", a UrlMapperRepository and a main-thread Handler. A view receives a
 * fetched dictionary through onFetchComplete. On detach, every callback and message still queued
 * on the handler is removed, so nothing posted for the view runs after the view is gone.
 */
package com.brivotec.resource.mapper.presenters;

import android.os.Handler;
import android.os.Looper;

import appcontext.AppContext;

import com.brivotec.resource.mapper.domain.UrlDictionary;
import com.brivotec.resource.mapper.net.UrlMapperRepository;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.MvpView;

import storage.DictionaryStorage;

public final class UrlMapperPresenter extends BasePresenter<UrlMapperPresenter.UrlMapperMvpView> {
    public static final int defaultIndex = 0;
    /**
     * Null until a dictionary is assigned.
     */
    public UrlDictionary dictionary;
    /**
     * AppContext.getContext() is read when the presenter is constructed.
     */
    public final DictionaryStorage dictionaryStorage = new DictionaryStorage(AppContext.getContext(), "url_mapper_dictionary");
    public final UrlMapperRepository repository = new UrlMapperRepository();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface DictionaryCallback {
        void onDictionaryReady(UrlDictionary urlDictionary);
    }

    public interface UrlMapperMvpView extends MvpView {
        void onFetchComplete(UrlDictionary urlDictionary);
    }

    @Override
    public final void detachView() {
        super.detachView();
        // Passing null removes every pending callback and message on this handler, not just some
        // of them.
        this.handler.removeCallbacksAndMessages(null);
    }
}
