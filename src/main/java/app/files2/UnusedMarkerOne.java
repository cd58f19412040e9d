/*
 * Abstract class with no members, so it serves only as a type.
 */
package app.files2;

public abstract class UnusedMarkerOne {
}
