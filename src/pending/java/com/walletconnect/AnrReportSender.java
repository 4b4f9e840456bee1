/*
 * Gathers ANR report files from the report directory, wraps each one in AnrReportData, keeps only
 * the valid ones and sorts them with AnrReportComparator. It sends at most five of them as a JSON
 * array under "anr_reports". When the reply carries no error and "success" is true, the files of
 * that same batch are deleted; otherwise they stay on disk. The whole pass runs inside
 * ExceptionGuard, which can skip it and receives any throwable.
 */
package com.walletconnect;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.facebook.GraphRequest;
import com.facebook.internal.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnrReportSender
{
    public static final AtomicBoolean hasSentAnrReports;

    static
    {
        new AnrReportSender();
        hasSentAnrReports = new AtomicBoolean(false);
    }

    private AnrReportSender()
    {
    }

    @VisibleForTesting
    public static final void sendAnrReports()
    {
        // Returns at once when the guard marks this class as crashing.
        if (ExceptionGuard.isCrashing(AnrReportSender.class))
        {
            return;
        }

        try
        {
            if (Utility.x())
            {
                return;
            }

            File reportDir = ReportFileUtils.getReportDir();
            // listFiles returns null for a missing or unreadable directory; that becomes an empty
            // array, so an empty batch is still passed to sendReports.
            File[] reportFiles = reportDir != null ? reportDir.listFiles(AnrFileFilter.INSTANCE) : null;

            if (reportFiles == null)
            {
                reportFiles = new File[]{};
            }

            ArrayList allReports = new ArrayList(reportFiles.length);
            int count = reportFiles.length;
            int i = 0;

            while (i < count)
            {
                AnrReportData anrReportFileHandler = new AnrReportData(reportFiles[i]);

                allReports.add(anrReportFileHandler);
                i++;
            }

            ArrayList validReports = new ArrayList();
            Iterator iterator = allReports.iterator();

            while (iterator.hasNext())
            {
                Object report = iterator.next();

                if (((AnrReportData) report).isValid())
                {
                    validReports.add(report);
                }
            }

            List sortedReports = CollectionUtils.sortedWith(validReports, AnrReportComparator.INSTANCE);
            JSONArray jSONArray = new JSONArray();
            // Indices run from 0 up to, but not including, min(size, 5), so eight reports give
            // indices 0 to 4.
            IntRangeIterator it = RangeUtils.until(0, Math.min(sortedReports.size(), 5)).iterator();

            // At most five reports are sent per batch
            while (it.hasNext)
            {
                jSONArray.put(sortedReports.get(it.nextInt()));
            }

            ReportFileUtils.sendReports("anr_reports", jSONArray, new GraphRequest.Callback()
            {
                @Override
                public final void onCompleted(ApiResponse response)
                {
                    Intrinsics.checkNotNullParameter(response, "response");

                    try
                    {
                        if (response.error == null)
                        {
                            JSONObject json = response.jsonObject;

                            if (json != null)
                            {
                                // A missing or non-boolean "success" throws JSONException, which
                                // is swallowed, leaving the files for a later pass.
                                if (json.getBoolean("success"))
                                {
                                    // Deletes exactly the first-five slice that was sent, because
                                    // sortedReports is not changed in between.
                                    Iterator iterator = sortedReports.subList(0, Math.min(sortedReports.size(), 5)).iterator();

                                    while (iterator.hasNext())
                                    {
                                        AnrReportData report = (AnrReportData) iterator.next();

                                        ReportFileUtils.deleteFile(report.filename);
                                    }
                                }
                            }
                        }
                    }
                    catch (JSONException ignored)
                    {
                    }
                }
            });
        }
        catch (Throwable e)
        {
            ExceptionGuard.handleThrowable(AnrReportSender.class, e);
        }
    }
}
