/*
 * Tracks notifications for launcher badges: posted ones that are neither ongoing nor group
 * summaries are kept in notificationCounts under their status bar key, and removed ones are
 * dropped. After every change, updateBadgeCounts rebuilds the shared static RsaUtils.badgeCounts
 * from that map, and updateLauncherViews then redraws icons so they read the new counts. onCreate
 * must run first, since it creates both maps.
 */
package com.alvaria.advancedlauncher.utils;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.alvaria.advancedlauncher.Launcher;

import app.allapps.AllAppsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.icon.AppIconView;

import app.config.RsaUtils;

/**
 * Listens for notifications and keeps per-package badge counts in RsaUtils.badgeCounts, then
 * refreshes launcher icons.
 */
public class NLService extends NotificationListenerService {
    /**
     * Keys are status bar keys, and each notification counts 1.
     */
    public HashMap notificationCounts;

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationCounts = new HashMap();
        RsaUtils.badgeCounts = new HashMap();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if(sbn != null) {
            if (sbn.isOngoing()) {
                return;
            }
            // Group summaries are not stored, so a group counts once per child with nothing added
            // for the summary.
            if((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0){
                return;
            }
            // The status bar key identifies the notification, so a repost with a new time
            // updates its existing entry.
            String notificationKey = sbn.getKey();
            notificationCounts.put(notificationKey, 1);
            updateBadgeCounts();
            sbn.getPackageName();
            updateLauncherViews();
        }
    }

    public final void updateBadgeCounts(){
        // Totals are rebuilt from scratch on each change, so they always match the current
        // contents of notificationCounts.
        RsaUtils.badgeCounts.clear();
        Set<Map.Entry<String, Integer>> entrySet = notificationCounts.entrySet();
        for(Map.Entry<String, Integer> entry: entrySet){
            // the second "|"-separated part of a notification key is the package name
            String packageName = entry.getKey().split("\\|")[1];
            // The first key for a package stores its value of 1, and each later key adds 1: two
            // keys whose second part is P and one whose second part is Q give P 2 and Q 1.
            if(RsaUtils.badgeCounts == null || RsaUtils.badgeCounts.get(packageName)==null){
                RsaUtils.badgeCounts.put(packageName, entry.getValue());
            }else{
                int count = (int) RsaUtils.badgeCounts.get(packageName);
                RsaUtils.badgeCounts.put(packageName, count+1);
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        if(sbn != null) {
            if (sbn.isOngoing()) {
                return;
            }
            // Only the removed notification's entry is cleared.
            notificationCounts.remove(sbn.getKey());
            updateBadgeCounts();
            sbn.getPackageName();
            updateLauncherViews();
        }
    }

    public static void updateLauncherViews() {
        // Does nothing until the launcher and its view registry exist, so notifications that
        // arrive earlier only update the counts.
        if(Launcher.instance!=null && Launcher.viewRegistry!=null){
            ArrayList items = Launcher.viewRegistry.pendingItems;
            if(items!=null){
                for(int i=0;i<items.size();i++){
                    AppIconView appIconView = (AppIconView)items.get(i);
                    // Each pending item must be an AppIconView, or the cast throws; refreshBadge
                    // runs for every item, but only icons with showBadge set are invalidated.
                    appIconView.refreshBadge();
                    if(appIconView.showBadge){
                        appIconView.invalidate();
                    }
                }
            }

            AllAppsList allAppsList = Launcher.viewRegistry.weatherListener;
            if(allAppsList!=null){
                allAppsList.updateVisibleRange();
                if(allAppsList.gridAdapter!=null){
                    allAppsList.gridAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
