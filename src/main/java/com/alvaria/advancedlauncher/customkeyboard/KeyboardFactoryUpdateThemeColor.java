/*
 * Routes a new theme color to one keyboard class by type number: the switch calls the static
 * setColor of CustomKeyboardN for N from 1 to 51, passing the color string unchanged. Because
 * setColor is called on the class rather than on an object, no drawable has to exist yet. The
 * numbering matches KeyboardFactory.getKeyboard, so a type number should map to the same class in
 * both.
 */
package com.alvaria.advancedlauncher.customkeyboard;

/**
 * Has no state; its only member is the static updateKeyboard.
 */
public class KeyboardFactoryUpdateThemeColor {
    /**
     * Types 1 to 51 are handled; for anything out of range the call does nothing.
     */
    public static void updateKeyboard(int keyboardType, String color){
        // The color string is not checked here; it goes to setColor as given. There is no default
        // branch, so updateKeyboard(0, c) changes nothing, while getKeyboard(0) returns a
        // CustomKeyboard1 whose color is left as it was.
        switch (keyboardType){
            // Every case ends in break; without it, control would fall through, and type 50, for
            // example, would also set CustomKeyboard51's color.
            case 1:
                // Only the class for this one type changes, so updateKeyboard(1, c) leaves
                // CustomKeyboard2 to CustomKeyboard51 with the colors they already had.
                CustomKeyboard1.setColor(color);
                break;
            case 2:
                CustomKeyboard2.setColor(color);
                break;
            case 3:
                CustomKeyboard3.setColor(color);
                break;
            case 4:
                CustomKeyboard4.setColor(color);
                break;
            case 5:
                CustomKeyboard5.setColor(color);
                break;
            case 6:
                CustomKeyboard6.setColor(color);
                break;
            case 7:
                CustomKeyboard7.setColor(color);
                break;
            case 8:
                CustomKeyboard8.setColor(color);
                break;
            case 9:
                CustomKeyboard9.setColor(color);
                break;
            case 10:
                CustomKeyboard10.setColor(color);
                break;
            case 11:
                CustomKeyboard11.setColor(color);
                break;
            case 12:
                CustomKeyboard12.setColor(color);
                break;
            case 13:
                CustomKeyboard13.setColor(color);
                break;
            case 14:
                CustomKeyboard14.setColor(color);
                break;
            case 15:
                CustomKeyboard15.setColor(color);
                break;
            case 16:
                CustomKeyboard16.setColor(color);
                break;
            case 17:
                CustomKeyboard17.setColor(color);
                break;
            case 18:
                CustomKeyboard18.setColor(color);
                break;
            case 19:
                CustomKeyboard19.setColor(color);
                break;
            case 20:
                CustomKeyboard20.setColor(color);
                break;
            case 21:
                CustomKeyboard21.setColor(color);
                break;
            case 22:
                CustomKeyboard22.setColor(color);
                break;
            case 23:
                CustomKeyboard23.setColor(color);
                break;
            case 24:
                CustomKeyboard24.setColor(color);
                break;
            case 25:
                CustomKeyboard25.setColor(color);
                break;
            case 26:
                CustomKeyboard26.setColor(color);
                break;
            case 27:
                CustomKeyboard27.setColor(color);
                break;
            case 28:
                CustomKeyboard28.setColor(color);
                break;
            case 29:
                CustomKeyboard29.setColor(color);
                break;
            case 30:
                CustomKeyboard30.setColor(color);
                break;
            case 31:
                CustomKeyboard31.setColor(color);
                break;
            case 32:
                CustomKeyboard32.setColor(color);
                break;
            case 33:
                CustomKeyboard33.setColor(color);
                break;
            case 34:
                CustomKeyboard34.setColor(color);
                break;
            case 35:
                CustomKeyboard35.setColor(color);
                break;
            case 36:
                CustomKeyboard36.setColor(color);
                break;
            case 37:
                CustomKeyboard37.setColor(color);
                break;
            case 38:
                CustomKeyboard38.setColor(color);
                break;
            case 39:
                CustomKeyboard39.setColor(color);
                break;
            case 40:
                CustomKeyboard40.setColor(color);
                break;
            case 41:
                CustomKeyboard41.setColor(color);
                break;
            case 42:
                CustomKeyboard42.setColor(color);
                break;
            case 43:
                CustomKeyboard43.setColor(color);
                break;
            case 44:
                CustomKeyboard44.setColor(color);
                break;
            case 45:
                CustomKeyboard45.setColor(color);
                break;
            case 46:
                CustomKeyboard46.setColor(color);
                break;
            case 47:
                CustomKeyboard47.setColor(color);
                break;
            case 48:
                CustomKeyboard48.setColor(color);
                break;
            case 49:
                CustomKeyboard49.setColor(color);
                break;
            case 50:
                CustomKeyboard50.setColor(color);
                break;
            // 51 is the last case; a new type needs a case here as well as in getKeyboard, or its
            // color updates do nothing.
            case 51:
                CustomKeyboard51.setColor(color);
                break;
        }
    }
}
