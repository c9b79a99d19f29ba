/*
 * Keeps one shared record of whether the screen is off, fed by a broadcast receiver for the
 * screen-off, screen-on and user-present actions. init must run before start, because start
 * registers the receiver on the stored context. start then marks monitoring active and pushes the
 * current state to each session from SessionRegistry. Later broadcasts go through setScreenOff,
 * which notifies the sessions and the optional listener only when the state flips. stop
 * unregisters the receiver and clears the flag, the state and the listener.
 */
package com.b.a.a.a.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.b.a.a.a.b.Session;

/**
 * Process-wide singleton that tracks screen on/off from system broadcasts and pushes the state to
 * every session returned by SessionRegistry.getInstance().getSessions().
 */
public final class ScreenMonitor {
    private Context context;
    private BroadcastReceiver receiver;
    /**
     * started gates change notifications. screenOff starts false, so the screen counts as on until
     * a screen-off broadcast arrives.
     */
    boolean started;
    boolean screenOff;
    Listener listener;

    public interface Listener {
        void onScreenStateChanged(boolean isScreenOn);
    }

    private static ScreenMonitor instance = new ScreenMonitor();

    public static ScreenMonitor getInstance() {
        return instance;
    }

    private ScreenMonitor() {
    }

    public final void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void start() {
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // USER_PRESENT and SCREEN_ON both mean on. For example, SCREEN_ON followed by
                // USER_PRESENT notifies once, because the second call sees no change.
                if ("android.intent.action.USER_PRESENT".equals(action)) {
                    ScreenMonitor.this.setScreenOff(false);
                } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                    ScreenMonitor.this.setScreenOff(false);
                } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    ScreenMonitor.this.setScreenOff(true);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        this.context.registerReceiver(this.receiver, intentFilter);
        this.started = true;
        // Sends the current state once at start even though nothing changed, so sessions begin in
        // step with the monitor.
        notifyModules();
    }

    // Only real state changes are propagated, and only while monitoring is started
    private void setScreenOff(boolean screenOff) {
        if (this.screenOff != screenOff) {
            this.screenOff = screenOff;
            if (this.started) {
                notifyModules();
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onScreenStateChanged(isScreenOn());
                }
            }
        }
    }

    final void notifyModules() {
        boolean screenOn = !this.screenOff;
        // Each session's screen-state listener gets the inverted flag, where true means the screen
        // is on.
        for (Session session : SessionRegistry.getInstance().getSessions()) {
            session.getScreenStateListener().onScreenStateChanged(screenOn);
        }
    }

    public final void stop() {
        // Unregistering is skipped when init or start never ran, so stop can be called at any
        // point.
        if (!(this.context == null || this.receiver == null)) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.started = false;
        // Resetting screenOff to false means a later start reports the screen as on until the next
        // screen-off broadcast.
        this.screenOff = false;
        this.listener = null;
    }

    public final boolean isScreenOn() {
        return !this.screenOff;
    }
}
