/*
 * Keeps download breakpoints with their per-block offsets, the set of tasks whose files are dirty,
 * and url-to-filename pairs, both in an in-memory DownloadStore and in SQLite tables. The
 * constructor reads every table once to build memoryStore. After that, each mutating method
 * updates memoryStore first and then writes the matching rows, while get, containsTask,
 * findFilename, getId and replace are answered from memory alone. Block rows are joined to their
 * breakpoint through breakpoint_id.
 */
package com.walletconnect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SqliteBreakpointStore implements BreakpointStore {

  @NonNull public final DownloadStore memoryStore;
  @NonNull public final BreakpointDbHelper dbHelper;

  public SqliteBreakpointStore(Context context) {
    final Context appContext = context.getApplicationContext();
    dbHelper = new BreakpointDbHelper(appContext);

    // Both queries share one try block, so the finally closes whichever cursors were opened even
    // if the second query throws.
    final SQLiteDatabase database = dbHelper.getWritableDatabase();
    final ArrayList<BreakpointRow> breakpointList = new ArrayList<>();
    final ArrayList<BreakpointRecord> breakpointRecords = new ArrayList<>();

    Cursor breakpointCursor = null;
    Cursor blockCursor = null;
    try {
      breakpointCursor = database.rawQuery("SELECT * FROM breakpoint", null);
      while (breakpointCursor.moveToNext()) {
        breakpointList.add(new BreakpointRow(breakpointCursor));
      }

      blockCursor = database.rawQuery("SELECT * FROM block", null);
      while (blockCursor.moveToNext()) {
        breakpointRecords.add(new BreakpointRecord(blockCursor));
      }
    } finally {
      if (breakpointCursor != null) {
        breakpointCursor.close();
      }
      if (blockCursor != null) {
        blockCursor.close();
      }
    }

    final SparseArray<BreakpointInfo> map = new SparseArray<>();
    for (BreakpointRow model : breakpointList) {
      final int id = model.id;
      final String url = model.url;
      final String parentPath = model.parentPath;
      final File parentFile = new File(parentPath);
      final String filename = model.filename;
      final boolean allowRecreate = model.allowRecreate;
      final BreakpointInfo info = new BreakpointInfo(id, url, parentFile, filename, allowRecreate);
      info.etag = model.etag;
      info.chunked = model.chunked;
      // Each matched block row is removed from the list, so later breakpoints scan fewer rows;
      // e.g. with breakpoints 1 and 2 and block rows for 1, 2, 1, the first pass takes two rows
      // and the second scans only one. Block rows whose breakpoint_id matches no breakpoint are
      // never attached.
      final Iterator<BreakpointRecord> recordIterator = breakpointRecords.iterator();
      while (recordIterator.hasNext()) {
        final BreakpointRecord record = recordIterator.next();
        if (record.breakpointId == info.id) {
          info.blockInfoList.add(new BlockInfo(record.startOffset, record.contentLength, record.currentOffset));
          recordIterator.remove();
        }
      }
      map.put(info.id, info);
    }

    // Ids in taskFileDirty become the store's dirty set, which markFileDirty and markFileClean
    // keep in step with the table.
    final ArrayList<Integer> fileDirtyList = new ArrayList<>();
    Cursor dirtyCursor = null;
    try {
      dirtyCursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM taskFileDirty", null);
      while (dirtyCursor.moveToNext()) {
        fileDirtyList.add(dirtyCursor.getInt(dirtyCursor.getColumnIndex("id")));
      }
    } finally {
      if (dirtyCursor != null) {
        dirtyCursor.close();
      }
    }

    final SQLiteDatabase filenameDatabase = dbHelper.getWritableDatabase();
    // If two rows share a url, the one read later wins in the map.
    final HashMap<String, String> responseFilenameMap = new HashMap<>();
    Cursor filenameCursor = null;
    try {
      filenameCursor = filenameDatabase.rawQuery("SELECT * FROM okdownloadResponseFilename", null);
      while (filenameCursor.moveToNext()) {
        responseFilenameMap.put(filenameCursor.getString(filenameCursor.getColumnIndex("url")),
            filenameCursor.getString(filenameCursor.getColumnIndex("filename")));
      }
    } finally {
      if (filenameCursor != null) {
        filenameCursor.close();
      }
    }
    memoryStore = new DownloadStore(map, fileDirtyList, responseFilenameMap);
  }

  @Override
  public final void updateBlockOffset(@NonNull BreakpointInfo info, int blockIndex,
                                              long increaseBytes) throws IOException {
    memoryStore.addProgress(info, blockIndex, increaseBytes);
    // The offset is read back after addProgress, so the row stores the block's resulting current
    // offset rather than increaseBytes.
    final long currentOffset = info.getBlock(blockIndex).getCurrentOffset();
    final ContentValues values = new ContentValues();
    values.put("current_offset", currentOffset);
    dbHelper.getWritableDatabase().update("block", values, "breakpoint_id = ? AND block_index = ?",
        new String[]{Integer.toString(info.id), Integer.toString(blockIndex)});
  }

  @Override
  public final boolean markFileDirty(int downloadId) {
    // The table follows memoryStore's answer: when addActiveId returns false, nothing is inserted
    // and false is returned.
    if (memoryStore.addActiveId(downloadId)) {
      final SQLiteDatabase database = dbHelper.getWritableDatabase();
      final ContentValues values = new ContentValues(1);
      values.put("id", downloadId);
      database.insert("taskFileDirty", null, values);
      return true;
    }

    return false;
  }

  @Override
  public final boolean markFileClean(int downloadId) {
    // The row is deleted only when memoryStore reports that it removed the id.
    if (memoryStore.removeActiveId(downloadId)) {
      dbHelper.getWritableDatabase().delete("taskFileDirty", "id = ?", new String[]{String.valueOf(downloadId)});
      return true;
    }

    return false;
  }

  @Override
  public final void onTaskFinished(int id, @NonNull DownloadStatus status, @Nullable IOException exception) {
    memoryStore.onTaskStatus(id, status, exception);
    // Only a COMPLETED task has its stored breakpoint rows dropped; any other status leaves them
    // in the tables.
    if (status == DownloadStatus.COMPLETED) dbHelper.removeInfo(id);
  }

  @Override
  public final boolean isInvalid() {
    // Always reports this store as usable.
    return false;
  }

  @Override
  public final boolean containsTask(int downloadId) {
    return memoryStore.containsId(downloadId);
  }

  @Override
  @Nullable
  public final void clear() {
  }

  @NonNull
  @Override
  public final BreakpointInfo findOrCreate(@NonNull DownloadTask task) throws BreakpointStoreException {
    // The new breakpoint is written as soon as memoryStore creates it, so a later saveBreakpoint
    // finds its row and rewrites it.
    BreakpointInfo info = memoryStore.createInfo(task);
    dbHelper.insert(info);
    return info;
  }

  @Nullable
  @Override
  public final String findFilename(String url) {
    return memoryStore.getFileName(url);
  }

  @Override
  public final int getId(@NonNull DownloadTask task) {
    return memoryStore.findOrCreateId(task);
  }

  @Nullable
  @Override
  public final BreakpointInfo get(int downloadId) {
    return memoryStore.get(downloadId);
  }

  @Override
  public final void flush() {
  }

  @Nullable
  @Override
  public final BreakpointInfo replace(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
    return memoryStore.findDuplicate(task, info);
  }

  @Override
  public final boolean saveBreakpoint(@NonNull BreakpointInfo info) throws BreakpointStoreException {
    final boolean isChanged = memoryStore.updateInfo(info);

    // Rewrite the stored row only when the breakpoint already exists.
    final SQLiteDatabase database = dbHelper.getWritableDatabase();
    // The delete and reinsert share one transaction, and it is marked successful only after both
    // succeed; if either throws, endTransaction rolls back and the earlier row stays.
    database.beginTransaction();
    Cursor cursor = null;
    try {
      cursor = dbHelper.getWritableDatabase()
          .rawQuery("SELECT id FROM breakpoint WHERE id =" + info.id + " LIMIT 1", null);
      if (cursor.moveToNext()) {
        dbHelper.removeInfo(info.id);
        dbHelper.insert(info);
        database.setTransactionSuccessful();
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      database.endTransaction();
    }

    final String filename = info.filenameHolder.value;
    info.toString();
    // The response filename is recorded only when the task was given just a parent directory and a
    // name is known; e.g. for a.zip the url's row is inserted if absent, replaced if it holds
    // another name, and left alone if it already says a.zip.
    if (info.onlyParentPathProvided && filename != null) {
      final String url = info.url;
      final SQLiteDatabase filenameDatabase = dbHelper.getWritableDatabase();
      final ContentValues values = new ContentValues(2);
      values.put("url", url);
      values.put("filename", filename);
      // Locking on the interned url makes concurrent saves for the same url in this process run
      // the read-then-write in turn, so they cannot both insert.
      synchronized (url.intern()) {
        Cursor filenameCursor = null;
        try {
          filenameCursor = filenameDatabase.rawQuery(
              "SELECT filename FROM okdownloadResponseFilename WHERE url = ?", new String[]{url});
          if (filenameCursor.moveToFirst()) {
            if (!filename.equals(filenameCursor.getString(filenameCursor.getColumnIndex("filename")))) {
              filenameDatabase.replace("okdownloadResponseFilename", null, values);
            }
          } else {
            filenameDatabase.insert("okdownloadResponseFilename", null, values);
          }
        } finally {
          if (filenameCursor != null) {
            filenameCursor.close();
          }
        }
      }
    }

    // The result reports only memoryStore's update, not whether any row was written.
    return isChanged;
  }

  @Override
  public final void remove(int downloadId) {
    // Memory is cleared before the rows, matching the memory-first order of the other writers.
    memoryStore.remove(downloadId);
    dbHelper.removeInfo(downloadId);
  }
}
