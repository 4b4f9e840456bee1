package com.walletconnect

import androidx.lifecycle.MutableLiveData

/**
 * The wallet screens' observable value (view models' lists, selections, loading flags and
 * events): a MutableLiveData of any type, despite the name.
 */
open class BooleanLiveData<T> : MutableLiveData<T>()
