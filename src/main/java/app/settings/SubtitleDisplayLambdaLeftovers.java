/*
 * Bodies that stood in SubtitleDisplayLambda.invoke under kinds that no project file constructs (the project builds
 * it with kind 0 alone, the subtitle preview's update in SubtitleSettingsScreen): kind 1 (an AnimatedContent
 * transition of half the state's duration) and kinds 2 and up (a graphicsLayer scale from the state), moved here
 * verbatim (NOTES 22). Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

            case 1:
                Intrinsics.checkNotNullParameter((u.n_2) argument, "$this$AnimatedContent");
                // The value is read anew on each call, so a changed duration takes effect the next
                // time this runs. Integer division truncates: 601 gives 300.
                int halfDuration = (int) (kotlin.time.c_2.i(((kotlin.time.c_2) liveValueState.getValue()).i) / 2);
                // Enter and exit are both built from the same halfDuration, so changing one timing
                // without the other makes them uneven.
                u.s0_2 targetContentEnter = u.n0_2.a(v.c_2.i(halfDuration, 6, null), 2);
                u.t0_2 initialContentExit = u.n0_2.b(v.c_2.i(halfDuration, 6, null), 2);
                int ignored = u.i_2.b;
                return new u.f0_2(targetContentEnter, initialContentExit);
            case 2:
                y1.d0_2 graphicsLayer = (y1.d0_2) argument;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The state must hold a Number here. The same float is applied through both q and
                // l, so they always get equal values.
                graphicsLayer.q(((Number) liveValueState.getValue()).floatValue());
                graphicsLayer.l(((Number) liveValueState.getValue()).floatValue());
                return unit;
            default:
                y1.d0_2 graphicsLayer2 = (y1.d0_2) argument;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.q(((Number) liveValueState.getValue()).floatValue());
                graphicsLayer2.l(((Number) liveValueState.getValue()).floatValue());
                return unit;
