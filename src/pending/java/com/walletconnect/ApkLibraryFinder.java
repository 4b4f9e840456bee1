/*
 * Locates native libraries packed inside the app's APKs. getApkPaths lists the base APK and then
 * any split APKs. findLibraryEntry walks those APKs and, for each, checks the lib directory of
 * each requested ABI in order, returning the first match along with its still-open ZipFile.
 * findLibraryNames scans every entry of every APK to collect the ABI directories that contain a
 * given library. APKs that cannot be opened are skipped.
 */
package com.walletconnect;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryFinder
  implements Finder
{
  /**
   * Pairs a found entry with the ZipFile it came from. The zip stays open so the entry can be
   * read, and the holder must close zipFile afterwards.
   */
  public static final class LibraryEntry
  {
    public final ZipFile zipFile;
    public final ZipEntry zipEntry;

    public LibraryEntry(ZipFile zipFile, ZipEntry zipEntry)
    {
      this.zipFile = zipFile;
      this.zipEntry = zipEntry;
    }
  }

  /**
   * Closes the argument, ignoring null and swallowing any IOException.
   */
  public static void closeQuietly(Closeable closeable)
  {
    if (closeable != null)
      try
      {
        closeable.close();
      }
      catch (IOException localIOException)
      {
      }
  }

  /**
   * Returns null when no APK has the library under any of the given ABIs. The order of abis sets
   * precedence: with {arm64-v8a, armeabi-v7a}, the arm64-v8a copy wins when both exist.
   */
  public static LibraryEntry findLibraryEntry(Context c, String[] abis, String libName, Log log)
  {
    String[] apkPaths = getApkPaths(c);
    for (int i = 0; i < apkPaths.length; i++)
    {
      String apk = apkPaths[i];
      ZipFile zipFile = null;
      // Up to five attempts to open the APK
      for (int attempt = 0; attempt < 5; attempt++)
      {
        try
        {
          // Mode 1 is ZipFile.OPEN_READ. An IOException moves on to the next attempt, and after
          // five failures zipFile stays null and this APK is skipped.
          zipFile = new ZipFile(new File(apk), 1);
        }
        catch (IOException locatedIOException)
        {
          continue;
        }
        break;
      }
      if (zipFile != null)
      {
        for (int attempt = 0; attempt < 5; attempt++)
        {
          for (String abi : abis)
          {
            // With '/' as the separator, abi "x86" and libName "libfoo.so" give
            // "lib/x86/libfoo.so".
            String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libName;
            Log.debug("Looking for %s in APK %s...", new Object[] { entryName, apk });
            ZipEntry zipEntry = zipFile.getEntry(entryName);
            if (zipEntry != null)
            {
              // Returning here leaves zipFile open, and the caller takes ownership of it through
              // LibraryEntry.
              return new LibraryEntry(zipFile, zipEntry);
            }
          }
        }
        try
        {
          // Reached only when no ABI matched, so the zip is closed before the next APK is tried.
          zipFile.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    return null;
  }

  public static String[] findLibraryNames(Context context, String libName)
  {
    // Matches exactly one directory level under lib, so "lib/x86/libfoo.so" captures "x86", while
    // a path with a further subdirectory does not match.
    String str = "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName;
    Pattern pattern = Pattern.compile(str);
    HashSet<String> localHashSet = new HashSet<>();
    for (String path : getApkPaths(context))
    {
      ZipFile zipFile;
      try
      {
        zipFile = new ZipFile(new File(path), 1);
      }
      catch (IOException e)
      {
        continue;
      }
      Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
      while (enumeration.hasMoreElements())
      {
        Matcher matcher = pattern.matcher(enumeration.nextElement().getName());
        if (matcher.matches())
        {
          // Group 1 is the ABI directory name. The set merges duplicates across the base and split
          // APKs, and the order of the returned array is not defined.
          localHashSet.add(matcher.group(1));
        }
      }
      closeQuietly(zipFile);
    }
    return localHashSet.toArray(new String[localHashSet.size()]);
  }

  public static String[] getApkPaths(Context paramContext)
  {
    ApplicationInfo info = paramContext.getApplicationInfo();
    String[] splitSourceDirs = info.splitSourceDirs;
    // With split APKs present, the base sourceDir goes first and the splits follow in their given
    // order, so every lookup tries the base APK before any split.
    if (splitSourceDirs != null && splitSourceDirs.length != 0)
    {
      String[] paths = new String[splitSourceDirs.length + 1];
      paths[0] = info.sourceDir;
      System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
      return paths;
    }
    return new String[] { info.sourceDir };
  }
}
