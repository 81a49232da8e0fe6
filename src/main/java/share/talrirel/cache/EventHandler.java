/*
 * Implementers supply only getKey, the string by which handlers are told apart.
 */
package share.talrirel.cache;

/**
 * Handles one kind of AppEvent; handlers are told apart by their key.
 */
public interface EventHandler {
    String getKey();
}
