package com.b.a.a.a.b;

/**
 * An open session that ScreenMonitor tells of the screen state; sessions are handed in by the
 * code that opens them, through the registry SessionRegistry.getInstance().getSessions().
 */
public interface Session {

    /** What takes the screen state of this session. */
    ScreenStateListener getScreenStateListener();

    /**
     * A single-method interface, so on Java 8 and later a lambda can act as the listener.
     */
    interface ScreenStateListener {
        /** Called with true when the screen is on and false when it is off. */
        void onScreenStateChanged(boolean screenOn);
    }
}
