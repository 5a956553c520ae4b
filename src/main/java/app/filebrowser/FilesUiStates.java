/*
 * Holds two composable lambdas built once in the static initializer, each with its own fixed key
 * and its own LambdaDispatcher argument.
 */
package app.filebrowser;

import app.di.LambdaDispatcher;

public abstract class FilesUiStates {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryContent;

    static {
        // Assigned at class load, so every reader shares the same two instances for the life of
        // the process.
        primaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1984353826, false, new LambdaDispatcher(28));
        secondaryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-308401162, false, new LambdaDispatcher(29));
    }
}
