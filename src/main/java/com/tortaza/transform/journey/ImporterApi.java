package com.tortaza.transform.journey;

import java.util.List;

/**
 * Imports the notes of another app: S is one note of that app, T the note it becomes here.
 */
public interface ImporterApi<T, S> {

    T convert(S source);

    List<T> importFrom(String localPath);
}
