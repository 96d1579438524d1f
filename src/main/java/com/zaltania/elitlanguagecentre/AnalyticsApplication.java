/*
 * Application subclass that sets up OneSignal push notifications at startup and hands out Google
 * Analytics trackers on demand, cached per TrackerName. When a notification is opened, its handler
 * logs the title, body and current time, then starts NotificationActivity with these three values
 * as extras.
 */
package com.zaltania.elitlanguagecentre;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class AnalyticsApplication extends Application {
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        E_COMMERCE_TRACKER
    }

    /**
     * Synchronized so two threads asking for the same name cannot both build a tracker. Only
     * APP_TRACKER gets a real tracker; any other name stores null. containsKey still finds that
     * null entry, so it is not rebuilt on later calls.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!this.mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = null;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker("YOUR_GA_TRACKING_ID");
            }
            this.mTrackers.put(trackerId, t);
        }
        return this.mTrackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The open handler is set before init() so that opened notifications reach it. In-focus
        // notifications appear as system notifications, and the user is asked for location.
        OneSignal.startInit(this).setNotificationOpenedHandler(new ExampleNotificationOpenedHandler()).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).autoPromptLocation(true).init();
    }

    class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        ExampleNotificationOpenedHandler() {
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            String messageTitle = result.notification.payload.title;
            String messageBody = result.notification.payload.body;
            Calendar c = Calendar.getInstance();
            long timeInMillisecondsSinceEpoch = c.getTimeInMillis();
            // Gives an abbreviated month, two-digit day, year and 12-hour time with AM/PM, in the
            // default locale and time zone. The time is when the notification was opened.
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy h:mm a");
            String dataString = df.format(timeInMillisecondsSinceEpoch);
            Log.d("title", "Reveived title" + messageTitle);
            Log.d("message", "Reveived message" + messageBody);
            Log.d("time", "Reveived time" + dataString);
            Intent intent = new Intent(AnalyticsApplication.this.getApplicationContext(), NotificationActivity.class);
            // NEW_TASK is needed because the start comes from the application context rather than
            // an activity; REORDER_TO_FRONT brings an existing NotificationActivity forward
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("title", messageTitle);
            intent.putExtra("message", messageBody);
            intent.putExtra("dataString", dataString);
            AnalyticsApplication.this.startActivity(intent);
        }
    }
}
