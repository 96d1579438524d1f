// Stand-in for Google Analytics (com.google.android.gms.analytics), which is not served: a tracker that sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
