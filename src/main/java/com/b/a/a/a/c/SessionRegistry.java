package com.b.a.a.a.c;

import com.b.a.a.a.b.Session;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Process-wide registry of the open sessions; getSessions() returns the live collection, so a
 * session is added to it when opened and removed when closed.
 */
public final class SessionRegistry {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and never returns
     * null.
     */
    private static final SessionRegistry instance = new SessionRegistry();

    /**
     * An ArrayList, so nothing here guards against changes made while it is iterated.
     */
    private final Collection<Session> sessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return instance;
    }

    public Collection<Session> getSessions() {
        return sessions;
    }
}
