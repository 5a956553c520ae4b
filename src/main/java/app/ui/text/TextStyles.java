/*
 * Compose text helpers sharing the textComposable holder for the current style. ProvideTextStyle
 * reads the current style, merges value into it with d, and provides the result to content.
 * StyledText fills omitted arguments from $default bits, resolves background and colour, builds a
 * final style and renders through m0.q0_2.c. Both functions record per-argument change bits so the
 * composer can skip them when nothing changed. Both also store a restart lambda that can replay
 * the call with the same arguments.
 */
package app.ui.text;

import app.media.internal.a0_2;
import app.media.internal.j0_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.q0_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import app.text.saver.x0_2;

import e3.o_2;
import e3.z_2;

import fonts.LocalContentColor;

import app.engine.LambdaMapper;

import r1.s_2;
import r1.t_2;

import s3.r_2;

import websocket.StaticLogMessage;

import y1.c0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyles {

    /**
     * Read by ProvideTextStyle to merge styles and by StyledText when modifier is omitted.
     */
    public static final q0_2 textComposable = new q0_2(new StaticLogMessage(22));

    public static final void ProvideTextStyle(x0_2 value, k1.e_2 content, v_2 $composer, int $changed) {
        int $dirty;
        a0_2 $composer2 = $composer.s(181301100);
        // Each argument gets two bits in $dirty: 4 or 2 for value, 32 or 16 for content, depending
        // on whether the composer reports a change. They are computed only when the caller left
        // them unset in $changed.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.O(value) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.n(content) ? 32 : 16;
        }
        // Both arguments known unchanged gives 2|16=18 with bit 1 clear. The test then fails and
        // y() skips the body, reusing the previous output.
        if (!$composer2.F($dirty & 1, ($dirty & 19) != 18)) {
            $composer2.y();
        } else {
            q0_2 modeHolder = textComposable;
            m_2.a(modeHolder.a(((x0_2) $composer2.d(modeHolder)).d(value)), content, $composer2, $dirty & 112 | 8);
        }
        // The j0_2 stored in the scope's d holds the original arguments, so this call can be
        // replayed with them.
        m3_2 $composer$updateScope = $composer2.Z();
        if ($composer$updateScope != null) {
            $composer$updateScope.d = new j0_2(value, content, $changed, 5);
        }
    }

    public static final void StyledText(String text, t_2 color, long background, long fontSize, z_2 fontWeight, o_2 letterSpacing, long textAlign, l3.k lineHeight, long maxLines, int overflow, boolean minLines, int softWrap, int maxLines2, tj.l_2 style, x0_2 modifier, v_2 $composer, int $changed, int $changed1, int $default) {
        tj.l_2 style2;
        l3.k lineHeight2;
        x0_2 modifier2;
        Intrinsics.checkNotNullParameter(text, "text");
        a0_2 $composer3 = $composer.s(-30264864);
        int $dirty3 = $changed;
        if (($changed & 6) == 0) {
            $dirty3 |= $composer3.O(text) ? 4 : 2;
        }
        t_2 color2 = color;
        // For each argument, a set $default bit means it was omitted. Its dirty bits are then
        // forced instead of compared, and its real default is assigned later. The bits used are 2,
        // 4, 8, 32, 64, 128, 512, 1024, 2048, 8192, 16384 and 65536.
        if (($default & 2) != 0) {
            $dirty3 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty3 |= $composer3.O(color) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty3 |= 384;
        } else if (($changed & 384) == 0) {
            $dirty3 |= $composer3.l(background) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty3 |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty3 |= $composer3.l(fontSize) ? 2048 : 1024;
        }
        int $dirty4 = $dirty3 | 24576;
        z_2 fontWeight2 = fontWeight;
        if (($default & 32) != 0) {
            $dirty4 |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty4 |= $composer3.O(fontWeight) ? 131072 : 65536;
        }
        o_2 letterSpacing2 = letterSpacing;
        if (($default & 64) != 0) {
            $dirty4 |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty4 |= $composer3.O(letterSpacing) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty4 |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty4 |= $composer3.l(textAlign) ? 8388608 : 4194304;
        }
        int $dirty5 = $dirty4 | 100663296;
        if (($default & 512) != 0) {
            $dirty5 |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty5 |= $composer3.O(lineHeight) ? 536870912 : 268435456;
        }
        int $dirty1$iv = $changed1;
        if (($default & 1024) != 0) {
            $dirty1$iv |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1$iv |= $composer3.l(maxLines) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            $dirty1$iv |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1$iv |= $composer3.k(overflow) ? 32 : 16;
        }
        int $dirty2$iv = $dirty1$iv | 384;
        if (($default & 8192) != 0) {
            $dirty2$iv |= 3456;
        } else if (($changed1 & 3072) == 0) {
            $dirty2$iv |= $composer3.k(softWrap) ? 2048 : 1024;
        }
        int $dirty6 = $dirty2$iv | 221184;
        if (($changed1 & 1572864) == 0) {
            $dirty6 |= (($default & 65536) == 0 && $composer3.O(modifier)) ? 1048576 : 524288;
        }
        boolean minLines2 = true;
        // This is the same skip test as ProvideTextStyle, applied across every slot of $dirty5 and
        // $dirty6.
        if ($composer3.F($dirty5 & 1, ($dirty5 & 306783379) != 306783378 || ($dirty6 & 599187) != 599186)) {
            $composer3.y0();
            b1.f_2 empty = u_2.a;
            // With bit 1 of $changed set and f0 false, arguments are reused exactly as passed and
            // no defaults are recomputed. An omitted modifier's dirty bits are still cleared.
            if (($changed & 1) != 0 && !$composer3.f0()) {
                $composer3.y();
                lineHeight2 = lineHeight;
                minLines2 = minLines;
                modifier2 = modifier;
                $dirty6 = ($default & 65536) != 0 ? $dirty6 & ~3670016 : $dirty6;
                style2 = style;
            } else {
                if (($default & 2) != 0) {
                    color2 = s_2.a;
                }
                if (($default & 4) != 0) {
                    background = y1.u_2.i;
                }
                if (($default & 8) != 0) {
                    fontSize = r_2.c;
                }
                // lineHeight2 starts as null, so an omitted lineHeight stays null and only an
                // explicit one is kept.
                lineHeight2 = null;
                if (($default & 32) != 0) {
                    fontWeight2 = null;
                }
                if (($default & 64) != 0) {
                    letterSpacing2 = null;
                }
                if (($default & 128) != 0) {
                    textAlign = r_2.c;
                }
                if (($default & 512) == 0) {
                    lineHeight2 = lineHeight;
                }
                if (($default & 1024) != 0) {
                    maxLines = r_2.c;
                }
                if (($default & 2048) != 0) {
                    overflow = 1;
                }
                if (($default & 8192) != 0) {
                    softWrap = Integer.MAX_VALUE;
                }
                // The remembered slot holds the sentinel u_2.a until first stored. After that, the
                // same LambdaMapper(15) is reused as style on later compositions.
                Object rememberedValue = $composer3.h();
                if (rememberedValue == empty) {
                    rememberedValue = new LambdaMapper(15);
                    $composer3.H(rememberedValue);
                }
                style2 = (tj.l_2) rememberedValue;
                if (($default & 65536) != 0) {
                    // An omitted modifier takes textComposable's current value, and its dirty bits
                    // 3670016 are cleared.
                    modifier2 = (x0_2) $composer3.d(textComposable);
                    $dirty6 &= ~3670016;
                } else {
                    modifier2 = modifier;
                }
                // On this path a defaulted maxLines2 becomes 1.
                if (($default & 16384) != 0) {
                    maxLines2 = 1;
                }
            }
            $composer3.Y();
            long composingBackground;
            // 16L is treated as unspecified. An explicit background wins, then modifier2.b(), then
            // y1.u_2.b. Example: background 16 with b() also 16 gives u_2.b.
            if (background != 16L) {
                composingBackground = background;
            } else {
                composingBackground = modifier2.b();
                if (composingBackground == 16L) {
                    composingBackground = y1.u_2.b;
                }
            }
            Object rememberedValue2 = $composer3.h();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new LambdaMapper(16);
                $composer3.H(rememberedValue2);
            }
            t_2 composingStyle = c0_2.k(color2, (tj.l_2) rememberedValue2);
            // Uses lineHeight2's field a, or 0 when lineHeight2 is null.
            int composingTextAlign = lineHeight2 != null ? lineHeight2.a : 0;
            o_2 effectiveColor;
            // Distinct group keys in P keep the two branches apart. A null letterSpacing2 is
            // replaced by the value read from LocalContentColor.local.
            if (letterSpacing2 == null) {
                $composer3.P(980270663);
                effectiveColor = (o_2) $composer3.d(LocalContentColor.local);
                $composer3.X(false);
            } else {
                $composer3.P(980269640);
                $composer3.X(false);
                effectiveColor = letterSpacing2;
            }
            x0_2 style5 = x0_2.e(modifier2, composingBackground, fontSize, fontWeight2, effectiveColor, textAlign, composingTextAlign, maxLines, 16609104);
            // Shifting $dirty6 left by 9 moves its bits into the slots that masks 57344 and
            // 3670016 pick out for m0.q0_2.c.
            int $changed2 = $dirty6 << 9;
            m0.q0_2.c(text, composingStyle, style5, style2, overflow, minLines2, softWrap, maxLines2, $composer3,
                    $dirty5 & 14 | 3072 | $changed2 & 57344 | 196608 | $changed2 & 3670016 | 12582912, 768);
        } else {
            // Skipped: y() reuses the previous output, and the original arguments are kept for the
            // restart lambda.
            $composer3.y();
            minLines2 = minLines;
            style2 = style;
            modifier2 = modifier;
            lineHeight2 = lineHeight;
        }
        m3_2 endRestartGroup = $composer3.Z();
        if (endRestartGroup != null) {
            // StyledTextBlock receives the resolved values plus the original $changed, $changed1
            // and $default, so a replay follows the same default rules.
            endRestartGroup.d = new StyledTextBlock(text, color2, background, fontSize, fontWeight2, letterSpacing2, textAlign, lineHeight2, maxLines, overflow, minLines2, softWrap, maxLines2, style2, modifier2, $changed, $changed1, $default);
        }
    }
}
