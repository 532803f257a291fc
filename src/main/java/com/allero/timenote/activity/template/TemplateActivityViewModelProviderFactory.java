/*
 * Lazily supplies the activity's default ViewModelProvider.Factory as a Kotlin Function0 for the
 * ViewModelLazy that TemplateActivity builds, so the factory is read only when the ViewModel is
 * first requested.
 */
package com.allero.timenote.activity.template;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateActivityViewModelProviderFactory extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public TemplateActivityViewModelProviderFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
