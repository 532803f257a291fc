/*
 * Checked exception type that adds no fields, constructors or behavior.
 */
package app.res.model;

public class FontException extends Exception {
}
