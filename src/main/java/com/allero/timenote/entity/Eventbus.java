/*
 * Groups event types; AssetsRefresh has no fields, so only its type carries meaning.
 */
package com.allero.timenote.entity;

public class Eventbus {
    public static class AssetsRefresh{

    }
}
