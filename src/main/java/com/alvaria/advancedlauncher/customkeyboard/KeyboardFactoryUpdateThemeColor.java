package com.alvaria.advancedlauncher.customkeyboard;

/**
 * Pushes a theme color into the static color of one keyboard style class.
 */
public class KeyboardFactoryUpdateThemeColor {
    /**
     * Only types 1 to 30 are handled; for 31 to 51 and anything out of range the call does
     * nothing, so those styles keep their previous color.
     */
    public static void updateKeyboard(int keyboardType, String color){
        switch (keyboardType){
            case 1:
                // The color is stored statically, so it applies to every instance of that style,
                // existing and future, at their next draw.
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
        }
    }
}
