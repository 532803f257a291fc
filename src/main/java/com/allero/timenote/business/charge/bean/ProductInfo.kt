package com.allero.timenote.business.charge.bean

/**
 * A VIP product as the server lists it: vipType is the level it grants, time its length in
 * milliseconds, offPrice the former price (0 when there is none).
 */
class ProductInfo {
    var id: Long = 0
    var name: String? = null
    var price: Float = 0f
    var offPrice: Int = 0
    var vipType: Int = 0
    var time: Long = 0
}
