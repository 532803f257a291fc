/*
 * Reads widget cards from the card content provider under three paths: one card by id, the full
 * list, and the default card. Each query takes the JSON in the "data" column of the first row and
 * parses it with Gson. A query returns null when the provider gives no cursor or no rows. The
 * cursor is closed in finally whenever one was obtained.
 */
package com.allero.timenote.business.main.card.widget

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allero.repository.entity.Card

import java.lang.reflect.Type

import org.json.JSONException

class CursorUtil {

    companion object {
        const val TAG = "CursorUtil"
        const val GET_WIDGET_CARD = 1
    }


    /**
     * Looks up one card by id. The id is sent as the only selection argument with a null selection
     * string, so the provider decides how it is matched.
     */
    fun queryCurrentCard(context: Context, cardId: Long): Card? {
        val uri = Uri.parse("content://com.allero.cardprovider/single_widget")
        val cursor = context.contentResolver.query(uri, null, null, arrayOf(cardId.toString()), null)
        cursor?.apply {
            try {
                // Only the first row is read; its "data" column holds the card as JSON
                while (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndex("data")
                    val json = cursor.getString(column)
                    Log.d(TAG, "queryCurrentCard = $json")
                    val card = Gson().fromJson(json, Card::class.java)
                    // Returning from inside try still runs finally, so the cursor is closed before
                    // the caller gets the card.
                    return card
                }
            } catch (e: JSONException) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // Reached on a null cursor, an empty cursor or a caught JSONException.
        return null;
    }

    /**
     * Returns every widget card as a single JSON array, and SelectWidgetActivity uses it to fill
     * its picker.
     */
    fun queryCardList(context: Context): List<Card>? {
        val uri = Uri.parse("content://com.allero.cardprovider/all_widget")
        Log.d(TAG, "queryCardList")
        val cursor = context.contentResolver.query(uri, null, null, null, null);
        cursor?.apply {
            try {
                // Only the first row is read; its "data" column holds the card list as JSON
                while (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndex("data")
                    val json = cursor.getString(column)
                    Log.d(TAG, "queryCardList = $json")
                    // A TypeToken is needed because List<Card> loses its element type at runtime.
                    // A plain Class would give Gson no element type to build.
                    val type = object : TypeToken<List<Card>>() {}.type
                    val card:List<Card> = Gson().fromJson(json, type)
                    return card
                }
            } catch (e: JSONException) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Asks the default_widget path with no selection arguments and parses the first row the same
     * way as queryCurrentCard.
     */
    fun queryDefaultCard(context: Context): Card? {
        val uri = Uri.parse("content://com.allero.cardprovider/default_widget")
        val cardId = SelectCardPref.getCardId()

        val cursor = context.contentResolver.query(uri, null, null, null, null);
        cursor?.apply {
            try {
                // Only the first row is read; its "data" column holds the card as JSON
                while (cursor.moveToFirst()) {
                    val column = cursor.getColumnIndex("data")
                    val json = cursor.getString(column)
                    Log.d(TAG, "queryDefaultCard = $json")
                    val card = Gson().fromJson(json, Card::class.java)
                    return card
                }
            } catch (e: JSONException) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
