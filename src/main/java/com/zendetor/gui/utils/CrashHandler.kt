/*
 * Acts as the process's default uncaught-exception handler. init stores a weak context, keeps the
 * previous handler and installs this singleton. On a crash it gathers the app version and the
 * Build fields, then writes them with the account string and the cause chain to logcat. When
 * external storage is mounted, it also writes them to a timestamped file under the crash
 * directory. It then passes the exception on to the previous handler. setAccount must run before a
 * crash for the email line to be filled.
 */
package com.zendetor.gui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.annotation.Keep
import com.zendetor.base.ParticleNetwork
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.Thread.UncaughtExceptionHandler
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

@Keep
class CrashHandler private constructor() : UncaughtExceptionHandler {
    /**
     * UncaughtException handler
     */
    private var mDefaultHandler: UncaughtExceptionHandler? = null

    /**
     * Context
     */
    private var mContext: WeakReference<Context>? = null

    /**
     * Save device info
     */
    private val infos: MutableMap<String, String> = HashMap()

    /**
     * For saving the file
     */
    private var fileNum = 0
    /**
     * This millisecond timestamp is combined with the counter fileNum, so two crashes in the same
     * millisecond still get different file names.
     */
    private val formatter: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS")

    /**
     * Handle Exception.
     *
     * @param ex
     * @return true if handled, false if ex is null
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        // Needs init to have run first, because mContext is read with !!.
        collectDeviceInfo(mContext!!.get())
        saveCrashInfo2File(mContext!!.get(), ex)
        return true
    }

    /**
     * Get error info, and save it to file
     *
     * @param context
     * @param ex
     * @return log file name
     */
    private fun saveCrashInfo2File(context: Context?, ex: Throwable): String? {
        fileNum++
        val fname = MessageFormat.format(
            "Ex-{0}_{1}.txt",
            formatter.format(Date()),
            fileNum
        )
        val sb = StringBuffer()
        // infos persists across crashes, and each collection overwrites the same keys rather than
        // adding new ones.
        for ((key, value) in infos) {
            sb.append("$key=$value\n")
        }
        sb.append("email=$mAccount\n\n")
        val writer: Writer = StringWriter()
        val printWriter = PrintWriter(writer)
        var cause: Throwable? = ex
        // Prints each throwable of the cause chain in turn, starting from ex itself.
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        sb.append(writer.toString())
        Log.e("CrashHandler", "App crash,file name:$fname ,log：\n$sb")
        try {
            // Writes a file only when external storage is mounted, even though getCrashDirectory
            // can fall back to internal cache. Otherwise only logcat receives the report.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {

                val crashDirectory = getCrashDirectory()
                context!!
                val versionName: String = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "no version name"
                } catch (e: Exception) {
                    "no version name"
                }
                // Groups reports by app version, as <crash directory>/exception/<versionName>/.
                val folder = EXCEPTION_FOLDER_NAME + "/" + versionName

                val crash_folder =
                    File(crashDirectory, folder)
                if (!crash_folder.exists()) {
                    crash_folder.mkdirs()
                }
                val path = crash_folder.absolutePath
                val f = File(path, fname)
                val fos = FileOutputStream(f)
                fos.use { it.write(sb.toString().toByteArray()) }
            }
            // Returns fname whether or not a file was written. Any exception while writing falls
            // to the catch and yields null.
            return fname
        } catch (e: Exception) {
        }
        return null
    }

    fun collectDeviceInfo(context: Context?) {
        try {
            val pm = context!!.packageManager
            val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName =
                    pi.versionName ?: "null"
                val versionCode = pi.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (ex: PackageManager.NameNotFoundException) {
        }
        // Reads every declared field of Build through reflection. field[null] works because these
        // fields are static, and any field that fails is skipped.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field[null].toString()
            } catch (e: Exception) {
            }
        }
    }

    fun init(context: Context) {
        mContext = WeakReference(context)
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the process-wide default handler and keeps the old one so uncaughtException can
        // forward to it.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private var mAccount = "-"

    /**
     * should call setAccount first, otherwise the email will be "-".
     */
    fun setAccount(account: String) {
        mAccount = account
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // The previous handler runs after the report is saved, so the usual crash handling still
        // follows.
        if (handleException(ex)) {
            if (mDefaultHandler != null) {
                mDefaultHandler!!.uncaughtException(thread, ex)
            }
        }
    }

    companion object {
        private const val EXCEPTION_FOLDER_NAME = "exception"
        private var INSTANCE: CrashHandler? = null

        @JvmStatic
        fun getInstance(): CrashHandler? {
            // Creates the singleton on the first call and checks again inside the class lock, so
            // concurrent first calls build only one instance.
            if (null == INSTANCE) {
                synchronized(CrashHandler::class.java) {
                    if (null == INSTANCE) {
                        INSTANCE = CrashHandler()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * If external cache storage not available, use internal folder
         * @return the path of crash directory, every application has a different crash directory
         */
        fun getCrashDirectory(): String {
            // Prefers the external cache directory and falls back to the internal one. The result
            // is <cache>/pn.
            var path = ParticleNetwork.context.externalCacheDir?.path
            if (path == null) {
                path = ParticleNetwork.context.cacheDir.path
            }
            return File(path + "/pn").absolutePath
        }
    }
}
