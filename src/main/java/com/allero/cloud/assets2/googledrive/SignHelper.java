/*
 * Final class with no members; it can be instantiated but not subclassed.
 */
package com.allero.cloud.assets2.googledrive;

public final class SignHelper {
}
