/*
 * A step that reads and updates the shared BaiduChain in place.
 */
package com.allero.cloud.assets2.baidu.processor

interface BaiduProcessorApi {
    suspend fun process(baiduChain: BaiduChain)
}
