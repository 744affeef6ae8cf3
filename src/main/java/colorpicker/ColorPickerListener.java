package colorpicker;

/**
 * Receives the colour picked in the custom colour dialog (AnimationHolder), as an ARGB int.
 */
public interface ColorPickerListener {
    void onColorSelected(int color);
}
