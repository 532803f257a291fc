package com.allero.basework.bean

/**
 * The server's reply envelope: a status code, a message and the data.
 */
class PayLoad<T>(var code: Int = 0, var msg: String? = null, var data: T? = null)
