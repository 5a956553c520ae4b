/*
 * Builds five shared composable lambdas once, in the static initializer that runs when the class
 * is first loaded, and exposes them as constants so every reference gets the same instance.
 */
package app.licenses;

import app.screen.ContentLambda;
import app.text.saver.LambdaSwitch;
import lambdas.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambda lambdaThird;
    public static final ComposableLambda lambdaFourth;
    public static final ComposableLambda lambdaFifth;

    static {
        // Each wrapper gets a LambdaSwitch with its own argument from 2 to 5 (the fifth uses a
        // ContentLambda with 5), the flag false and its own integer key.
        LambdaSwitch switchFirst = new LambdaSwitch(2);
        lambdaFirst = new ComposableLambda(switchFirst, false, -492429936);
        LambdaSwitch switchSecond = new LambdaSwitch(3);
        lambdaSecond = new ComposableLambda(switchSecond, false, 1135486136);
        LambdaSwitch switchThird = new LambdaSwitch(4);
        lambdaThird = new ComposableLambda(switchThird, false, 1783713593);
        LambdaSwitch switchFourth = new LambdaSwitch(5);
        lambdaFourth = new ComposableLambda(switchFourth, false, -1863026246);
        ContentLambda content = new ContentLambda(5);
        lambdaFifth = new ComposableLambda(content, false, 650109683);
    }
}
