/*
 * Holds a mutable list of Long ids, which starts empty.
 */
package com.allero.cloud.assets2.baidu.req

import java.util.ArrayList

class GetFileFsids {
    var ids: ArrayList<Long> = ArrayList()

}
