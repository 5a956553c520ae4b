package app.startup;

import androidx.lifecycle.d1_2;

import app.session2.UserSessionManager;

import zm.i1_2;
import zm.m_2;
import zm.t0_2;

/**
 * The view model's state field holds the same object as the mutable state created below.
 */
public final class StartupViewModel extends d1_2 {
    public final UserSessionManager repository;
    public final i1_2 state;
    public final t0_2 events;

    public StartupViewModel(UserSessionManager repository) {
        this.repository = repository;
        // State starts as null until something writes to it; events is derived from this same
        // object.
        i1_2 mutableState = m_2.c(null);
        this.state = mutableState;
        this.events = m_2.g(mutableState);
    }
}
