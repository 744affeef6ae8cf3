/*
 * Checks that sorting AppInfo records with LabelComparator orders them by label regardless of
 * letter case, using records that carry nothing but a label.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import app.appfilter.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LabelComparatorTest {
    private static AppInfo app(String label) {
        AppInfo info = new AppInfo();
        info.label = label;
        return info;
    }

    @Test
    public void appListIsOrderedByLabelIgnoringCase() {
        // The mixed case matters: by plain character codes "Browser" and "Zoom" would come before
        // "alarm" and "camera", so only a case-blind order gives the expected list.
        List<AppInfo> apps = new ArrayList<>(Arrays.asList(app("camera"), app("Browser"), app("Zoom"), app("alarm")));
        Collections.sort(apps, new LabelComparator());
        List<String> labels = new ArrayList<>();
        for (AppInfo info : apps) {
            labels.add(info.label);
        }
        assertEquals(Arrays.asList("alarm", "Browser", "camera", "Zoom"), labels);
    }
}
