/*
 * Bodies that stood in StringLambda.invoke under kinds that no project file constructs (the project builds it with
 * kinds 1 and 2, the diagnostic log dialog's restarts, and 4 and 5, the licence text's): kinds 0 and 3 (a caption
 * drawn under another app version's skip check), moved here verbatim (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings;

            case 0:
                Composer composer = (Composer) obj4;
                int iIntValue = ((Number) obj3).intValue();
                // When the low two bits of the flags equal 2, the second argument is false and the
                // composer may skip to the group end instead of drawing.
                if (composer.shouldRender(iIntValue & 1, (iIntValue & 3) != 2)) {
                    TextComponents.caption(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj4;
                int iIntValue2 = ((Number) obj3).intValue();
                if (composer4.shouldRender(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    TextComponents.caption(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
