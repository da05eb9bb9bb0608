/*
 * Stand-in for the StartApp ad SDK, an ad service that can't be had here: only the members that
 * the app calls, and no ad is ever loaded.
 */
package com.startapp.android.publish;

public class Ad {
}
