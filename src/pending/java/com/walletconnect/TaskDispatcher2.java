/*
 * Schedules download jobs with a cap on how many run at once. enqueue starts a job on a lazily
 * created thread pool while fewer than five effective jobs run, and otherwise parks it in
 * waitingTasks. promoteWaitingTasks later moves waiting jobs into runningTasks until the cap is
 * reached again, ending any whose target file is in use with FILE_BUSY. skipIfCompleted checks the
 * breakpoint store and the file system and reports a task COMPLETED without running it when its
 * output already exists. checkConflict and hasFileConflict detect duplicate tasks and shared
 * target files. enqueue, getExecutor, hasFileConflict and promoteWaitingTasks synchronize on the
 * dispatcher; skipIfCompleted and checkConflict do not.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatcher2 {
    @Nullable
    public volatile ThreadPoolExecutor executorService;
    @SuppressFBWarnings(justification = "Not so urgency", value = {"IS"})
    public final int maxParallelRunning = 5;
    /**
     * Subtracted from runningTasks size in every cap check, so jobs counted here do not take up a
     * slot.
     */
    public final AtomicInteger runningCount = new AtomicInteger();
    /**
     * Any positive value makes promoteWaitingTasks return without starting jobs; enqueue does not
     * check it.
     */
    public final AtomicInteger pauseCount = new AtomicInteger();
    /**
     * Jobs parked by enqueue at the cap, drained in insertion order by promoteWaitingTasks.
     */
    public final List<DownloadJob> waitingTasks = new ArrayList();
    public final List<DownloadJob> runningTasks = new ArrayList();
    public final List<DownloadJob> finishingTasks = new ArrayList();
    /**
     * Receives jobs that checkConflict finds finishing for the same task.
     */
    public final List<DownloadJob> blockedTasks = new ArrayList();
    @SuppressFBWarnings(justification = "Not so urgency", value = {"IS"})
    public BreakpointStore listener;

    public final synchronized void enqueue(DownloadTask downloadTask) {
        DownloadJob job = new DownloadJob(downloadTask, this.listener);
        // With 7 running jobs and runningCount 3, the effective count is 4, which is below 5, so
        // the job starts at once; at 5 it waits.
        if (this.runningTasks.size() - this.runningCount.get() < this.maxParallelRunning) {
            this.runningTasks.add(job);
            getExecutor().execute(job);
        } else {
            this.waitingTasks.add(job);
        }
    }

    public final synchronized ExecutorService getExecutor() {
        if (this.executorService == null) {
            // Zero core threads, no thread limit and a SynchronousQueue give each job an idle or
            // new thread at once, and idle threads end after 60 seconds; the parallel cap comes
            // from this class, not the pool.
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("OkDownload Download"));
        }
        return this.executorService;
    }

    public final boolean skipIfCompleted(@NonNull DownloadTask downloadTask) {
        // Only tasks with passIfAlreadyCompleted set can be skipped.
        if (!downloadTask.passIfAlreadyCompleted) {
            return false;
        }
        BreakpointStore store = DownloadCore.instance().store;
        BreakpointEntry entry = store.get(downloadTask.id);
        String str = downloadTask.filenameHolder.value;
        File file = downloadTask.parentFile;
        File targetFile = downloadTask.getFile();
        TaskStatus status = TaskStatus.UNKNOWN;
        // A non-chunked entry with no known total length is UNKNOWN. COMPLETED needs the target
        // file to equal the entry's file, exist, and have total offset equal to total length.
        // Otherwise an existing file only yields IDLE, which is not skipped.
        if (entry != null) {
            if (!entry.chunked && entry.getTotalLength() <= 0) {
                status = TaskStatus.UNKNOWN;
            } else if (targetFile != null && targetFile.equals(entry.getFile()) && targetFile.exists() && entry.getTotalOffset() == entry.getTotalLength()) {
                status = TaskStatus.COMPLETED;
            } else {
                if (str == null && entry.getFile() != null && entry.getFile().exists()) {
                    status = TaskStatus.IDLE;
                }
                if (targetFile != null && targetFile.equals(entry.getFile()) && targetFile.exists()) {
                    status = TaskStatus.IDLE;
                }
            }
        } else if (store.isOnlyMemoryCache() || store.isFileDirty(downloadTask.id)) {
            status = TaskStatus.UNKNOWN;
        } else if (targetFile != null && targetFile.exists()) {
            status = TaskStatus.COMPLETED;
        } else {
            String filename = store.getResponseFilename(downloadTask.url);
            if (filename != null && new File(file, filename).exists()) {
                status = TaskStatus.COMPLETED;
            }
        }
        if (status != TaskStatus.COMPLETED) {
            return false;
        }
        // A task without a filename takes the one the store recorded for its URL; with none
        // recorded, the task is not skipped.
        if (downloadTask.filenameHolder.value == null) {
            DownloadCore.instance().policy.getClass();
            String filename2 = DownloadCore.instance().store.getResponseFilename(downloadTask.url);
            if (filename2 == null) {
                return false;
            }
            downloadTask.filenameHolder.value = filename2;
        }
        DownloadPolicy policy = DownloadCore.instance().policy;
        BreakpointStore store2 = this.listener;
        policy.getClass();
        store2.createEntry();
        File file2 = downloadTask.parentFile;
        String str2 = downloadTask.filenameHolder.value;
        ArrayList arrayList = new ArrayList();
        if (DownloadUtils.isEmpty(str2)) {
            new DownloadPolicy.FilenameHolder();
        } else {
            new File(file2, str2);
        }
        long j = 0;
        // Content Uris take their size from DownloadUtils.getSizeFromContentUri; other tasks use
        // the target file's length, and the size stays 0 when there is no target file.
        if (downloadTask.uri.getScheme().equals("content")) {
            j = DownloadUtils.getSizeFromContentUri(downloadTask.uri);
        } else {
            File targetFile2 = downloadTask.getFile();
            if (targetFile2 == null) {
                downloadTask.toString();
            } else {
                j = targetFile2.length();
            }
        }
        arrayList.add(new BlockRange(0L, j, j));
        // Reports COMPLETED to the shared task-end listener, then returns true to mark the task as
        // skipped.
        DownloadCore.instance().callbacks.listener.taskEnd(downloadTask, DownloadStatus.COMPLETED, null);
        return true;
    }

    /**
     * Scans the given job list, and the first job matching the task decides the result. The same
     * task still finishing is moved from the list into blockedTasks, and the method returns false.
     * The same task otherwise ends with SAME_TASK_BUSY, and a different task with the same target
     * file ends with FILE_BUSY; both cases return true. No match returns false. The removal goes
     * through the iterator, so the list must be mutable.
     */
    public final boolean checkConflict(@NonNull DownloadTask downloadTask, @NonNull List list) {
        TaskCallbacks callbacks = DownloadCore.instance().callbacks;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            DownloadJob job = (DownloadJob) it.next();
            job.getClass();
            if (job.task.equals(downloadTask)) {
                if (job.finishing) {
                    int id = downloadTask.id;
                    this.blockedTasks.add(job);
                    it.remove();
                    return false;
                }
                callbacks.listener.taskEnd(downloadTask, DownloadStatus.SAME_TASK_BUSY, null);
                return true;
            }
            File jobFile = job.task.getFile();
            File taskFile = downloadTask.getFile();
            if (jobFile != null && taskFile != null && jobFile.equals(taskFile)) {
                callbacks.listener.taskEnd(downloadTask, DownloadStatus.FILE_BUSY, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when another task, compared by reference, in finishingTasks or runningTasks has
     * the same target file; a task with no file never conflicts.
     */
    public final synchronized boolean hasFileConflict(@NonNull DownloadTask downloadTask) {
        int i = downloadTask.id;
        File file = downloadTask.getFile();
        if (file == null) {
            return false;
        }
        for (DownloadJob job : this.finishingTasks) {
            job.getClass();
            DownloadTask downloadTask2 = job.task;
            if (downloadTask2 != downloadTask) {
                File file2 = downloadTask2.getFile();
                if (file2 != null && file.equals(file2)) {
                    return true;
                }
            }
        }
        for (DownloadJob job2 : this.runningTasks) {
            job2.getClass();
            DownloadTask downloadTask3 = job2.task;
            if (downloadTask3 != downloadTask) {
                File file3 = downloadTask3.getFile();
                if (file3 != null && file.equals(file3)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final synchronized void promoteWaitingTasks() {
        // Each early return leaves waiting jobs queued: when paused, when already at the cap, or
        // when nothing waits.
        if (this.pauseCount.get() > 0) {
            return;
        }
        if (this.runningTasks.size() - this.runningCount.get() >= this.maxParallelRunning) {
            return;
        }
        if (this.waitingTasks.isEmpty()) {
            return;
        }
        Iterator<DownloadJob> it = this.waitingTasks.iterator();
        while (it.hasNext()) {
            DownloadJob next = it.next();
            // The job is removed before the conflict check, so a job ended with FILE_BUSY is
            // dropped rather than kept for a retry.
            it.remove();
            DownloadTask downloadTask = next.task;
            if (hasFileConflict(downloadTask)) {
                DownloadCore.instance().callbacks.listener.taskEnd(downloadTask, DownloadStatus.FILE_BUSY, null);
            } else {
                this.runningTasks.add(next);
                getExecutor().execute(next);
                // Stops once the cap is reached again; remaining jobs keep their order for the
                // next call.
                if (this.runningTasks.size() - this.runningCount.get() >= this.maxParallelRunning) {
                    return;
                }
            }
        }
    }
}
