/*
 * Adds a step that attaches the drawable element to an Android Context.
 */
package com.tortaza.drawingboard.element.decorator;

import android.content.Context;

import com.tortaza.drawingboard.core.Drawable2;

public interface Attachable extends Drawable2 {
    // 附加
    void attach(Context context);
}
