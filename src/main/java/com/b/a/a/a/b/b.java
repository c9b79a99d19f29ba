package com.b.a.a.a.b;

/**
 * An open session that ScreenMonitor tells of the screen state; sessions are handed in by the
 * code that opens them, through the registry a_2.a().b().
 */
public interface b {

    /** What takes the screen state of this session. */
    a e();

    interface a {
        /** Called with true when the screen is on and false when it is off. */
        void a(boolean screenOn);
    }
}
