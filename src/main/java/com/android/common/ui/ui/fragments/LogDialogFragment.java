/*
 * A dialog fragment base whose constructor passes each new instance to FragmentLogger's track
 * under a fixed key.
 */
package com.android.common.ui.ui.fragments;

import androidx.fragment.app.DialogFragment;

/**
 * log记录的dialogfragment
 */
public class LogDialogFragment extends DialogFragment {

    public LogDialogFragment() {
        super();
        FragmentLogger.INSTANCE.track(LogDialogFragment.this, "fragment_key");
    }
}
