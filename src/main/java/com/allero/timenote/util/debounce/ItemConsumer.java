/*
 * Callback that receives the one item a Debouncer lets through.
 */
package com.allero.timenote.util.debounce;

public interface ItemConsumer<T> {
    void accept( T param );
}
