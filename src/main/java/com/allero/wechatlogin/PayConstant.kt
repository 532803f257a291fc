/*
 * String keys for the payment fields: signature, merchant id, prepay order id, nonce, timestamp
 * and app id.
 */
package com.allero.wechatlogin

object PayConstant {
    // 签名
    const val sign = "sign"
    // 商户号
    const val partnerId = "partnerId"
    // 预支付订单号
    const val prepayId = "prepayId"
    // 随机字符串
    const val nonceStr = "nonceStr"
    // 时间戳
    const val timeStamp = "timeStamp"

    const val appId = "appId"
}
