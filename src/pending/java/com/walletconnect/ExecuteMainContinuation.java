package com.walletconnect;

import android.graphics.Bitmap;

import coil.request.RequestDelegate;

/**
 * Holds the suspended state of an image loader's executeMain step: the label, saved locals and the
 * value it resumes with. Resuming stores that value, sets the label's sign bit, and calls
 * ImageRequestExecutor.execute again with this object as the continuation, so execute can tell a
 * resumption from a fresh call.
 */
@DebugInfo(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {157, 168, 172}, m = "executeMain")
public final class ExecuteMainContinuation extends ContinuationImpl {
    public ImageRequestExecutor imageLoader;

    public int label;
    public Bitmap ageAtLaunch;
    public Object age;
    public final ImageRequestExecutor outer;
    public LoadRequest request;
    public ImageOptions result;
    public RequestDelegate requestDelegate;

    public ExecuteMainContinuation(ImageRequestExecutor outer, Continuation2<? super ExecuteMainContinuation> continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.age = result;
        this.label |= Integer.MIN_VALUE;
        return ImageRequestExecutor.execute(this.outer, null, this);
    }
}
