/*
 * Refreshes one installation entry, then reports the outcome. It reads the stored entry under
 * locks and either registers the installation again or, when forced or when the policy asks,
 * fetches a new auth token. Unchanged entries end the run quietly. The updated entry is written
 * back under the same locks. State listeners are told when the installation id changed, and the id
 * is cached once registration succeeds. Error statuses and failed calls are passed to the
 * completion listeners, which drop out once they accept a result.
 */
package com.walletconnect;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRefreshTask implements Runnable {

    public final BlockEntryTarget owner;
    /**
     * When true, a new auth token is fetched even if the registration policy would not ask for
     * one.
     */
    public final boolean forceRefresh;

    public TokenRefreshTask(BlockEntryTarget owner, boolean forceRefresh) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        InstallationEntry prefsInstallationEntry;
        // The read happens under the class-wide BlockEntryTarget.lock plus a ProcessLock from the
        // application context. If acquire returns null, the read proceeds with only the in-process
        // lock.
        synchronized (BlockEntryTarget.lock) {
            AppInstance app = owner.app;
            // Checked before touching storage, so a deleted app is rejected before any read.
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.acquire(app.applicationContext);
            try {
                prefsInstallationEntry =
                        owner.persistence.readEntry();
            } finally {
                if (processLock != null) {
                    processLock.release();
                }
            }
        }
        Exception e;
        done:
        {
            InstallationEntry updatedInstallationEntry;
            try {
                if (prefsInstallationEntry.getRegistrationStatus() ==
                        PersistedInstallation.RegistrationStatus.REGISTER_ERROR
                        || prefsInstallationEntry.getRegistrationStatus() ==
                        PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                    // The installation has to be registered again.
                    updatedInstallationEntry =
                            owner.registerInstallation(prefsInstallationEntry);
                } else {
                    // A forced refresh, or the policy's verdict, fetches a new token. Otherwise
                    // the stored entry stays as it is and no listener of either kind is notified.
                    if (forceRefresh || owner.registrationPolicy.shouldRegister(prefsInstallationEntry)) {
                        updatedInstallationEntry =
                                owner.generateAuthToken(prefsInstallationEntry);
                    } else {
                        // Nothing changed, so nothing to save.
                        return;
                    }
                }
            } catch (FirebaseInstallationsException exception) {
                // A failed call skips saving and goes straight to reporting e to the completion
                // listeners.
                e = exception;
                break done;
            }

            // The new entry is written under the same pair of locks used for the read.
            synchronized (BlockEntryTarget.lock) {
                AppInstance app = owner.app;
                app.checkNotDeleted();
                ProcessLock processLock = ProcessLock.acquire(app.applicationContext);
                try {
                    owner.persistence.writeEntry(updatedInstallationEntry);
                } finally {
                    if (processLock != null) {
                        processLock.release();
                    }
                }
            }
            // Notify the state listeners when the installation id changed.
            synchronized (owner) {
                // State listeners fire only when the installation id actually differs, for example
                // after a fresh registration. An unchanged id notifies none of them.
                if (owner.stateListeners.size() != 0
                        && !TextUtils.equals(
                        prefsInstallationEntry.firebaseInstallationId,
                        updatedInstallationEntry.firebaseInstallationId)) {
                    for (InstallationStateListener listener : owner.stateListeners) {
                        listener.onStateChanged();
                    }
                }
            }

            if (updatedInstallationEntry.getRegistrationStatus()
                    == PersistedInstallation.RegistrationStatus.REGISTERED) {
                // Only a REGISTERED entry updates the cached fid, so an entry in an error status
                // leaves the previous value in place.
                String currentFid = updatedInstallationEntry.firebaseInstallationId;
                synchronized (owner) {
                    owner.fid = currentFid;
                }
            }

            // Only REGISTER_ERROR, NOT_GENERATED and ATTEMPT_MIGRATION become errors for the
            // completion listeners. Any other status hands the entry to resetInstallation and
            // returns without notifying them.
            if (updatedInstallationEntry.getRegistrationStatus() ==
                    PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                FirebaseInstallationsException.Status status =
                        FirebaseInstallationsException.Status.BAD_CONFIG;
                e =
                        new FirebaseInstallationsException(status);
            } else if (updatedInstallationEntry.registrationStatus
                    == PersistedInstallation.RegistrationStatus.NOT_GENERATED
                    || updatedInstallationEntry.registrationStatus
                    == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                e = new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
            } else {
                owner.resetInstallation(updatedInstallationEntry);
                return;
            }
        }

        // Each completion listener receives e. A listener that returns true is removed, while one
        // that returns false stays registered for later runs.
        synchronized (owner.listenerLock) {
            for (Iterator<CompletionListener> iterator =
                 owner.completionListeners.iterator();
                 iterator.hasNext(); ) {
                CompletionListener listener = iterator.next();
                if (listener.onCompleted(e)) {
                    iterator.remove();
                }
            }
        }
    }

}
