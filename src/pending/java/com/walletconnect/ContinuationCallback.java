/*
 * Bridges a callback-style HTTP call to a suspended coroutine by resuming the held continuation
 * from whichever callback fires. A successful response with a body resumes with that body as the
 * value. A successful response with a null body resumes with a NullCheckException naming the
 * interface method found in the request's RequestInvocation tag. An unsuccessful status resumes
 * with an HttpStatusException, and a transport failure resumes with the given throwable.
 */
package com.walletconnect;

import java.lang.reflect.Method;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationCallback implements ResponseCallback<Object> {

    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResponse(Call2<Object> call, ApiResult<Object> response) {
        Object failure;

        Intrinsics.g(call, "call");
        Intrinsics.g(response, "response");
        boolean isSuccessful = response.isSuccessful();
        Continuation2 continuation = this.continuation;
        if (isSuccessful) {
            // A non-null body is the result value itself, and the early return keeps it from
            // reaching the shared failure resume below.
            Object body = response.body;
            if (body != null) {
                continuation.resumeWith(body);
                return;
            } else {
                HttpRequest request = call.request();
                Class<RequestInvocation> type = RequestInvocation.class;
                // The tag is looked up by class; without one, onResponse throws instead of
                // resuming the continuation.
                Object tag = type.cast(request.tags.get(type));
                if (tag == null) {
                    NullCheckException exception = new NullCheckException();
                    Intrinsics.j(Intrinsics.class.getName(), exception);
                    throw exception;
                }
                Method method = ((RequestInvocation) tag).method;

                Intrinsics.b(method, "method");
                Class declaringClass = method.getDeclaringClass();
                Intrinsics.b(declaringClass, "method.declaringClass");
                // Example message: "Response from com.example.Api.getUser was null but response
                // body type was declared as non-null".
                String message = "Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null";
                failure = ResultUtils.createFailure(new NullCheckException(message));
            }
        } else {
            failure = ResultUtils.createFailure(new HttpStatusException(response));
        }
        // Only the null-body and error-status cases reach this line, both holding a failure
        // result.
        continuation.resumeWith(failure);
    }

    @Override
    public final void onFailure(Call2<Object> call, Throwable t) {
        Intrinsics.g(call, "call");
        Intrinsics.g(t, "t");
        // The throwable is wrapped as a failure result, the same form onResponse uses for its
        // error cases.
        Object failure = ResultUtils.createFailure(t);
        continuation.resumeWith(failure);
    }
}
