/*
 * Base for decorators that wrap a Decoratable element. Every lifecycle, draw and touch hook is an
 * empty default, and onTouch returns false so unhandled events pass on. Operation lets a decorator
 * report changes or ask for removal.
 */
package com.tortaza.drawingboard.element.decorator;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class BaseDecorator {
    private final Decoratable decoratable;

    public BaseDecorator(Decoratable decoratable){
        this.decoratable = decoratable;
    }

    public void onDetach(){

    }

    public void draw(Canvas canvas){

    }

    public boolean onTouch(MotionEvent event, Operation operation){

        return false;
    }


    public void onDestroy(){

    }

    public interface Operation {
        void onChange();
        void remove();
    }


}
