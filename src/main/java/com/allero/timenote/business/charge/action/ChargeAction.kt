/*
 * Charge requests: fetch the product list, or pay for a chosen product.
 */
package com.allero.timenote.business.charge.action

import com.allero.timenote.business.charge.bean.ProductInfo

sealed class ChargeAction {

    object GetProductsAction : ChargeAction()

    data class PayAction(var product : ProductInfo) : ChargeAction()

}
