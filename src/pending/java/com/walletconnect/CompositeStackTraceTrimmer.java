/*
 * Shortens stack traces longer than 1024 frames. It tries the given trimmers in order and falls
 * back to FallbackStackTraceTrimmer when none brings the trace under the limit.
 */
package com.walletconnect;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;
    public final FallbackStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(
            StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        fallbackTrimmer = new FallbackStackTraceTrimmer();

    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        int stackTrackLen = stackTrace.length;
        if(stackTrackLen <= 1024) {
            return stackTrace;
        }

        StackTraceElement[] tempStackTrace = stackTrace;
        int size = trimmers.length;

        // each trimmer is tried on the full trace until a result fits the limit
        for(int i = 0; i < size; ++i) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (tempStackTrace.length <= 1024){
                break;
            }
            // Example: with a 3000-frame trace and trimmers returning 1500 and then 900 frames,
            // the loop stops before any third trimmer and returns the 900-frame result.
            tempStackTrace = trimmer.trim(stackTrace);
        }
        if(tempStackTrace.length > 1024) {
            // Applied to the last trimmer's output, or to the untouched trace when no trimmers
            // were given.
            tempStackTrace = fallbackTrimmer.trim(tempStackTrace);
        }
        return tempStackTrace;
    }
}
