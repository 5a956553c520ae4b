package app.module2;

import java.io.IOException;

/**
 * Turns the locator of a playback request into an input that mpv can open (written from its
 * implementer DefaultInputResolver and its caller PlayerEngineSwitcher).
 */
public interface InputResolver {
    MpvInput resolve(String locator) throws IOException;
}
