/*
 * Supplies the activity's ViewModelStore as a Kotlin Function0 for TemplateActivity's
 * ViewModelLazy, so the view model is kept in that store and outlives the activity's recreation.
 */
package com.allero.timenote.activity.template;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateActivityViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public TemplateActivityViewModelStoreProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
