/*
 * Creates twenty-two ComposableContent wrappers once, during class initialization, and keeps them
 * in static fields for the screen's rows. Each wraps a UiBlockFunction or a ContentLambda chosen
 * by index, with false and a distinct int beside it. Five wrappers hold ContentLambda indices 0 to
 * 4, whose rows read other fields of this class only when invoked.
 */
package app.screen;

import app.compose.ComposableContent;
import app.settings.UiBlockFunction;

/** Prebuilt composable lambdas used by the screen's rows. */
public abstract class RowContents {

    /**
     * lambdaFirst and lambdaSecond fill the row of ContentLambda case 0, which lambdaThird wraps;
     * the other row wrappers pair up the same way.
     */
    public static final ComposableContent lambdaFirst;
    public static final ComposableContent lambdaSecond;
    public static final ComposableContent lambdaThird;
    public static final ComposableContent lambdaFourth;
    public static final ComposableContent lambdaFifth;
    public static final ComposableContent lambdaSixth;
    public static final ComposableContent lambdaSeventh;
    /**
     * lambdaEighth to lambdaTenth fill ContentLambda case 2's row, which lambdaEleventh wraps.
     * lambdaFourteenth feeds case 3 (lambdaFifteenth), lambdaSixteenth feeds case 1
     * (lambdaSeventeenth), and lambdaTwentieth and lambdaTwentyFirst feed case 4
     * (lambdaTwentySecond).
     */
    public static final ComposableContent lambdaEighth;
    public static final ComposableContent lambdaNinth;
    public static final ComposableContent lambdaTenth;
    public static final ComposableContent lambdaEleventh;
    public static final ComposableContent lambdaTwelfth;
    public static final ComposableContent lambdaThirteenth;
    public static final ComposableContent lambdaFourteenth;
    public static final ComposableContent lambdaFifteenth;
    public static final ComposableContent lambdaSixteenth;
    public static final ComposableContent lambdaSeventeenth;
    public static final ComposableContent lambdaEighteenth;
    public static final ComposableContent lambdaNineteenth;
    public static final ComposableContent lambdaTwentieth;
    public static final ComposableContent lambdaTwentyFirst;
    public static final ComposableContent lambdaTwentySecond;

    static {
        // UiBlockFunction indices 3 to 19 each appear once, but not in field order. Indices 10, 11
        // and 12 go to the sixteenth, eighteenth and nineteenth fields, after 13 to 17 are used.
        UiBlockFunction UiBlockFunction = new UiBlockFunction(3);
        lambdaFirst = new ComposableContent(UiBlockFunction, false, 1129490761);
        UiBlockFunction UiBlockFunction2 = new UiBlockFunction(4);
        lambdaSecond = new ComposableContent(UiBlockFunction2, false, -1964335192);
        // ContentLambda's constructor only stores the index, so making these instances inside this
        // static block reads none of the fields it is still assigning.
        ContentLambda ContentLambda = new ContentLambda(0);
        lambdaThird = new ComposableContent(ContentLambda, false, 1271770798);
        UiBlockFunction UiBlockFunction3 = new UiBlockFunction(5);
        lambdaFourth = new ComposableContent(UiBlockFunction3, false, 966426275);
        UiBlockFunction UiBlockFunction4 = new UiBlockFunction(6);
        lambdaFifth = new ComposableContent(UiBlockFunction4, false, -1835226584);
        UiBlockFunction UiBlockFunction5 = new UiBlockFunction(7);
        lambdaSixth = new ComposableContent(UiBlockFunction5, false, 605966564);
        UiBlockFunction UiBlockFunction6 = new UiBlockFunction(8);
        lambdaSeventh = new ComposableContent(UiBlockFunction6, false, 2099281001);
        UiBlockFunction UiBlockFunction7 = new UiBlockFunction(9);
        lambdaEighth = new ComposableContent(UiBlockFunction7, false, 1708945387);
        UiBlockFunction UiBlockFunction8 = new UiBlockFunction(13);
        lambdaNinth = new ComposableContent(UiBlockFunction8, false, 1142033354);
        UiBlockFunction UiBlockFunction9 = new UiBlockFunction(14);
        lambdaTenth = new ComposableContent(UiBlockFunction9, false, 575121321);
        ContentLambda ContentLambda2 = new ContentLambda(2);
        lambdaEleventh = new ComposableContent(ContentLambda2, false, 1586649552);
        UiBlockFunction UiBlockFunction10 = new UiBlockFunction(15);
        lambdaTwelfth = new ComposableContent(UiBlockFunction10, false, -572721595);
        UiBlockFunction UiBlockFunction11 = new UiBlockFunction(16);
        lambdaThirteenth = new ComposableContent(UiBlockFunction11, false, 2026222342);
        UiBlockFunction UiBlockFunction12 = new UiBlockFunction(17);
        lambdaFourteenth = new ComposableContent(UiBlockFunction12, false, 829188038);
        ContentLambda ContentLambda3 = new ContentLambda(3);
        lambdaFifteenth = new ComposableContent(ContentLambda3, false, -483985557);
        UiBlockFunction UiBlockFunction13 = new UiBlockFunction(10);
        lambdaSixteenth = new ComposableContent(UiBlockFunction13, false, 1242180285);
        // Index 1 goes to lambdaSeventeenth, between indices 3 and 4 in the block. The field names
        // follow assignment order, not the ContentLambda index.
        ContentLambda ContentLambda4 = new ContentLambda(1);
        lambdaSeventeenth = new ComposableContent(ContentLambda4, false, 2002740514);
        UiBlockFunction UiBlockFunction14 = new UiBlockFunction(11);
        lambdaEighteenth = new ComposableContent(UiBlockFunction14, false, 830601751);
        UiBlockFunction UiBlockFunction15 = new UiBlockFunction(12);
        lambdaNineteenth = new ComposableContent(UiBlockFunction15, false, 2138471068);
        UiBlockFunction UiBlockFunction16 = new UiBlockFunction(18);
        lambdaTwentieth = new ComposableContent(UiBlockFunction16, false, -92664383);
        UiBlockFunction UiBlockFunction17 = new UiBlockFunction(19);
        lambdaTwentyFirst = new ComposableContent(UiBlockFunction17, false, 1245827872);
        ContentLambda ContentLambda5 = new ContentLambda(4);
        lambdaTwentySecond = new ComposableContent(ContentLambda5, false, 667895846);
    }
}
