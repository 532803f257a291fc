package com.allero.basework.util

/**
 * 更通用的网络类型定义
 */
enum class NetworkType {
    /**
     * 断网
     */
    NOT_CONNECT,
    /**
     * 数据流量
     */
    DATA,
    /**
     * WiFi 网络
     */
    WIFI,
    /**
     * 蓝牙网络
     */
    BLUETOOTH,
    /**
     * 以太网
     */
    ETHERNET;
}
