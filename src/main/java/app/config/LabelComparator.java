/*
 * Orders AppInfo objects by their label using the default-locale Collator, so ordering follows
 * language rules instead of raw character codes.
 */
package app.config;

import app.appfilter.AppInfo;

import java.text.Collator;
import java.util.Comparator;

public final class LabelComparator implements Comparator {
    /**
     * Set to 0 in the only constructor and final, so it never changes.
     */
    public final int sortMode;
    public final Collator collator;

    public LabelComparator() {
        sortMode = 0;
        collator = Collator.getInstance();
    }

    @Override
    public final int compare(Object object0, Object object1) {
        // All four nested branches make the same collator comparison, so the result never depends
        // on sortMode. Arguments that are not AppInfo throw ClassCastException.
        switch (this.sortMode) {
            default:
                AppInfo appInfo0 = (AppInfo) object0;
                AppInfo appInfo1 = (AppInfo) object1;
                switch (this.sortMode) {
                    default:
                        return this.collator.compare(appInfo0.label, appInfo1.label);
                    case 0:
                        return this.collator.compare(appInfo0.label, appInfo1.label);
                }
            case 0:
                AppInfo appInfo2 = (AppInfo) object0;
                AppInfo appInfo3 = (AppInfo) object1;
                switch (this.sortMode) {
                    default:
                        return this.collator.compare(appInfo2.label, appInfo3.label);
                    case 0:
                        return this.collator.compare(appInfo2.label, appInfo3.label);
                }
        }
    }
}
