/*
 * Maps each CrashType ordinal to a case number so a switch over the enum can index an int array:
 * Analysis 1, AnrReport 2, CrashReport 3, CrashShield 4, ThreadCheck 5. Both arrays get identical
 * contents and are sized by values().length, so any constant not listed keeps 0. Both are filled
 * once in the static initializer, before any switch can read them.
 */
package com.walletconnect;

public final class CrashTypeSwitchMap {
    public static final int[] $SwitchMap$com$walletconnect$CrashMonitor$CrashType = new int[CrashMonitor.CrashType.values().length];
    public static final int[] $SwitchMap$com$walletconnect$CrashMonitor$CrashType$;

    static {
        CrashMonitor.CrashType analysis = CrashMonitor.CrashType.Analysis;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType[analysis.ordinal()] = 1;
        CrashMonitor.CrashType anrReport = CrashMonitor.CrashType.AnrReport;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType[anrReport.ordinal()] = 2;
        CrashMonitor.CrashType crashReport = CrashMonitor.CrashType.CrashReport;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType[crashReport.ordinal()] = 3;
        CrashMonitor.CrashType crashShield = CrashMonitor.CrashType.CrashShield;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType[crashShield.ordinal()] = 4;
        CrashMonitor.CrashType threadCheck = CrashMonitor.CrashType.ThreadCheck;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType[threadCheck.ordinal()] = 5;
        // The second array is created only after the first is filled, and it receives the same
        // five entries.
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$ = new int[CrashMonitor.CrashType.values().length];
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$[analysis.ordinal()] = 1;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$[anrReport.ordinal()] = 2;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$[crashReport.ordinal()] = 3;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$[crashShield.ordinal()] = 4;
        $SwitchMap$com$walletconnect$CrashMonitor$CrashType$[threadCheck.ordinal()] = 5;
    }
}
