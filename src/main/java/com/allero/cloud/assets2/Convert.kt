/*
 * Generic one-way mapping from a source of type S to a target of type T.
 */
package com.allero.cloud.assets2

interface Convert<S, T> {
    fun convert(source: S): T
}
