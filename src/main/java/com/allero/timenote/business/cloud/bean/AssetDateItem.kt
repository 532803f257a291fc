/*
 * Holds one Long time value, with no other state or behavior.
 */
package com.allero.timenote.business.cloud.bean

class AssetDateItem(val time: Long)
