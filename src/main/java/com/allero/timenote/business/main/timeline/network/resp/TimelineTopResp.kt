package com.allero.timenote.business.main.timeline.network.resp

/**
 * 时间线顶部图片Resp
 */
data class TimelineTopResp(
    val pics: List<String>,
    val text: List<String>
)
