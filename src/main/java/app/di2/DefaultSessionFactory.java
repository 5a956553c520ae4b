/*
 * Meets the SessionFactory contract by building a new DefaultSession on every createSession call.
 */
package app.di2;

import svg.DefaultSession;

import m8.SessionFactory;

import s7.SessionProvider;

public final class DefaultSessionFactory implements SessionFactory {
    @Override // m8.SessionFactory
    public final SessionProvider.Session createSession() {
        return new DefaultSession();
    }
}
