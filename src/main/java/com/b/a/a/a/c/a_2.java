package com.b.a.a.a.c;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Process-wide registry of the open sessions; b() returns the live collection, so a session is
 * added to it when opened and removed when closed.
 */
public final class a_2 {
    private static final a_2 instance = new a_2();

    private final Collection<com.b.a.a.a.b.b> sessions = new ArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public Collection<com.b.a.a.a.b.b> b() {
        return sessions;
    }
}
