/*
 * Export payload holding format version 4, the platform name and a list of tables.
 */
package com.allero.timenote.business.cloud.bean

/**
 * cloud导出文件
 */
class CloudPayLoad {
    var version = 4

    var platform = "android"
    var tables: MutableList<TablesJson<Any>> = ArrayList()
}
