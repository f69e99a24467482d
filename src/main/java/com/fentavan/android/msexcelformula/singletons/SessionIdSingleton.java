package com.fentavan.android.msexcelformula.singletons;

/**
 * Keeps the session the server gave: its key (sent as the session_key field) and its cookie
 * header (sent as Cookie).
 */
public class SessionIdSingleton {
    private static final SessionIdSingleton sessionIdSingleton = new SessionIdSingleton();
    private String session_id;
    private String sessionIdHeader;

    public static SessionIdSingleton getSessionIdSingleton() {
        return sessionIdSingleton;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSessionIdHeader() {
        return sessionIdHeader;
    }

    public void setSessionIdHeader(String sessionIdHeader) {
        this.sessionIdHeader = sessionIdHeader;
    }
}
