/*
 * Writes the bitmap as a full-quality JPEG, replacing the file, and returns whether that
 * succeeded.
 */
package com.allero.timenote.ext

import android.graphics.Bitmap

import java.io.FileOutputStream

fun Bitmap.save(path: String): Boolean {
  var saveOk = false
  try {
    val out = FileOutputStream(path, false);
    saveOk = out.use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return saveOk
}
