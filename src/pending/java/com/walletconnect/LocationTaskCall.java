/*
 * Serves as the remote call that requests the last known location and completes the caller's task
 * with the result. When run, it builds a LastLocationCallback for the caller's task and ties
 * optional cancellation to it. It then wraps the callback in a ListenerHolder bound to a looper
 * and builds paired register and unregister calls. These calls are packed into registration
 * methods and posted to the client's GoogleApiManager handler. The registration runs on its own
 * task, and a continuation on that task forwards its outcome to the caller's task.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zach;
import com.google.android.gms.common.api.internal.zaci;
import com.google.android.gms.common.api.internal.zacj;
import com.google.android.gms.common.api.internal.zaf;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

public final class LocationTaskCall implements RemoteCall {
    public final FusedLocationProviderClient fusedClient;
    public final CancellationToken cancellationToken;
    public final zzba locationResultSink;

    @Override
    public final void a(Api.Client client, Object obj) {
        FusedLocationProviderClient fusedClient = this.fusedClient;
        CancellationToken cancellationToken = this.cancellationToken;
        zzba locationResultSink = this.locationResultSink;
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        fusedClient.getClass();
        LastLocationCallback lastLocationCallback = new LastLocationCallback(fusedClient, taskCompletionSource);
        // Cancellation is optional; when a token is given, cancelling it triggers a
        // LocationCancelListener built with the same client and callback.
        if (cancellationToken != null) {
            cancellationToken.a(new LocationCancelListener(fusedClient, lastLocationCallback));
        }
        // The main looper is preferred; only when it is absent does the code fall back to the
        // current thread's looper.
        Looper mainLooper = Looper.getMainLooper();
        CompletionSourceCallback completionCallback = new CompletionSourceCallback(taskCompletionSource);
        if (mainLooper == null) {
            Preconditions.j("Can't create handler inside thread that has not called Looper.prepare()", Looper.myLooper() != null);
            mainLooper = Looper.myLooper();
        }
        Preconditions.i(mainLooper, "Looper must not be null");
        // The holder ties the callback to the chosen looper, and its listener key later identifies
        // this registration for unregistering.
        ListenerHolder listenerHolder = new ListenerHolder(mainLooper, lastLocationCallback);
        // The unregister call is built first because the register call takes it as an argument.
        ListenerUnregisterCall unregisterCall = new ListenerUnregisterCall(fusedClient, listenerHolder);
        ListenerRegisterCall registerCall = new ListenerRegisterCall(fusedClient, unregisterCall, lastLocationCallback, completionCallback, locationResultSink, listenerHolder);
        // The builder receives the register call, the unregister call, the holder and the method
        // key 2437, and the registration and unregistration method objects are then built from its
        // values.
        RegistrationMethods.Builder builder = new RegistrationMethods.Builder(0);
        builder.a = registerCall;
        builder.b = unregisterCall;
        builder.d = listenerHolder;
        builder.f = 2437;
        ListenerHolder.ListenerKey listenerKey = listenerHolder.c;
        Preconditions.i(listenerKey, "Key must not be null");
        ListenerHolder listenerHolder2 = builder.d;
        int methodKey = builder.f;
        com.google.android.gms.common.api.internal.b registerMethod = new com.google.android.gms.common.api.internal.b(builder, listenerHolder2, builder.e, methodKey);
        com.google.android.gms.common.api.internal.c unregisterMethod = new com.google.android.gms.common.api.internal.c(builder, listenerKey);
        zacj registrationExtra = builder.c;
        Preconditions.i(listenerHolder2.c, "Listener has already been released.");
        GoogleApiManager googleApiManager = fusedClient.h;
        googleApiManager.getClass();
        // This second completion source tracks only the registration itself; the caller's source
        // is completed through the continuation added at the end.
        TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
        googleApiManager.e(taskCompletionSource2, methodKey, fusedClient);
        zaf registrationCall = new zaf(new zaci(registerMethod, unregisterMethod, registrationExtra), taskCompletionSource2);
        Handler handler = googleApiManager.n;
        // Registration is handed to the manager's handler as a message instead of running here, so
        // it proceeds on the manager's thread.
        handler.sendMessage(handler.obtainMessage(8, new zach(registrationCall, googleApiManager.i.get(), fusedClient)));
        PendingTask pendingTask = taskCompletionSource2.a;
        TaskCompletionContinuation taskCompletionContinuation = new TaskCompletionContinuation(taskCompletionSource);
        pendingTask.getClass();
        // The continuation is attached to the registration task so that its outcome reaches the
        // caller's task.
        pendingTask.addListener(TaskExecutors.a, taskCompletionContinuation);
    }

    public LocationTaskCall(FusedLocationProviderClient fusedLocationProviderClient, CancellationToken cancellationToken, zzba locationResultSink) {
        this.fusedClient = fusedLocationProviderClient;
        this.cancellationToken = cancellationToken;
        this.locationResultSink = locationResultSink;
    }
}
