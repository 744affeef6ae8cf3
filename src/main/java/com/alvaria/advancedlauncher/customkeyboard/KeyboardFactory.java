/*
 * Turns a numeric keyboard type into a freshly built drawable: each call constructs a new
 * CustomKeyboardN for a type N from 1 to 51, always passing true, and any other number yields a
 * new CustomKeyboard1. Nothing is cached, so two calls with the same type return separate objects.
 * KeyboardFactoryUpdateThemeColor uses the same numbering to reach each class's static setColor,
 * so the two switches must stay in step.
 */
package com.alvaria.advancedlauncher.customkeyboard;

import android.graphics.drawable.Drawable;

/**
 * Holds no state; its only member is the static getKeyboard.
 */
public class KeyboardFactory {
    /**
     * Callers can pass any int without a range check, since out-of-range values still return a
     * drawable rather than null; for example, getKeyboard(0) and getKeyboard(52) both give a
     * CustomKeyboard1.
     */
    public static Drawable getKeyboard(int keyboardType){
        // Each case returns directly, so no break is needed and no case falls through into the
        // next; a new type needs its own case here and a matching case in updateKeyboard.
        switch (keyboardType){
            case 1:
                return new CustomKeyboard1(true);
            case 2:
                return new CustomKeyboard2(true);
            case 3:
                return new CustomKeyboard3(true);
            case 4:
                return new CustomKeyboard4(true);
            case 5:
                return new CustomKeyboard5(true);
            case 6:
                return new CustomKeyboard6(true);
            case 7:
                return new CustomKeyboard7(true);
            case 8:
                return new CustomKeyboard8(true);
            case 9:
                return new CustomKeyboard9(true);
            case 10:
                return new CustomKeyboard10(true);
            case 11:
                return new CustomKeyboard11(true);
            case 12:
                return new CustomKeyboard12(true);
            case 13:
                return new CustomKeyboard13(true);
            case 14:
                return new CustomKeyboard14(true);
            case 15:
                return new CustomKeyboard15(true);
            case 16:
                return new CustomKeyboard16(true);
            case 17:
                return new CustomKeyboard17(true);
            case 18:
                return new CustomKeyboard18(true);
            case 19:
                return new CustomKeyboard19(true);
            case 20:
                return new CustomKeyboard20(true);
            case 21:
                return new CustomKeyboard21(true);
            case 22:
                return new CustomKeyboard22(true);
            case 23:
                return new CustomKeyboard23(true);
            case 24:
                return new CustomKeyboard24(true);
            case 25:
                return new CustomKeyboard25(true);
            case 26:
                return new CustomKeyboard26(true);
            case 27:
                return new CustomKeyboard27(true);
            case 28:
                return new CustomKeyboard28(true);
            case 29:
                return new CustomKeyboard29(true);
            case 30:
                return new CustomKeyboard30(true);
            case 31:
                return new CustomKeyboard31(true);
            case 32:
                return new CustomKeyboard32(true);
            case 33:
                return new CustomKeyboard33(true);
            case 34:
                return new CustomKeyboard34(true);
            case 35:
                return new CustomKeyboard35(true);
            case 36:
                return new CustomKeyboard36(true);
            case 37:
                return new CustomKeyboard37(true);
            case 38:
                return new CustomKeyboard38(true);
            case 39:
                return new CustomKeyboard39(true);
            case 40:
                return new CustomKeyboard40(true);
            case 41:
                return new CustomKeyboard41(true);
            case 42:
                return new CustomKeyboard42(true);
            case 43:
                return new CustomKeyboard43(true);
            case 44:
                return new CustomKeyboard44(true);
            case 45:
                return new CustomKeyboard45(true);
            case 46:
                return new CustomKeyboard46(true);
            case 47:
                return new CustomKeyboard47(true);
            case 48:
                return new CustomKeyboard48(true);
            case 49:
                return new CustomKeyboard49(true);
            case 50:
                return new CustomKeyboard50(true);
            case 51:
                return new CustomKeyboard51(true);
        }
        // Reached only when no case matched, which makes type 1 the default; a color set through
        // updateKeyboard with that same unmatched number does not change CustomKeyboard1.
        return new CustomKeyboard1(true);
    }
}
