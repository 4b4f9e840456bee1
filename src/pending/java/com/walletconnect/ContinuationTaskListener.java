/*
 * Forwards the outcomes of a Play services Task to a PendingTask. A success value becomes its
 * result, a failure becomes its exception, and a cancellation marks it canceled. onComplete hands
 * this listener and the finished task to a new ContinuationRunnable on the given executor. That
 * work therefore runs wherever the executor runs it, not inside the callback.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTaskListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>,
        OnFailureListener, OnCanceledListener, TaskListener
{

    public final Executor executor;
    public final Continuation continuation;
    public final PendingTask completionSource;

    public ContinuationTaskListener(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull PendingTask completionSource)
    {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    final public void a() {
        this.completionSource.setCanceled();
    }

    @Override
    final public void onCanceled()
    {
        completionSource.setCanceled();
    }

    @Override
    final public void onCancelled()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    final public void onComplete(@NonNull Task task)
    {
        // A new runnable is created on each completion, so every call schedules separate work.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    final public void onFailure(@NonNull Exception e)
    {
        completionSource.setException(e);
    }

    @Override
    final public void onSuccess(TContinuationResult result)
    {
        completionSource.setResult(result);
    }
}
