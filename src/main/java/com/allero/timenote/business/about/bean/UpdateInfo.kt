/*
 * Serializable update description, so it can travel in a fragment's argument bundle.
 */
package com.allero.timenote.business.about.bean

import java.io.Serializable

data class UpdateInfo(var version: Int, var url: String, var desc: String) : Serializable
