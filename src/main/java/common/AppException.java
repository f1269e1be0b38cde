/*
 * Abstract checked exception with no members, serving as a common supertype for subclasses.
 */
package common;

public abstract class AppException extends Exception {
}
