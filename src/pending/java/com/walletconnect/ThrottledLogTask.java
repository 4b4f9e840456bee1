package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzlb;

public final class ThrottledLogTask implements Runnable {
    public final int codeIndex;
    public final Object arg1;
    public final Object arg2;
    public final String message;
    public final Object arg3;

    /**
     * Construct a task.
     */
    public ThrottledLogTask(zzeh logger, int codeIndex, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.codeIndex = codeIndex;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        zzfr services = this.logger.a;
        ConfigStore configStore = services.h;
        zzfr.i(configStore);

        if (!configStore.initialized) {
            Log.println(6, this.logger.s(), "Persisted config not initialized. Not logging error/warn");
            return;
        }

        final zzeh logger = this.logger;
        if (logger.c == '\u0000') {
            zzag config = this.logger.a.g;
            if (config.d == null) {
                synchronized (config) {
                    if (config.d == null) {
                        final Context context = config.a.a;
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        final String processName = ProcessUtils.getMyProcessName();
                        if (applicationInfo != null) {
                            final String str = applicationInfo.processName;
                            config.d = (str != null) && str.equals(processName);
                        }
                        if (config.d == null) {
                            config.d = true;
                            final zzfr owner = config.a;
                            final zzeh log = owner.i;
                            zzfr.k(log);
                            log.f.a("My process not in the list of running processes");
                        }
                    }
                }
            }

            if (config.d) {
                this.logger.c = 'C';
            } else {
                this.logger.c = 'c';
            }
        }

        if (this.logger.d < 0L) {
            this.logger.a.g.k();
            this.logger.d = 74029L;
        }

        final char codeChar = "01VDIWEA?".charAt(this.codeIndex);
        final char c = this.logger.c;
        final long elapsedRealtime = this.logger.d;
        String formatted = zzeh.q(
                true,
                this.message,
                this.arg1,
                this.arg2,
                this.arg3
        );

        final String s = "2" + codeChar + c + elapsedRealtime
                + ":" + formatted;
        // Oversized entries are replaced by the bare message, capped at 1024 characters
        String str = s.length() > /* MAX LOG_ENTRY SIZE */ 1024 ? this.message.substring(
                0,
                Math.min(/* MAX LOG_ENTRY SIZE */ 1024, this.message.length())
        ) : s;

        zzeu persisted = configStore.persistence;
        if (persisted != null) {

            ConfigStore configStore2 = persisted.e;
            configStore2.ensureLoaded();
            if (configStore2.preferences().getLong(persisted.a, 0) == 0) {
                persisted.a();
            }

            if (str == null) {
                str = "";
            }

            // Reservoir sample of log messages.
            final String valueKey = persisted.c;
            final String countKey = persisted.b;
            final long n = configStore2.preferences().getLong(countKey, 0);
            SharedPreferences.Editor edit;
            if (n <= 0) {
                edit = configStore2.preferences().edit();
                edit.putString(valueKey, str);
                edit.putLong(countKey, 1L);
            } else {
                zzlb generator = configStore2.services.l;
                zzfr.i(generator);
                long nextLong = generator.p().nextLong() & Long.MAX_VALUE;
                long n2 = n + 1;
                long n3 = Long.MAX_VALUE / n2;
                edit = configStore2.preferences().edit();
                if (nextLong < n3)
                    edit.putString(valueKey, str);
                edit.putLong(countKey, n2);
            }
            edit.apply();
        }
    }

    public final zzeh logger;
}
