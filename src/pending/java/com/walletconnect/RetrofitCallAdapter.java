/*
 * Turns a service method invocation into a request builder and then into the method's return
 * value. adapt packs the arguments, request factory, call factory and converter into a
 * RequestBuilder and passes it to adaptCall, which each subclass implements. One subclass returns
 * the adapter's result directly; two drive a suspending caller by enqueueing the call with a
 * callback that resumes a cancellable continuation.
 */
package com.walletconnect;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Invokes a service method by wrapping its arguments in a call and adapting
 * that call to the method's return type.
 *
 * @param <ResponseT> Response type.
 * @param <ReturnT> Return type.
 */
public abstract class RetrofitCallAdapter<ResponseT, ReturnT> extends CallAdapterBase<ReturnT> {
    /**
     * These three are fixed per adapter and shared by every request it builds.
     */
    public final RequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final Converter<RpcResponse2, ResponseT> responseConverter;

    public RetrofitCallAdapter(
        RequestFactory requestFactory,
        Call.Factory callFactory,
        Converter<RpcResponse2, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    /**
     * The unchecked cast relies on adaptCall returning a value of the declared return type.
     */
    @Override
    public final ReturnT adapt(Object[] args) {
        return (ReturnT) adaptCall(
            new RequestBuilder<>(
                requestFactory,
                args,
                callFactory,
                responseConverter
            ),
            args
        );
    }

    public abstract Object adaptCall(
        RequestBuilder requestBuilder,
        Object[] args);

    public static final class DefaultCallAdapter<ResponseT, ReturnT> extends
        RetrofitCallAdapter<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public DefaultCallAdapter(
            RequestFactory requestFactory,
            Call.Factory callFactory,
            Converter<RpcResponse2, ResponseT> responseConverter,
            CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        /**
         * Non-suspending path: the arguments are already inside the builder, so args itself is not
         * consulted.
         */
        @Override
        public final Object adaptCall(RequestBuilder requestBuilder,
            Object[] args) {
            return callAdapter.adapt(requestBuilder);
        }

    }

    public static final class SuspendedCall<ResponseT> extends
        RetrofitCallAdapter<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;

        public SuspendedCall(
            RequestFactory requestFactory,
            Call.Factory callFactory,
            Converter<RpcResponse2, ResponseT> responseConverter,
            CallAdapter<ResponseT, Call2<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adaptCall(RequestBuilder requestBuilder,
            Object[] args) {
            // The adapter must yield a Call2 here; any other type fails this cast before a
            // continuation is created.
            Call2 call = (Call2) callAdapter.adapt(requestBuilder);

            // The continuation of the suspending caller is always the last argument.
            final Continuation2 continuation =
                (Continuation2) args[args.length - 1];

            try {
                // The caller's continuation is intercepted so that resumption goes through its
                // interceptor, then wrapped so cancellation can be observed.
                final CancellableContinuationImpl cancellableContinuation =
                    new CancellableContinuationImpl<>(CoroutineIntrinsics.intercepted(continuation), 1);
                // The cancellation handler is attached before enqueue, so a cancellation arriving
                // while the request is in flight already finds a handler holding the call.
                cancellableContinuation.invokeOnCancellation(new CancelHandler(call));

                call.enqueue(new ResponseCallback(cancellableContinuation));

                // getResult returns the value if the callback has already resumed, or otherwise
                // the suspension marker, and the caller suspends on that marker.
                return cancellableContinuation.getResult();
            } catch (Exception e) {
                // Any exception thrown during setup or enqueue is handed to SuspendCalls.resolve
                // together with the continuation, instead of propagating directly.
                return SuspendCalls.resolve(e, continuation);
            }
        }
    }

    public static final class SuspendedResponseCall<ResponseT> extends
        RetrofitCallAdapter<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;
        /**
         * Selects the callback pair used in adaptCall; the only constructor sets it to false.
         */
        public final boolean isNullable;

        public SuspendedResponseCall(
            RequestFactory requestFactory,
            Call.Factory callFactory,
            Converter<RpcResponse2, ResponseT> responseConverter,
            CallAdapter<ResponseT, Call2<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.isNullable = false;
        }

        @Override
        public final Object adaptCall(RequestBuilder requestBuilder,
            Object[] args) {
            Call2 call = (Call2) callAdapter.adapt(requestBuilder);

            // The continuation of the suspending caller is always the last argument.
            final Continuation2 continuation =
                (Continuation2) args[args.length - 1];

            try {
                // Both branches build the continuation the same way as SuspendedCall and differ
                // only in the cancel handler and callback classes used.
                if (isNullable) {
                    final CancellableContinuationImpl cancellableContinuation =
                        new CancellableContinuationImpl<>(CoroutineIntrinsics.intercepted(continuation), 1);
                    cancellableContinuation.invokeOnCancellation(new CancelHandler2(call));

                    call.enqueue(new ResponseCallback2(cancellableContinuation));

                    return cancellableContinuation.getResult();
                } else {
                    final CancellableContinuationImpl cancellableContinuation =
                        new CancellableContinuationImpl<>(CoroutineIntrinsics.intercepted(continuation), 1);
                    cancellableContinuation.invokeOnCancellation(new CancelHandler3(call));

                    call.enqueue(new ContinuationCallback(cancellableContinuation));

                    return cancellableContinuation.getResult();
                }
            } catch (Exception e) {
                return SuspendCalls.resolve(e, continuation);
            }
        }
    }

}
