/*
 * Adapts the scorer's two-argument invoke to a BiFunction: every call forwards both arguments and
 * casts the result to Integer, which throws ClassCastException if the scorer returns another type.
 */
package app.scrape;

import app.module.ModuleDefinitions;

import java.util.function.BiFunction;

public final class ScoreCombiner implements BiFunction {
    public final int kind;
    public final ModuleDefinitions scorer;

    public ScoreCombiner(ModuleDefinitions scorer, int kind) {
        this.kind = kind;
        this.scorer = scorer;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            default:
                return (Integer) scorer.invoke(first, second);
        }
    }
}
