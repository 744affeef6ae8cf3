/*
 * Interface exposing two boolean states: whether the implementer is active and whether it is
 * locked.
 */
package app.config;

public interface ToggleState {
    boolean isActive();

    boolean isLocked();
}
