/*
 * Builds one CardItemWithFlag per BaseItemDto for a row. The kind, fixed at construction, chooses
 * which of the scope's two flags reach the card and, for kind 3 and unknown kinds, which click
 * action it gets. The second argument of invoke is ignored. The scope's flags are read on every
 * call rather than captured, so later changes to the scope show up in cards built afterwards.
 */
package app.di.factories;

import org.jellyfin.sdk.model.api.BaseItemDto;

import app.functions.BinaryFunction;

public final class RowItemFactory implements BinaryFunction {
    public final int kind;
    public final Scope scope;

    public RowItemFactory(Scope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseItemDto baseItemDto = (BaseItemDto) obj;
        // Kinds 0–2, 8 and 9 pass both flags; 4–6 force the first flag to false; 7 and 10 force
        // the second to false. Kind 3 opens details and passes primaryFlag twice, while any other
        // kind plays.
        switch (this.kind) {
            case 0:
                Scope scope = this.scope;
                return new CardItemWithFlag(baseItemDto, scope.primaryFlag, scope.secondaryFlag, 24);
            case 1:
                Scope scope2 = this.scope;
                return new CardItemWithFlag(baseItemDto, scope2.primaryFlag, scope2.secondaryFlag, 24);
            case 2:
                Scope scope3 = this.scope;
                return new CardItemWithFlag(baseItemDto, scope3.primaryFlag, scope3.secondaryFlag, 24);
            case 3:
                Scope scope4 = this.scope;
                return new CardItemWithFlag(baseItemDto, scope4.primaryFlag, scope4.secondaryFlag, CardClickAction.ShowDetails, scope4.primaryFlag);
            case 4:
                return new CardItemWithFlag(baseItemDto, false, this.scope.secondaryFlag, 24);
            case 5:
                return new CardItemWithFlag(baseItemDto, false, this.scope.secondaryFlag, 24);
            case 6:
                return new CardItemWithFlag(baseItemDto, false, this.scope.secondaryFlag, 24);
            case 7:
                return new CardItemWithFlag(baseItemDto, this.scope.primaryFlag, false, 24);
            case 8:
                Scope scope5 = this.scope;
                return new CardItemWithFlag(baseItemDto, scope5.primaryFlag, scope5.secondaryFlag, 24);
            case 9:
                Scope scope6 = this.scope;
                return new CardItemWithFlag(baseItemDto, scope6.primaryFlag, scope6.secondaryFlag, 24);
            case 10:
                return new CardItemWithFlag(baseItemDto, this.scope.primaryFlag, false, 24);
            default:
                return new CardItemWithFlag(baseItemDto, this.scope.primaryFlag, false, CardClickAction.Play, false);
        }
    }
}
