/*
 * TypefaceCompatBase subclass that always passes 7 to its superclass and ignores its owner
 * argument.
 */
package app.compose;

import app.ui.dispatch.TypefaceCompatBase;

public final class TypefaceResourceLoader extends TypefaceCompatBase {

    public TypefaceResourceLoader(Object owner) {
        super(7);
    }
}
