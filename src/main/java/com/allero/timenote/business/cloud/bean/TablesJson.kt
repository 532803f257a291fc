/*
 * Pairs a table name with its rows; the companion holds six table-name strings.
 */
package com.allero.timenote.business.cloud.bean

data class TablesJson<T>(var name: String, var data: List<T>) {

    companion object {
        const val note = "note"
        const val caps = "caps"
        const val category = "category"
        const val tags = "tags"
        const val cards = "cards"
        const val template = "template"


    }
}
