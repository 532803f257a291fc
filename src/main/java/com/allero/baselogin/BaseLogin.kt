/*
 * Defines callback-based login operations (init, verify, login, pay), each taking a mutable
 * parameter map and reporting through success or failed lambdas.
 */
package com.allero.baselogin

import android.content.Context

interface BaseLogin {


    /**
     * 初始化
     */
    fun init(context: Context,
             params: MutableMap<String, Any>,
             success: () -> Unit,
             failed: (resultCode: Int, errCode: Int) -> Unit)


    /**
     * The default body is empty, so an implementer that doesn't override it never calls either
     * callback; its failure code is a String, unlike init's Int.
     */
    fun verify(params: MutableMap<String, Any>,
               success: () -> Unit,
               failed: (resultCode: Int, errCode: String) -> Unit) {

    }

    /**
     * 登录
     */
    fun login(params: MutableMap<String, Any>,
              success: (Map<String, Any>) -> Unit,
              failed: (resultCode: Int, errCode: String) -> Unit)


    fun pay(params: MutableMap<String, Any>,
              success: (Map<String, Any>) -> Unit,
              failed: (resultCode: Int, errCode: String) -> Unit)


}
