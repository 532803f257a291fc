/*
 * Holds one cover choice: a bundled resource id (internal) or a file path (localPath).
 */
package com.allero.timenote.business.main.card.adapter

data class CardCover(var coverType: Int, var internal: Int = -1, var localPath: String = "")
