/*
 * Persists the chosen widget card through SpUtil in one preferences file, storing both its id and
 * the whole card as Gson JSON. Each write uses isCommit = true. getCardId yields -1 when nothing
 * is stored, and getCard yields null when the JSON is empty.
 */
package com.allero.timenote.business.main.card.widget

import android.text.TextUtils

import com.google.gson.Gson
import com.allero.basework.util.SpUtil
import com.allero.repository.entity.Card

object SelectCardPref {
    private const val CARD_SP_NAME = "card_sp_name"
    const val CARD_INFO = "card_info"
    const val CARD_ID = "cardId"


    fun getCardId(): Long {
        return SpUtil.getValue(CARD_SP_NAME, CARD_ID, -1L)
    }

    fun setCardId(cardId: Long) {
        SpUtil.setValue(CARD_SP_NAME, CARD_ID, cardId, isCommit = true)
    }


    fun saveCard(card: Card) {
        SpUtil.setValue(CARD_SP_NAME, CARD_INFO, Gson().toJson(card), isCommit = true)
    }

    fun getCard(): Card? {
        val json = SpUtil.getValue(CARD_SP_NAME, CARD_INFO, "")
        if (TextUtils.isEmpty(json)) return null
        return Gson().fromJson(json, Card::class.java)
    }

}
