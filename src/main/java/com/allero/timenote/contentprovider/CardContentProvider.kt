/*
 * Serves stored cards to other processes through a read-only content provider. onCreate registers
 * three URI paths and initializes the note repository. query matches the incoming URI and blocks
 * on the first value of a card flow. It returns a one-row cursor whose data column holds that
 * result as JSON. insert returns null, and delete and update report zero rows.
 */
package com.allero.timenote.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.allero.repository.NoteRepositoryManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class CardContentProvider  : ContentProvider(){


    /**
     * Maps each registered path under AUTHORITY to one of the three match codes. An unmatched URI
     * gives NO_MATCH, for which query returns no cursor.
     */
    private val sUriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    companion object {
        const val TAG = "CardContentProvider"
        const val AUTHORITY = "com.allero.cardprovider"
        const val SINGLE_WIDGET_PATH = "single_widget"
        const val ALL_WIDGET_PATH = "all_widget"
        const val DEFAULT_WIDGET_PATH = "default_widget"
        const val GET_WIDGET_CARD = 1
        const val GET_ALL_CARD = 2
        const val DEFAULT_WIDGET_CARD = 3

    }

    override fun onCreate(): Boolean {
        sUriMatcher.addURI(AUTHORITY, SINGLE_WIDGET_PATH,GET_WIDGET_CARD)
        sUriMatcher.addURI(AUTHORITY, ALL_WIDGET_PATH,GET_ALL_CARD)
        sUriMatcher.addURI(AUTHORITY, DEFAULT_WIDGET_PATH,DEFAULT_WIDGET_CARD)


        // Initializes the repository that every query branch reads through cardRepo.
        NoteRepositoryManager.initRepo(context!!)

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val match_code = sUriMatcher.match(uri)
        Log.d(TAG, "match_code = $match_code")
        Log.d(TAG, "selectionArgs = $selectionArgs")
        // Stays null, so the caller gets no cursor, when the URI does not match, the id is absent
        // or no data is found.
        var  matrixCursor: MatrixCursor ?=null
        when(match_code) {
            GET_WIDGET_CARD-> runBlocking {
                    // Only the first selection argument is used, parsed as the card id. For
                    // example, selectionArgs = ["42"] queries card 42, while a non-numeric value
                    // throws NumberFormatException.
                    val cardId = selectionArgs?.get(0)?.toLong()
                    cardId?.let {
                        val cardFlow = NoteRepositoryManager.cardRepo.query(it)
                        val first = cardFlow.firstOrNull()
                        first?.apply {

                            matrixCursor = MatrixCursor(arrayOf("_id", "data")).apply {
                                addRow(arrayOf(1, Gson().toJson(first)))
                            }
                        }
                    }
            }
            // Serializes the whole first emitted list as one JSON array in a single row. An empty
            // list leaves the cursor null.
            GET_ALL_CARD -> runBlocking {
                val cardFlow = NoteRepositoryManager.cardRepo.getAll()
                val first = cardFlow.firstOrNull()
                first?.apply {
                    Log.d(TAG, "GET_ALL_CARD  first = $this")
                    if(this.isNullOrEmpty()) return@runBlocking
                    matrixCursor = MatrixCursor(arrayOf("_id", "data")).apply {
                        addRow(arrayOf(1, Gson().toJson(first)))
                    }
                }
            }
            // Works like GET_ALL_CARD but serializes only the first card of the list, so the row
            // holds a single object.
            DEFAULT_WIDGET_CARD-> runBlocking {
                val cardFlow = NoteRepositoryManager.cardRepo.getAll()
                val first = cardFlow.firstOrNull()
                first?.apply {
                    if(this.isNullOrEmpty()) return@runBlocking
                    matrixCursor = MatrixCursor(arrayOf("_id", "data")).apply {
                        addRow(arrayOf(1, Gson().toJson(first[0])))
                    }
                }
            }
        }

        return matrixCursor
    }

    override fun getType(uri: Uri): String? {
        return ""
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
       return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
       return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
      return 0
    }

}
