package com.alvaria.advancedlauncher.utils;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.config.RsaUtils;

import com.alvaria.advancedlauncher.LauncherHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The badge count that the notification listener keeps for each app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeCountTest {
    /**
     * Same package on every call; notifications differ only by id and post time.
     */
    private static StatusBarNotification post(int id, long time) {
        return new StatusBarNotification("com.example.chat", "com.example.chat", id, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, time);
    }

    /** An updated notification still counts once, and dismissing one of two leaves the other. */
    @Test
    public void countFollowsTheNotificationsShown() {
        LauncherHost.pages();
        NLService service = Robolectric.buildService(NLService.class).create().get();
        service.onNotificationPosted(post(1, 1000));
        // The app updates its notification, which the system posts again with a new time.
        service.onNotificationPosted(post(1, 2000));
        // Posting id 1 again replaces it, so it still counts once.
        assertEquals(1, RsaUtils.badgeCounts.get("com.example.chat"));
        service.onNotificationPosted(post(2, 3000));
        assertEquals(2, RsaUtils.badgeCounts.get("com.example.chat"));
        // Removal matches by id, not time: removing id 1 leaves id 2.
        service.onNotificationRemoved(post(1, 2000));
        assertEquals(1, RsaUtils.badgeCounts.get("com.example.chat"));
    }
}
