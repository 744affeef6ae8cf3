/*
 * Maps each gesture that SwipeTouchListener reports to a fixed code passed to
 * Launcher.handleGesture: single tap 1, long press 2, double tap 3, swipe down 4 and swipe up 5.
 * Mode 0 casts target to Launcher directly. Any other mode casts it to HomePagerAdapter and uses
 * its host.
 */
package app.launcher.handlers;

import com.alvaria.advancedlauncher.Launcher;

import app.config.SwipeTouchListener;

/**
 * Forwards swipe/tap/long-press/double-tap gestures to the launcher's
 * {@code handleGesture(mode)}. In mode 0 the target is the launcher itself;
 * otherwise it is a {@link HomePagerAdapter} whose host launcher is used.
 */
public final class LauncherStateAction extends SwipeTouchListener {

    public final int mode;
    /**
     * Typed as Object so both kinds of target fit. A target of the wrong type for the mode throws
     * ClassCastException on the first gesture.
     */
    public final Object target;

    public LauncherStateAction(Object target, Launcher launcher, int mode) {
        // The launcher passed here goes only to the superclass; gestures are delivered through
        // target.
        super(launcher);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onSwipeUp() {
        switch (mode) {
            case 0: ((Launcher) target).handleGesture(5); break;
            default: ((Launcher) ((HomePagerAdapter) target).host).handleGesture(5); break;
        }
    }

    @Override
    public void onSingleTap() {
        switch (mode) {
            case 0: ((Launcher) target).handleGesture(1); break;
            default: ((Launcher) ((HomePagerAdapter) target).host).handleGesture(1); break;
        }
    }

    @Override
    public void onSwipeDown() {
        switch (mode) {
            case 0: ((Launcher) target).handleGesture(4); break;
            default: ((Launcher) ((HomePagerAdapter) target).host).handleGesture(4); break;
        }
    }

    @Override
    public void onLongPress() {
        switch (mode) {
            case 0: ((Launcher) target).handleGesture(2); break;
            default: ((Launcher) ((HomePagerAdapter) target).host).handleGesture(2); break;
        }
    }

    @Override
    public void onDoubleTap() {
        switch (mode) {
            case 0: ((Launcher) target).handleGesture(3); break;
            default: ((Launcher) ((HomePagerAdapter) target).host).handleGesture(3); break;
        }
    }
}
