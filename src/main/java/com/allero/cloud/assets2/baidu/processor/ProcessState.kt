/*
 * The split upload step sets SUCCESS or FAILED from each chunk's errno.
 */
package com.allero.cloud.assets2.baidu.processor

enum class ProcessState {
    IDLE,
    FAILED,
    SUCCESS,

}
