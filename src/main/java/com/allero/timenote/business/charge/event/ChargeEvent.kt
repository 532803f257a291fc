/*
 * Charge outcomes: products loaded, payment succeeded, or payment failed with an error code and
 * message.
 */
package com.allero.timenote.business.charge.event

import com.allero.timenote.business.charge.bean.ProductInfo

sealed class ChargeEvent {

    data class GetProductsEvent(var products: List<ProductInfo>) : ChargeEvent()

    object PaySuccessEvent : ChargeEvent()

    data class PayFailedEvent(var errorCode: Int, var errorMsg: String) : ChargeEvent()
}
