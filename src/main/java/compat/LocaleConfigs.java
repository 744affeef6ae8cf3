/*
 * Static helpers that move locale lists between Configuration objects, the platform default list
 * and LocaleTagList. Conversions to and from LocaleTagList pass through language-tag strings such
 * as en-US,fr-FR.
 */
package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import locales.LocaleTagList;

public abstract class LocaleConfigs {
    public static void copyLocales(final Configuration config, final Configuration diffConfig,
                            final Configuration newConfig) {
        final var a = config.getLocales();
        final var b = diffConfig.getLocales();
        // newConfig receives diffConfig's list and its legacy locale field only when the w_2.w
        // check on the two lists returns false. Otherwise newConfig is left unchanged.
        if (!com.google.android.material.datepicker.w_2.w(b, a)) {
            newConfig.setLocales(b);
            newConfig.locale = diffConfig.locale;
        }
    }

    public static LocaleTagList getLocales(final Configuration configuration) {
        return LocaleTagList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(final LocaleTagList localeList) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.locales.toLanguageTags()));
    }

    public static void setConfigLocales(final Configuration configuration,
                                        final LocaleTagList localeList) {
        configuration.setLocales(LocaleList.forLanguageTags(localeList.locales.toLanguageTags()));
    }
}
