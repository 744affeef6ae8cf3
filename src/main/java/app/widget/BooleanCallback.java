package app.widget;

/**
 * Reports whether an operation succeeded.
 */
public interface BooleanCallback
{
    void onResult(boolean success);
}
