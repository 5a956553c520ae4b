/*
 * Bodies that stood in app.carousel.ItemActionHandler under kinds that nothing in the tree constructs (the project
 * builds kinds 0, 1, 3 and 2 (the one-argument constructor) in ItemDetailsContent): kinds 4, 5 and the former
 * default, restarts of the item sections' primary, detail and extra content (app.details.ItemSections, which the
 * tree lacks), moved here verbatim with the imports only they use (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.carousel;

import app.details.ItemSections;

            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemSections.primaryContent(this.item, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemSections.detailContent(this.item, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                ItemSections.extraContent(this.item, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
