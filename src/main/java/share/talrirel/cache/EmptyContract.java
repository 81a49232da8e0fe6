/*
 * Marker interface declaring no methods, so implementing it adds no behavior.
 */
package share.talrirel.cache;

public interface EmptyContract {
}
