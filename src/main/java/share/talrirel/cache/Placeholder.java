/*
 * Empty final class that declares no fields, constructors or methods.
 */
package share.talrirel.cache;

public final class Placeholder {
}
