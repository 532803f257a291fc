/*
 * Creates a BaseLogin by reflection; the class needs a public no-argument constructor.
 */
package com.allero.baselogin

object LoginFactory {

    public fun create(className: String): BaseLogin {
        return Class.forName(className).newInstance() as BaseLogin
    }

}
