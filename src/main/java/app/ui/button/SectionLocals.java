package app.ui.button;

import app.lambdas.SharedLambda;

import app.compose.runtime.q0_2;

public abstract class SectionLocals {
    // Boolean composition local read by HeadingSection to pick its padding and caption style.
    public static final q0_2 compactLocal;

    static {
        // The default value comes from SharedLambda with selector 29.
        SharedLambda sharedLambda = new SharedLambda(29);
        compactLocal = new q0_2(sharedLambda);
    }
}
