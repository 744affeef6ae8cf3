package app.widget;

/**
 * A view whose animation is switched on and off (the launcher's animation setting).
 */
public interface BooleanCallback
{
    void setAnimating(boolean active);
}
