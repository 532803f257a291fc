/*
 * Restores notes from a zip file that arrives through the launching intent. onCreate first sends
 * the user to LaunchActivity when AppGlobalPref.isCtaNotAllow() is true. Otherwise it copies the
 * intent's URI into the cache with FileUtil.copyUriToCacheZipDir, and an empty result ends the
 * screen with a failure toast. On success a lifecycleScope coroutine shows the progress bar,
 * passes the copied file to RestoreManager.restore, hides the bar and checks the returned
 * ProcessState. The activity finishes in every outcome and opens MainActivity only after a
 * successful restore.
 */
package com.allero.timenote

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.business.cloud.precessor.ProcessState
import com.allero.timenote.business.cloud.precessor.restore.RestoreManager
import com.allero.timenote.business.launch.LaunchActivity
import com.allero.timenote.business.main.MainActivity
import com.allero.timenote.utils.AppGlobalPref
import com.allero.timenote.utils.FileUtil
import java.io.File
import kotlinx.coroutines.launch

class OpenZipExtractActivity : AppCompatActivity() {

    companion object {
        const val TAG = "OpenZipExtractActivity"
    }


    lateinit var progressBar: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_zip_extract)


        // This returns before progressBar is assigned, so nothing below may run on this path.
        if (AppGlobalPref.isCtaNotAllow()) {
            startActivity(Intent(this, LaunchActivity::class.java))
            finish()
            return
        }

        progressBar = findViewById(R.id.progress_bar)



        var outFilePath = ""

        intent.data?.let { uri ->
            Log.d(TAG, "uri is not null")
            outFilePath = FileUtil.copyUriToCacheZipDir(NoteApp.instance, uri)
        }

        // clipData is read only when data is null, so a data URI always wins, and only the first
        // clip item is used.
        if (intent.clipData != null && intent.data == null) {
            Log.d(TAG, "clipData is not null")
            val uri = intent.clipData!!.getItemAt(0).uri
            outFilePath = FileUtil.copyUriToCacheZipDir(NoteApp.instance, uri)
        }

        // outFilePath stays empty when the intent has neither data nor clipData, and an empty copy
        // result takes the same exit.
        if (TextUtils.isEmpty(outFilePath)) {
            Log.d(TAG, "open zip failed")
            Toast.makeText(this, getString(R.string.open_zip_failed), Toast.LENGTH_SHORT).show()
            finish()
            return
        }



        Log.d(TAG, "restore start")

        // The coroutine is bound to this activity's lifecycle and is cancelled if the activity is
        // destroyed mid-restore.
        lifecycleScope.launch {
            progressBar.visibility = ProgressBar.VISIBLE
            val handled = RestoreManager.restore(this@OpenZipExtractActivity,
                AssetV2Item.convert(File(outFilePath)), true
            )
            Log.d(TAG, "chain is = $handled")
            progressBar.visibility = ProgressBar.GONE
            if (handled.processInfo.processState == ProcessState.SUCCESS) {
                Toast.makeText(
                    this@OpenZipExtractActivity,
                    getString(R.string.restore_success),
                    Toast.LENGTH_SHORT
                ).show()
                startActivity(Intent(this@OpenZipExtractActivity, MainActivity::class.java))
                finish()
            } else {
                Toast.makeText(
                    this@OpenZipExtractActivity,
                    getString(R.string.restore_failed),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }

        }

    }
}
