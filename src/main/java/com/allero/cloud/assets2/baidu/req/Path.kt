package com.allero.cloud.assets2.baidu.req

/**
 * One entry of a Baidu Pan filelist: the file's full path on the pan.
 */
class Path(val path: String)
