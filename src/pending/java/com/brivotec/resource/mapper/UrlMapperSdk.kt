/*
 * Holds a process-wide URL dictionary that a presenter keeps current. initialize() stores the
 * caller's callback, using a no-op when none is given. It then attaches the lazily created
 * presenter to the activity with this object as its view and adds a fetch task to DisposableHub.
 * Fetched results arrive through onFetchComplete.
 */
package com.brivotec.resource.mapper

import androidx.appcompat.app.AppCompatActivity
import com.brivotec.resource.mapper.domain.UrlDictionary
import com.brivotec.resource.mapper.presenters.UrlMapperPresenter
import disposable.DisposableHub
import mapping.UrlMapper
import urlfetch.FetchCallback
import urlfetch.FetchTask

/*
 * url map sdk
 */
object UrlMapperSdk : UrlMapperPresenter.UrlMapperMvpView {
    var factory: Callback = NoOpCallback()
    val urlMapper = UrlMapper()
    var dictionary: UrlDictionary = UrlDictionary()

    private val presenterLazy = lazy {
        UrlMapperPresenter()
    }

    @JvmStatic
    fun initialize(context: AppCompatActivity, callback: Callback? = null) {
        factory = callback ?: NoOpCallback()

        // The presenter is created on first use and reused afterwards, so repeated initialize()
        // calls attach the same instance.
        presenterLazy.value.attach(context, this)
        val presenter = presenterLazy.value
        val disposable1 = FetchCallback(presenter)
        val disposable2 = FetchTask(presenter, disposable1)

        DisposableHub.add(disposable2)
    }

    fun detach() {
        presenterLazy.value.detach()
    }

    override fun onFetchComplete(dictionary: UrlDictionary?) {
        // A null result replaces the dictionary with an empty one rather than keeping the previous
        // one.
        this.dictionary = dictionary ?: UrlDictionary()
    }

    interface Callback {
        fun onReset()
    }

    class NoOpCallback : Callback {
        override fun onReset() {
        }
    }
}
