/*
 * Library code that stood among the static helpers of c0_2's companion, moved here whole (NOTES item 14).
 * None of it is the app's own: each function copies a library member that the build takes from its jar,
 * and no project file calls these functions. Kept out of the build (build/excluded.txt) as a copy:
 * - requireFeature: Ktor's plugin lookup (io.ktor.server.application.plugin)
 * - startUndispatched: kotlinx.coroutines' startUndispatchedOrReturn (kotlinx.coroutines.intrinsics)
 * - CrossfadeMessages, PaddedButton, MessageHost: Compose material's FadeInFadeOutWithScale, a material3
 *   Button and SnackbarHost
 * - containsPosition: Compose ui's hit test of a layout node's bounds
 * - drawLayer: Compose ui graphics' GraphicsLayer.drawLayer (androidx.compose.ui.graphics.layer)
 */
package kotlin.reflect
import button.ButtonColors
import button.ButtonDefaultValues
import button.ButtonDefaults
import feature.DefaultFeature
import feature.Feature
import host.PluginHost
import kotlinx.coroutines.DispatchException
import surface.ButtonSurface


        /**
         * The lookup is for DefaultFeature on the host. If none is found, requireNotNull throws
         * IllegalArgumentException; otherwise the result is cast to Feature.
         */
        @JvmStatic
        fun requireFeature(host: PluginHost): Feature {
            val plugin = requireNotNull(host.find(DefaultFeature::class))
            return plugin as Feature
        }

        /**
         * The block runs on the calling thread without dispatching, with coroutine as its
         * continuation. The result is COROUTINE_SUSPENDED when the block suspended or children
         * still run; otherwise it is the unboxed final value, or a thrown exception.
         */
        @JvmStatic
        fun <T, R> startUndispatched(
            coroutine: ScopeCoroutine<T>,
            alwaysRethrow: Boolean,
            receiver: R,
            block: suspend R.() -> T,
        ): Any? {
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: DispatchException) {
                val cause = e.cause
                coroutine.c0(CompletedExceptionally(cause, false))
                throw cause
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.d0(result)
            // COMPLETING_WAITING_CHILDREN means the coroutine cannot finish until its children do,
            // so the caller is told the call suspended.
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            coroutine.v0()
            // When alwaysRethrow is false and the failure is a TimeoutCancellationException raised
            // for this same coroutine, the block's own outcome wins: its exception if it threw,
            // otherwise its value. Every other failure throws the state's cause.
            if (state is CompletedExceptionally) {
                if (!alwaysRethrow) {
                    val cause = state.cause
                    if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            return state.unboxState()
        }

        @Composable
        @JvmStatic
        fun CrossfadeMessages(
            current: SnackbarData?,
            modifier: Modifier,
            content: @Composable (SnackbarData) -> Unit,
        ) {
            // The remembered holder lasts across recompositions. The code keeps the last message
            // seen in a and the list of entries in b. Starting a as a fresh Any makes the first
            // call, even with null, differ and build the list.
            val state = remember {
                z0.f0_2().apply {
                    a = Any()
                    b = ArrayList()
                }
            }
            // The list is rebuilt only when the message changes. Old keys are kept, the current
            // message is appended if new, and nulls are dropped. Each entry animates its opacity
            // to 1 if it is current and to 0 otherwise. With A shown and B arriving, the keys are
            // [A, B]: A fades out while B fades in.
            if (current != state.a) {
                state.a = current
                val keys = state.b.map { it.a as SnackbarData? }.toMutableList()
                if (!keys.contains(current)) {
                    keys.add(current)
                }
                state.b.clear()
                for (itemKey in keys.filterNotNull()) {
                    state.b.add(
                        z0.e0_2(itemKey) { children ->
                            val opacity by animateFloatAsState(
                                if (itemKey == current) 1f else 0f,
                                finishedListener = {
                                    if (itemKey != state.a) {
                                        // Once an item's fade finishes and it is no longer
                                        // current, it is removed. The stored recompose scope is
                                        // invalidated so the Box recomposes without it.
                                        state.b.removeAll { it.a == itemKey }
                                        state.c?.invalidate()
                                    }
                                },
                            )
                            Box(Modifier.alpha(opacity)) { children() }
                        },
                    )
                }
            }
            Box(modifier) {
                // The scope is stored here so the finish listener above has something to
                // invalidate.
                state.c = currentRecomposeScope
                for (item in state.b) {
                    val data = item.a as SnackbarData
                    // Keying by the message keeps each entry's composition and animation state
                    // attached to that message while the list changes around it.
                    key(data) {
                        item.b { content(data) }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun PaddedButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            shape: Shape = ButtonDefaultValues.shape,
            colors: ButtonColors = ButtonDefaults.colors(),
            contentPadding: PaddingValues = ButtonDefaultValues.contentPadding,
            content: @Composable RowScope.() -> Unit,
        ) {
            // The sixth argument of ButtonSurface is null. The content is laid out in a Row inset
            // by contentPadding.
            ButtonSurface(onClick, modifier, enabled, shape, colors, null) {
                Row(Modifier.padding(contentPadding), content = content)
            }
        }

        @Composable
        @JvmStatic
        fun MessageHost(
            hostState: SnackbarHostState,
            modifier: Modifier = Modifier,
            content: @Composable (SnackbarData) -> Unit = z0.n_2.a,
        ) {
            val currentSnackbarData = hostState.currentSnackbarData
            val accessibilityManager = LocalAccessibilityManager.current
            // The effect restarts whenever the current message changes, which cancels a pending
            // delay. It waits the time toMillis gives (which depends on whether there is an action
            // label and on the accessibility manager) and then dismisses that message.
            LaunchedEffect(currentSnackbarData) {
                if (currentSnackbarData != null) {
                    delay(
                        currentSnackbarData.duration.toMillis(
                            currentSnackbarData.actionLabel != null,
                            accessibilityManager,
                        ),
                    )
                    currentSnackbarData.dismiss()
                }
            }
            CrossfadeMessages(hostState.currentSnackbarData, modifier, content)
        }

        @JvmStatic
        fun containsPosition(node: u1.g_2, position: Long): Boolean {
            // Returns false unless both M flags are set. Positions are packed Longs: x is the
            // float bits in the high 32, y in the low 32. The size packs width high and height low
            // as ints. Bounds are inclusive: with top-left (10,20) and size 100×50, (110,70) is
            // inside but (111,70) is not.
            if (node.i.M) {
                val coordinator = r2.h_2.r(node).g0.c
                if (coordinator.s0.M) {
                    val topLeft = coordinator.i0(0L)
                    val left = Float.fromBits((topLeft shr 32).toInt())
                    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                    val size = node.P
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun drawLayer(drawScope: a2.g_2, layer: b2.c_2) {
            val canvas = drawScope.U0().s()
            val parentLayer = drawScope.U0().B as b2.c_2?
            val impl = layer.a
            // Nothing is drawn when s_3 is set. If impl.J() is false, the layer is recorded
            // through H, and any throwable from that is swallowed.
            if (layer.s_3) {
                return
            }
            layer.a()
            if (!impl.J()) {
                try {
                    layer.a.H(layer.b, layer.c, layer, layer.e)
                } catch (e: Throwable) {
                }
            }
            // When impl.U() is above zero, drawing is bracketed by canvas.t() here and canvas.f()
            // at the end.
            val elevated = impl.U() > 0.0f
            if (elevated) {
                canvas.t()
            }
            val nativeCanvas = y1.d_2.a(canvas)
            val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
            // This branch runs only on a software canvas. Bounds come from the packed int offset t
            // and size u: t=(5,10) and u=(100,40) give 5,10,105,50. A plain save is used when
            // alpha is 1, blend mode is 3, there is no colour filter and D() is not 1. Otherwise
            // saveLayer uses a paint created once and cached on p. The canvas is then translated
            // and transformed, and restored at the end.
            if (!hardwareAccelerated) {
                val topLeft = layer.t
                val left = (topLeft shr 32).toInt().toFloat()
                val top = (topLeft and 0xffffffffL).toInt().toFloat()
                val size = layer.u
                val right = (size shr 32).toInt() + left
                val bottom = (size and 0xffffffffL).toInt() + top
                val alpha = impl.c()
                val colorFilter = impl.E()
                val blendMode = impl.W()
                if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.D() != 1) {
                    nativeCanvas.save()
                } else {
                    var paint = layer.p
                    if (paint == null) {
                        paint = y1.c0_2.f()
                        layer.p = paint
                    }
                    paint.b(alpha)
                    paint.m(blendMode)
                    paint.n(colorFilter)
                    nativeCanvas.saveLayer(left, top, right, bottom, paint.b as Paint)
                }
                nativeCanvas.translate(left, top)
                nativeCanvas.concat(impl.T())
            }
            // Clipping happens only on a software canvas with w set. A m0_2 outline clips with its
            // f; a n0_2 outline goes into a path cached on m, reset with p() before each reuse; a
            // l0_2 outline clips with its path. Any other outline throws.
            val clip = !hardwareAccelerated && layer.w
            if (clip) {
                canvas.e()
                val outline = layer.d()
                if (outline is y1.m0_2) {
                    canvas.c(outline.f)
                } else if (outline is y1.n0_2) {
                    var path = layer.m
                    if (path != null) {
                        path.p()
                    } else {
                        path = y1.l_2.a()
                        layer.m = path
                    }
                    y1.q0_2.o(path, outline.f)
                    canvas.g(path)
                } else {
                    if (outline !is y1.l0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    canvas.g(outline.f)
                }
            }
            // With a parent layer, this layer is added to the parent's tracker. The first
            // dependency sits alone in b and moves into the set d on the second. It counts as new
            // unless it was in the earlier set e or equals the earlier single c; a match with c
            // clears c. q grows only when the dependency is new.
            if (parentLayer != null) {
                val tracker = parentLayer.r
                if (!tracker.a) {
                    y1.h0_2.a("Only add dependencies during a tracking")
                }
                val dependencies = tracker.d as s.h0_2?
                if (dependencies != null) {
                    dependencies.a(layer)
                } else if (tracker.b as b2.c_2? != null) {
                    s.p0_2.a
                    val set = s.h0_2()
                    set.a(tracker.b as b2.c_2)
                    set.a(layer)
                    tracker.d = set
                    tracker.b = null
                } else {
                    tracker.b = layer
                }
                val oldDependencies = tracker.e as s.h0_2?
                val isNew: Boolean
                if (oldDependencies != null) {
                    isNew = !oldDependencies.l(layer)
                } else if (tracker.c as b2.c_2? != layer) {
                    isNew = true
                } else {
                    tracker.c = null
                    isNew = false
                }
                if (isNew) {
                    layer.q++
                }
            }
            // On a software canvas, drawing goes through a scope cached on o. Density, direction,
            // canvas, size and current layer are swapped in and then restored in finally, so a
            // throwing draw still leaves the scope as before. A hardware canvas draws through
            // impl.I.
            if (!y1.d_2.a(canvas).isHardwareAccelerated) {
                var softwareScope = layer.o
                if (softwareScope == null) {
                    softwareScope = a2.c_2()
                    layer.o = softwareScope
                }
                val params = softwareScope.A
                val density = layer.b
                val layoutDirection = layer.c
                val size = intSizeToSize(layer.u)
                val previousDensity = params.u()
                val previousLayoutDirection = params.y()
                val previousCanvas = params.s()
                val previousSize = params.B()
                val previousLayer = params.B as b2.c_2?
                params.N(density)
                params.P(layoutDirection)
                params.M(canvas)
                params.Q(size)
                params.B = layer
                canvas.e()
                try {
                    layer.c(softwareScope)
                } finally {
                    canvas.q()
                    params.N(previousDensity)
                    params.P(previousLayoutDirection)
                    params.M(previousCanvas)
                    params.Q(previousSize)
                    params.B = previousLayer
                }
            } else {
                impl.I(canvas)
            }
            // The clip, elevation bracket and native save are undone in the reverse of the order
            // they were applied.
            if (clip) {
                canvas.q()
            }
            if (elevated) {
                canvas.f()
            }
            if (!hardwareAccelerated) {
                nativeCanvas.restore()
            }
        }
