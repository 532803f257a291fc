/*
 * getValue never returns; throw null raises a NullPointerException on every call.
 */
package app.res.model;

public class ConverterFactory {
    public String getValue() {
        throw null;
    }
}
