/*
 * Builds ChangeBounds transitions that animate a view's bounds. The enter transition accelerates
 * and then decelerates, the return transition only decelerates, and both run for the same fixed
 * duration.
 */
package com.allero.timenote.animation

import android.transition.ChangeBounds
import android.transition.Transition
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

object TransitionUtil {

    fun enterTransition(): Transition {
        val changeBounds = ChangeBounds()
        changeBounds.interpolator = AccelerateDecelerateInterpolator()
        changeBounds.duration = duration
        return changeBounds
    }

    fun returnTransition(): Transition {
        val changeBounds = ChangeBounds()
        changeBounds.interpolator = DecelerateInterpolator()
        changeBounds.duration = duration
        return changeBounds
    }

    /**
     * Given in milliseconds. Each call above creates a new ChangeBounds with this duration.
     */
    private const val duration: Long = 400L
}
