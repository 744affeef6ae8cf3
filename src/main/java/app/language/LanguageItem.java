package app.language;

/**
 * One row of the language list: the name shown and the locale code stored in the preferences.
 */
public final class LanguageItem {
    public final String name;
    /**
     * code is the value that is stored; name is only shown.
     */
    public final String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
