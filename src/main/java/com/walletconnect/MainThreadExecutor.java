package com.walletconnect;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/** {@link Executor} that posts runnables to the main thread. */
public final class MainThreadExecutor implements Executor {
  public final zza handler = new zza(Looper.getMainLooper());

  @Override
  public final void execute(@NonNull Runnable command) {
    handler.post(command);
  }
}
