/*
 * A final class with no members, so it neither holds state nor runs code.
 */
package app.criteo.listeners;

public final class CriteoListenerHelpers {
}
