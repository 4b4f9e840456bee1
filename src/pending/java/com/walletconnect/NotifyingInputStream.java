/*
 * Wraps an InputStream so that each read not reporting end of stream calls zza on every listener,
 * in list order, after the bytes are read. close first closes each listener and ignores any
 * Throwable, so one failing listener cannot stop the rest. It then closes the wrapped stream
 * through the superclass.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzez;
import com.google.android.gms.internal.recaptcha.zzfi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotifyingInputStream extends zzez {
    /**
     * The caller's list is stored without a copy. Adding or removing listeners while a read or
     * close iterates it can make the ArrayList iterator throw ConcurrentModificationException.
     */
    public final List<zzfi> listeners;
    public static final int DEFAULT_FLAGS = 0 /* 0x0 */;

    @Override
    public final void close() throws IOException {
        Iterator<zzfi> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            zzfi listener = iterator.next();

            try {
                listener.close();
            } catch (Throwable ignored) {
            }
        }

        super.close();
    }

    @Override
    public final int read() throws IOException {
        int result = in.read();
        if (result != -1) {
            Iterator<zzfi> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                zzfi listener = iterator.next();
                listener.zza();
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int result = in.read(b);
        // A read that returns zero bytes still notifies, since only -1 skips the listeners.
        if (result != -1) {
            Iterator<zzfi> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                zzfi listener = iterator.next();
                listener.zza();
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read = in.read(b, off, len);
        if (read != -1) {
            Iterator<zzfi> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                zzfi listener = iterator.next();
                listener.zza();
            }
        }

        return read;
    }

    public NotifyingInputStream(InputStream inputStream, ArrayList<zzfi> listeners) {
        super(inputStream);
        this.listeners = listeners;
    }
}
