/*
 * Calls getApplicationContext on the given context and discards the returned value.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;

class ApplicationContextHelper {
    static void touchApplicationContext(Context context) {
        context.getApplicationContext();
    }
}
