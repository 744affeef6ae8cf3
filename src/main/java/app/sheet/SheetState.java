/*
 * Names the states a sheet can take, including mid-drag.
 */
package app.sheet;

public enum SheetState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}
