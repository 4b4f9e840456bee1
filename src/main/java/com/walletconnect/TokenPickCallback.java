package com.walletconnect;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A token row's click: the row's binding is told which view source was clicked (data binding's
 * generated click callback; 1 is the row).
 */
public final class TokenPickCallback implements View.OnClickListener {

    public interface Listener {
        Unit onTokenPicked(int sourceId);
    }

    private final Listener listener;

    public TokenPickCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onTokenPicked(1);
    }

    /** The click as a function, for the throttled click helper. */
    public Function1<View, Unit> asFunction() {
        return view -> {
            onClick(view);
            return Unit.INSTANCE;
        };
    }
}
