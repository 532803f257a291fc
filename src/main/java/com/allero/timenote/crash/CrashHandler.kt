/*
 * Turns an uncaught exception into a crash screen. It writes the throwable's stack trace and each
 * nested cause into one string, then starts CrashActivity in a fresh task with that text as an
 * extra, and then kills its own process.
 */
package com.allero.timenote.crash

import android.content.Context
import android.content.Intent
import com.allero.timenote.activity.CrashActivity

import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler(
        private val mContext: Context
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        val mStringWriter = StringWriter()
        try {
            val printWriter = PrintWriter(mStringWriter)
            e.printStackTrace(printWriter)
            var cause = e.cause
            // 循环着把所有的异常信息写入writer中
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        e.printStackTrace()
        val intent = Intent()
        intent.setClass(mContext,CrashActivity::class.java)
        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TASK drops the old
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(CrashActivity.INTENT_KEY,mStringWriter.toString())
        mContext.startActivity(intent)
        // This runs only after the start request, so the crash text has already been handed over.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
