/*
 * Splits a file into numbered parts of a fixed size in mebibytes, written into the directory `to`.
 * Each part is copied straight between file channels with FileChannel.transferTo, and the last
 * part holds the remainder. Parts are named 0 to count and returned in that order.
 */
package com.allero.cloud.assets2.baidu.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class SplitFileUtil {

    @Throws(IOException::class)
    fun split(from: String, size: Long, to: String): List<File> {
        val result = ArrayList<File>()
        var outputChannel: FileChannel? = null
        var fo: FileOutputStream? = null
        val file = File(from)
        val fi = FileInputStream(file)
        val inputChannel = fi.channel
        // The size is in mebibytes, so size 2 gives 2 * 1024 * 1024 = 2097152 bytes; a size of 0
        // makes the next division throw ArithmeticException.
        val fileSize = size * 1024 * 1024
        val count = (file.length() / fileSize).toInt()
        // The loop runs count + 1 times: a 5 MiB file with size 2 gives count 2, so parts 0 and 1
        // hold 2 MiB and part 2 holds 1 MiB. A 4 MiB file still creates part 2, with 0 bytes.
        for (i in 0..count) {
            val location = to + "/" + i
            try {
                val newFile = File(location)
                result.add(newFile)
                fo = FileOutputStream(newFile)
                outputChannel = fo.channel
                if (i != count) {
                    inputChannel.transferTo(i * fileSize, fileSize, outputChannel)
                } else {
                    // The last part holds whatever is left of the file
                    inputChannel.transferTo(i * fileSize, file.length() - (count * fileSize), outputChannel)
                }
            } catch (e: IOException) {
                // Closes the input stream before rethrowing; the finally block still closes this
                // part's output.
                e.printStackTrace()
                fi.close()
                throw e
            } finally {
                if (fo != null) {
                    fo.close()
                }
                outputChannel?.close()
            }
        }
        fi.close()
        inputChannel.close()
        return result
    }
}
