// Library code moved out of app/animation2/TypeConverter.java (NOTES item 14); kept out of the build.
// R8 merged into TypeConverter: Compose animation's VectorConverters (Offset, Size, IntOffset, IntSize, Rect,
// Dp to and from AnimationVector; kinds 0-11), Ktor's case-insensitive header map entry conversions
// (DelegatingMutableSet; kinds 18-21) and a kotlinx.coroutines context-element cast (22).
// Navigation3 NavDisplay defaults (kinds 25-27): the scene content key (scene class and key) and the default
// and pop transition specs (fadeIn/fadeOut over tween(700)); no project file builds these kinds.
// The project builds TypeConverter with kinds 28 and 29 only (app/di4, the auth store).
package app.animation2;

import java.util.Map;
import app.di2.AppUtils;

                /**
                 * Two floats are packed into one long, the first float's raw bits in the high 32
                 * bits and the second's in the low 32. The mask stops a negative int from
                 * sign-extending over the high half. For example, (1.0f, -0.0f) has bits
                 * 0x3F800000 and 0x80000000 and packs to 0x3F80000080000000. Without the mask the
                 * result would be 0xFFFFFFFF80000000.
                 */
                case 0: {
                    MediaProgressInfo vector = (MediaProgressInfo) obj;
                    float first = vector.a;
                    float second = vector.b;
                    long packed = (((long) Float.floatToRawIntBits(first)) << 32) | (((long) Float.floatToRawIntBits(second)) & 0xFFFFFFFFL);
                    return new s3.PackedSize(packed);
                }
                case 1: {
                    x1.PackedOffset packedOffset = (x1.PackedOffset) obj;
                    // This reverses the packing. The (int) cast of the value shifted right by 32
                    // keeps the high half as the first float's bits, and the mask keeps the low
                    // half for the second.
                    return new MediaProgressInfo(Float.intBitsToFloat((int) (packedOffset.a >> 32)), Float.intBitsToFloat((int) (packedOffset.a & 0xFFFFFFFFL)));
                }

                /**
                 * This is the same packing as case 0, but the long goes into x1.PackedOffset
                 * instead.
                 */
                case 2: {
                    MediaProgressInfo vector = (MediaProgressInfo) obj;
                    float first = vector.a;
                    float second = vector.b;
                    long packed = (((long) Float.floatToRawIntBits(first)) << 32) | (((long) Float.floatToRawIntBits(second)) & 0xFFFFFFFFL);
                    return new x1.PackedOffset(packed);
                }
                case 3: {
                    x1.a_2 offset = (x1.a_2) obj;
                    return new MediaProgressInfo(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 0xFFFFFFFFL)));
                }
                case 4: {
                    MediaProgressInfo vector = (MediaProgressInfo) obj;
                    float first = vector.a;
                    float second = vector.b;
                    long packed = (((long) Float.floatToRawIntBits(first)) << 32) | (((long) Float.floatToRawIntBits(second)) & 0xFFFFFFFFL);
                    return new x1.a_2(packed);
                }
                /**
                 * The halves are read as signed ints and widened to float, not reinterpreted as
                 * bits. For example, 0xFFFFFFFF00000005 yields (-1f, 5f).
                 */
                case 5: {
                    s3.m_2 intOffset = (s3.m_2) obj;
                    return new MediaProgressInfo((float) ((int) (intOffset.a >> 32)), (float) ((int) (intOffset.a & 0xFFFFFFFFL)));
                }
                case 6: {
                    MediaProgressInfo vector = (MediaProgressInfo) obj;
                    float first = vector.a;
                    float second = vector.b;
                    // Math.round rounds half up, so 2.5f becomes 3 and -2.5f becomes -2. The low
                    // int is masked so a negative second value cannot overwrite the first.
                    long packed = (((long) Math.round(first)) << 32) | (((long) Math.round(second)) & 0xFFFFFFFFL);
                    return new s3.m_2(packed);
                }

                case 7: {
                    s3.o_2 intSize = (s3.o_2) obj;
                    return new MediaProgressInfo((float) ((int) (intSize.a >> 32)), (float) ((int) (intSize.a & 0xFFFFFFFFL)));
                }
                case 8: {
                    MediaProgressInfo vector = (MediaProgressInfo) obj;
                    int roundToInt = Math.round(vector.a);
                    // Each component is rounded and then clamped to at least 0. For example,
                    // (-0.6f, 3.4f) rounds to -1 and 3, clamps to 0 and 3, and packs as
                    // 0x0000000000000003.
                    int coerceAtLeast = roundToInt < 0 ? 0 : roundToInt;
                    int roundToInt2 = Math.round(vector.b);
                    int coerceAtLeast2 = roundToInt2 < 0 ? 0 : roundToInt2;
                    long packed = (((long) coerceAtLeast) << 32) | (((long) coerceAtLeast2) & 0xFFFFFFFFL);
                    return new s3.o_2(packed);
                }
                case 9: {
                    x1.b_2 rect = (x1.b_2) obj;
                    // Fields a, b, c and d are copied in that order. Case 10 copies them back in
                    // the same order, so the two cases undo each other.
                    return new RemoteFavorites(rect.a, rect.b, rect.c, rect.d);
                }
                case 10: {
                    RemoteFavorites remoteFavorites = (RemoteFavorites) obj;
                    return new x1.b_2(remoteFavorites.a, remoteFavorites.b, remoteFavorites.c, remoteFavorites.d);
                }
                case 11: {
                    // Field a is read and boxed as a Float.
                    float value = ((v.k) obj).a;
                    return Float.valueOf(value);
                }

                case 18: {
                    Map.Entry entry = (Map.Entry) obj;
                    // checkNotNullParameter throws on a null entry before the key is cast. The new
                    // row pairs the key's field a with the unchanged entry value, while case 19
                    // passes a String key through AppUtils.wrapString instead.
                    Intrinsics.checkNotNullParameter(entry, "$this$DelegatingMutableSet");
                    vh.j_2 simpleTextRow = new vh.j_2(((vh.d_2) entry.getKey()).a, entry.getValue());
                    return simpleTextRow;
                }
                case 19: {
                    Map.Entry entry2 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry2, "$this$DelegatingMutableSet");
                    vh.j_2 simpleTextRow2 = new vh.j_2(AppUtils.wrapString((String) entry2.getKey()), entry2.getValue());
                    return simpleTextRow2;
                }
                case 20: {
                    // Cases 20 and 21 convert in opposite directions. Case 20 reads field a out of
                    // a vh.d_2, and case 21 builds a vh.d_2 from a String through
                    // AppUtils.wrapString.
                    vh.d_2 arrayKey = (vh.d_2) obj;
                    Intrinsics.checkNotNullParameter(arrayKey, "$this$DelegatingMutableSet");
                    return arrayKey.a;
                }
                case 21: {
                    String value = (String) obj;
                    Intrinsics.checkNotNullParameter(value, "$this$DelegatingMutableSet");
                    vh.d_2 wrapped = AppUtils.wrapString(value);
                    return wrapped;
                }
                case 22: {
                    fj.j_2.a_2 element = (fj.j_2.a_2) obj;
                    // Any element that is not a vm.z_2 yields null rather than a
                    // ClassCastException.
                    return element instanceof vm.z_2 ? (vm.z_2) element : null;
                }

                case 25: {
                    v5.c_2 item = (v5.c_2) obj;
                    // The key pairs the runtime class of the item with its key, so two items of
                    // different classes with equal keys still produce unequal pairs.
                    Class cls = item.getClass();
                    kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
                    Object key = item.getKey();
                    kotlin.Pair pair = new kotlin.Pair(kClass, key);
                    return pair;
                }
                case 26: {
                    u.n_2 scope = (u.n_2) obj;
                    // Cases 26 and 27 build identical results. Each creates two separate
                    // VectorBounds.spring(700, 6, null) values, one for u.n0_2.a and one for
                    // u.n0_2.b.
                    u.f0_2 result = new u.f0_2(
                            u.n0_2.a(VectorBounds.spring(700, 6, null), 2),
                            u.n0_2.b(VectorBounds.spring(700, 6, null), 2));
                    return result;
                }
                case 27: {
                    u.n_2 scope2 = (u.n_2) obj;
                    u.f0_2 result2 = new u.f0_2(
                            u.n0_2.a(VectorBounds.spring(700, 6, null), 2),
                            u.n0_2.b(VectorBounds.spring(700, 6, null), 2));
                    return result2;
                }

// Case 24 (session 4): an empty default lambda over Compose text input's f3.i_2 (androidx.compose.ui.text.input);
// no project file builds TypeConverter(24).
                case 24: {
                    // The cast throws for a non-null argument of another type, while null passes.
                    // Every call returns Unit.INSTANCE.
                    f3.i_2 value = (f3.i_2) obj;
                    return Unit.INSTANCE;
                }
