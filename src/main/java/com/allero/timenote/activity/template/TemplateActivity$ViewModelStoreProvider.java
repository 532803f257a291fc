package com.allero.timenote.activity.template;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the TemplateViewModel lives as long as this
 * activity's store, across configuration changes.
 */
public final class TemplateActivity$ViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public TemplateActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
