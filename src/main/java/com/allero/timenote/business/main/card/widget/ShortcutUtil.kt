/*
 * Helpers for the MIUI card widget. One asks a MIUI content provider whether a widget detail page
 * is supported. The other broadcasts a chosen card to every placed MIUICardWidgetProvider
 * instance.
 */
package com.allero.timenote.business.main.card.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.allero.repository.entity.Card

class ShortcutUtil {

    fun isMiuiWidgetDetailPageSupported(context: Context): Boolean {
        val uri = Uri.parse("content://com.miui.personalassistant.widget.external")
        try {
            val resolver = context.getContentResolver()
            // Invokes a provider method by name. A null Bundle or any thrown exception, such as a
            // missing provider, ends in false.
            val result = resolver.call(uri, "isMiuiWidgetDetailPageSupported", null, null)
            if (result != null) {
                return result.getBoolean("isMiuiWidgetDetailPageSupported")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false

    }


    fun updateCardWidget(context: Context, card: Card) {
        // Sends an explicit intent to MIUICardWidgetProvider that carries the card under
        // CARD_INFO, with ACTION_UPDATE_CARD as its action.
        val updateIntent = Intent(context, MIUICardWidgetProvider::class.java)
        updateIntent.putExtra(SelectCardPref.CARD_INFO, card)
        updateIntent.action = CardWidgetProvider.ACTION_UPDATE_CARD
        updateWidgetInternal(updateIntent, context, MIUICardWidgetProvider::class.java)
    }


    private fun updateWidgetInternal(updateIntent: Intent, context: Context, clazz: Class<*>) {
        val widgetManager = AppWidgetManager.getInstance(context)
        //先获取到现有的所有widget
        val ids = widgetManager.getAppWidgetIds(ComponentName(context, clazz))
        // The ids let the receiver know which widget instances to refresh. When none are placed,
        // the array is empty.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(updateIntent);
    }

}
