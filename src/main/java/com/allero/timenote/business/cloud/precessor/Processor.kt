/*
 * A single step that reads from and writes to a shared Chain.
 */
package com.allero.timenote.business.cloud.precessor

interface Processor {

    suspend fun process(chain: Chain)
}
