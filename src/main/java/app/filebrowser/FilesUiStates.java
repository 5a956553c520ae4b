package app.filebrowser;

import app.di.LambdaDispatcher;

/**
 * Two content entries built once at class load from LambdaDispatcher cases 28 and 29.
 */
public abstract class FilesUiStates {
    public static final k1.e_2 primaryContent;
    public static final k1.e_2 secondaryContent;

    static {
        primaryContent = new k1.e_2(new LambdaDispatcher(28), false, -1984353826);
        secondaryContent = new k1.e_2(new LambdaDispatcher(29), false, -308401162);
    }
}
