/*
 * Template with a title and content; Gson's Expose on id turns off both its serialization and
 * deserialization.
 */
package com.allero.timenote.model

import com.google.gson.annotations.Expose

data class NodeTemplate(
    var title: String = "",
    var content: String = "",
    @Expose(serialize = false, deserialize = false)
    var id: Long = 0
)
