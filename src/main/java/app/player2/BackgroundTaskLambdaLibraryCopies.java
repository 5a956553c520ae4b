/*
 * Library code that stood in BackgroundTaskLambda as its kind 3, moved here verbatim (NOTES item 14): Ktor's
 * kotlinx.serialization JSON content converter decoding a ByteReadChannel into a Sequence (kotlinx.serialization's
 * internal JSON lexer and the array-wrapped / whitespace-separated iterators). No project file constructs
 * BackgroundTaskLambda with kind 3, and in the build Ktor runs its own classes. Kept out of the build
 * (build/excluded.txt) as a copy. Below: the case of invoke, of create and of invokeSuspend, in that order.
 */
package app.player2;

final class BackgroundTaskLambdaLibraryCopies {
    // invoke
            case 3:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    // create
            case 3:
                return new BackgroundTaskLambda((io.ktor.utils.io.o_2) first, (fi.a_2) second, (rn.d_2) third, continuation, 3);
    // invokeSuspend
                case 3:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // Builds a sequence of values decoded from the channel, with the
                        // deserializer looked up for the type in second and json's settings.
                        io.ktor.utils.io.o_2 channel = (io.ktor.utils.io.o_2) first;
                        Intrinsics.checkNotNullParameter(channel, "<this>");
                        ii.a_2 reader = new ii.a_2(0, channel);
                        fi.a_2 typeInfo = androidx.media3.session.legacy.n_2.h((fi.a_2) second);
                        rn.d_2 json = (rn.d_2) third;
                        mn.c_2 deserializer = (mn.c_2) to.b_2.T(json.b, typeInfo);
                        rn.b_2 mode = rn.b_2.WHITESPACE_SEPARATED;
                        o1.m_2 source = new o1.m_2(reader);
                        // Characters are read from the channel through a 16384-character buffer.
                        char[] buffer = new char[16384];
                        sn.f0_2 lexer = new sn.f0_2(source, buffer);
                        rn.b_2 format;
                        // A leading '[' means the stream is one JSON array rather than separate values
                        if (lexer.x() == 8) {
                            lexer.g((byte) 8);
                            format = rn.b_2.ARRAY_WRAPPED;
                        } else {
                            format = rn.b_2.WHITESPACE_SEPARATED;
                        }
                        // The two accepted ordinals pick the matching iterator for the chosen
                        // format; any other ordinal throws.
                        int ordinal = format.ordinal();
                        Object iterator;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                throw new IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.");
                            }
                            iterator = new sn.t_2(json, lexer, deserializer);
                        } else {
                            iterator = new sn.u_2(json, lexer, deserializer);
                        }
                        return pm.l_2.X(new pm.m_2(1, iterator));
                    }
}
