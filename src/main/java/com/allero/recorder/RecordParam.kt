/*
 * Carries an output file path and a format number for a recorder.
 */
package com.allero.recorder

data class RecordParam(val outputPath: String, val outputFormat: Int)
