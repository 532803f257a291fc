package com.allero.timenote.activity.template;

import com.google.gson.reflect.TypeToken;

import com.allero.timenote.model.NodeTemplate;

import java.util.List;

// Gson type of the stored template list.
public final class TemplateListType extends TypeToken<List<? extends NodeTemplate>> {
    /**
     * Subclassing TypeToken keeps the generic list type readable by Gson at runtime.
     */
    TemplateListType() {
    }
}
