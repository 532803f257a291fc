/*
 * Common shape of every backup table: a name, its rows, and its own JSON form.
 */
package com.allero.timenote.entity;

import java.util.List;

public interface TablesJson<T> {
    String getName();

    List<T> getData();

    String toJson();
}
