/*
 * Library code that stood among the cases of n_2 (a merged android.os.Handler), moved here whole (NOTES
 * item 14). The only project caller (DanmakuSurfaceView) builds n_2 with kind 5, the danmaku frame
 * renderer; no project file builds these kinds, and in the build the libraries run their own classes.
 * Kept out of the build (build/excluded.txt) as a copy:
 * - kind 0 (and its no-argument constructor): appcompat's AlertController.ButtonHandler
 * - kinds 1, 2: Media3's DRM session handlers (key/provision responses and DRM events)
 * - kind 3: Media3's asynchronous MediaCodec input buffer handler
 * - kind 4: androidx.preference's PreferenceFragmentCompat binding handler
 * The switch around them is n_2.handleMessage().
 */
package androidx.appcompat.app;

    /**
     * Kind 0 selects the dialog-button case of handleMessage; b is not set here.
     */
    public n_2() {
        a_4 = 0;
    }

            case 0:
                int what = message.what;
                /**
                 * -1, -2 and -3 are Android's positive, negative and neutral button codes. For
                 * these, the click listener carried in obj is called with the dialog taken from
                 * the weak reference b, which is null once the dialog has been collected. A what
                 * of 1 dismisses the dialog in obj, and every other code is ignored.
                 */
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) b).get(), message.what);
                return;
            case 1:
                /**
                 * obj carries the request together with its response. A what of 2 is checked
                 * against the session's w and a what of 1 against its x. Any other code is
                 * dropped.
                 */
                Pair pair = (Pair) message.obj;
                Object request = pair.first;
                Object response = pair.second;
                int responseType = message.what;
                if (responseType != 1) {
                    if (responseType == 2) {
                        androidx.media3.exoplayer.drm.f_2 drmSession = (androidx.media3.exoplayer.drm.f_2) b;
                        // A response whose request is not the same object as the outstanding w,
                        // for example a reply to an earlier request, is discarded, and so is any
                        // response that arrives while i() is false.
                        if (request == drmSession.w && drmSession.i()) {
                            drmSession.w = null;
                            // Failures delivered as the response are reported with false, while
                            // failures thrown during the j call below are reported with true. That
                            // flag is what separates the two sources.
                            if ((response instanceof Exception) || (response instanceof NoSuchMethodError)) {
                                drmSession.k((Throwable) response, false);
                                return;
                            }
                            try {
                                byte[] provideKeyResponse = drmSession.b.j(drmSession.u, (byte[]) response);
                                // v is replaced only when it is already set and the returned array
                                // is non-empty. A null or empty result leaves v unchanged.
                                if (drmSession.v != null && provideKeyResponse != null && provideKeyResponse.length != 0) {
                                    drmSession.v = provideKeyResponse;
                                }
                                drmSession.o = 4;
                                androidx.media3.common.util.k listenerSet = drmSession.h;
                                Set set;
                                // The listener set is read under the lock on i, and listeners are
                                // called after the lock is released, so a listener can change the
                                // set without blocking the handler.
                                synchronized (listenerSet.i) {
                                    set = listenerSet.A;
                                }
                                for (androidx.media3.exoplayer.drm.q_2 sessionListener : (Set<androidx.media3.exoplayer.drm.q_2>) set) {
                                    sessionListener.a();
                                }
                                return;
                            } catch (Exception e) {
                                drmSession.k(e, true);
                                return;
                            } catch (NoSuchMethodError e) {
                                drmSession.k(e, true);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                androidx.media3.exoplayer.drm.f_2 provisionSession = (androidx.media3.exoplayer.drm.f_2) b;
                androidx.media3.exoplayer.drm.a_2 drmSessionEvents = provisionSession.c;
                if (request != provisionSession.x) {
                    return;
                }
                /**
                 * A provisioning response is applied only when o is 2 or i() holds. Otherwise x
                 * stays set and the response is ignored.
                 */
                if (provisionSession.o == 2 || provisionSession.i()) {
                    provisionSession.x = null;
                    if (response instanceof Exception) {
                        drmSessionEvents.f((Exception) response, false);
                        return;
                    }
                    try {
                        provisionSession.b.k((byte[]) response);
                    } catch (Exception e) {
                        drmSessionEvents.f(e, true);
                        return;
                    }
                    drmSessionEvents.k();
                    return;
                }
                return;
            case 2:
                byte[] sessionId = (byte[]) message.obj;
                if (sessionId != null) {
                    // Sessions are matched by the contents of u, not by reference. n() runs on
                    // every session visited up to and including the match, the scan stops at the
                    // first match, and a null id does nothing.
                    Iterator it = ((androidx.media3.exoplayer.drm.k) b).m.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            return;
                        }
                        androidx.media3.exoplayer.drm.f_2 session = (androidx.media3.exoplayer.drm.f_2) it.next();
                        session.n();
                        if (Arrays.equals(session.u, sessionId)) {
                            // Even on a match, h(false) runs only when what is 2 and the session's
                            // o is 4.
                            if (message.what == 2 && session.o == 4) {
                                String ignored = androidx.media3.common.util.w0_2.a;
                                session.h(false);
                            }
                            return;
                        }
                    }
                }
                return;
            case 3:
                androidx.media3.exoplayer.mediacodec.f_2 asyncCodec = (androidx.media3.exoplayer.mediacodec.f_2) b;
                int command = message.what;
                androidx.media3.exoplayer.mediacodec.e_2 inputBuffer = null;
                /**
                 * Commands: 1 queues a plain buffer, 2 a secure one, 3 calls e.d(), 4 applies the
                 * Bundle in obj, and any other code records an IllegalStateException naming that
                 * code. Buffers are always queued at offset 0.
                 */
                if (command != 1) {
                    if (command == 2) {
                        inputBuffer = (androidx.media3.exoplayer.mediacodec.e_2) message.obj;
                        int index = inputBuffer.a;
                        MediaCodec.CryptoInfo cryptoInfo = inputBuffer.c;
                        long timeUs = inputBuffer.d;
                        int flags = inputBuffer.e;
                        try {
                            // Secure queuing is serialised on the shared static lock h.
                            synchronized (androidx.media3.exoplayer.mediacodec.f_2.h) {
                                asyncCodec.a.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            AtomicReference firstError = asyncCodec.d;
                            // Keeps only the first error: compareAndSet stores e only while d is
                            // null, and once any error is present the loop ends and later errors
                            // are dropped.
                            while (!firstError.compareAndSet(null, e) && firstError.get() == null) {
                            }
                        }
                    } else if (command == 3) {
                        asyncCodec.e.d();
                    } else if (command != 4) {
                        AtomicReference firstError = asyncCodec.d;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        while (!firstError.compareAndSet(null, illegalStateException) && firstError.get() == null) {
                        }
                    } else {
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            asyncCodec.a.setParameters(bundle);
                        } catch (RuntimeException e) {
                            AtomicReference firstError = asyncCodec.d;
                            while (!firstError.compareAndSet(null, e) && firstError.get() == null) {
                            }
                        }
                    }
                } else {
                    inputBuffer = (androidx.media3.exoplayer.mediacodec.e_2) message.obj;
                    int index = inputBuffer.a;
                    int size = inputBuffer.b;
                    long timeUs = inputBuffer.d;
                    int flags = inputBuffer.e;
                    try {
                        asyncCodec.a.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference firstError = asyncCodec.d;
                        while (!firstError.compareAndSet(null, e) && firstError.get() == null) {
                        }
                    }
                }
                /**
                 * Only commands 1 and 2 set inputBuffer. Their buffer objects go back into the
                 * shared static deque g, under its lock, after use, so other callers can reuse
                 * them.
                 */
                if (inputBuffer != null) {
                    ArrayDeque arrayDeque = androidx.media3.exoplayer.mediacodec.f_2.g;
                    synchronized (arrayDeque) {
                        arrayDeque.add(inputBuffer);
                    }
                    return;
                }
                return;
            case 4:
                /**
                 * Any message other than 1 is ignored, and a null preference screen leaves the
                 * list unchanged. Otherwise a fresh adapter over the screen is set on x0 before
                 * r() is called on the screen.
                 */
                if (message.what == 1) {
                    PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) b;
                    PreferenceGroup preferenceScreen = (PreferenceScreen) fragment.w0.e;
                    if (preferenceScreen != null) {
                        fragment.x0.setAdapter(new androidx.preference.u_2(preferenceScreen));
                        preferenceScreen.r();
                        return;
                    }
                    return;
                }
                return;
