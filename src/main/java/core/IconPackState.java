package core;

/**
 * The icon pack in use: whether a pack is applied and the package it is read from.
 */
public final class IconPackState {
    public static boolean enabled;
    public static String packageName;
}
