/*
 * A Function1 whose invoke branches on the kind fixed at construction, casts its argument to the
 * type that branch expects, and returns a string or Unit.INSTANCE. The cases cover lowercasing a
 * regex match, URL-encoding a path segment, reading a video title, registering a migration, and
 * configuring a JSON builder. Any Throwable thrown along the way, checked or not, is passed
 * through rethrow and propagates unchanged. An argument of the wrong type fails with a
 * ClassCastException.
 */
package app.animation2;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jellyfin.sdk.model.serializer.UUIDSerializer;

import app.cards.ExtractedColors;
import app.items.UnifiedItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Each instance performs one fixed conversion chosen by kind. Kinds 12 to 17, 23, 24 and 28 have
 * their own case, and any other value takes the default branch. The library kinds merged into
 * this class are kept in TypeConverterLibraryCopies.java.
 */
public final class TypeConverter implements kotlin.jvm.functions.Function1 {
    /**
     * Chosen once in the constructor and never changed, so a given instance always takes the same
     * branch.
     */
    public final int kind;

    public TypeConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 12: {
                    kotlin.text.MatchResult mr = (kotlin.text.MatchResult) obj;
                    Intrinsics.checkNotNullParameter(mr, "matchResult");
                    String lowerCase = mr.getValue().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    return lowerCase;
                }
                case 13: {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "segment");
                    // URLEncoder uses form encoding, which turns spaces into "+", so the replace
                    // turns "a b" into "a+b" and then into "a%20b". A literal "+" in the input has
                    // already become "%2B", so the replace leaves it alone.
                    String trSegment = URLEncoder.encode(str, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(trSegment, "encode(...)");
                    return kotlin.text.StringsKt.replace(trSegment, "+", "%20", false);
                }
                case 14: {
                    // This works like kind 13 but does not check the argument for null first.
                    String seg = URLEncoder.encode((String) obj, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(seg, "encode(...)");
                    return kotlin.text.StringsKt.replace(seg, "+", "%20", false);
                }
                case 15: {
                    UnifiedItem video = (UnifiedItem) obj;
                    Intrinsics.checkNotNullParameter(video, "it");
                    // The title may come back null; kind 17 is the variant that substitutes a
                    // fallback.
                    return video.getTitle();
                }

                case 16: {
                    ExtractedColors iim = (ExtractedColors) obj;
                    Intrinsics.checkNotNullParameter(iim, "it");
                    // Only the non-null check has any effect here.
                    return Unit.INSTANCE;
                }
                case 17: {
                    UnifiedItem video2 = (UnifiedItem) obj;
                    Intrinsics.checkNotNullParameter(video2, "it");
                    String title2 = video2.getTitle();
                    return title2 != null ? title2 : "Unknown";
                }
                case 23: {
                    // The argument is unused; the same Unit.INSTANCE is returned whatever is passed
                    // in.
                    List deviceTypes = (List) obj;
                    return Unit.INSTANCE;
                }

                case 28: {
                    migration.MigrationBuilder backports2 = (migration.MigrationBuilder) obj;
                    Intrinsics.checkNotNullParameter(backports2, "$this$runMigrations");
                    app.viewmodel.FunctionDispatcher functionDispatcher = new app.viewmodel.FunctionDispatcher(21);
                    // Registers one migration, numbered 2, on the builder; it delegates to a
                    // FunctionDispatcher of kind 21.
                    backports2.add(new migration.Migration(2, functionDispatcher));
                    return Unit.INSTANCE;
                }
                // Every kind without its own case ends up here, so the argument must be a
                // JsonBuilder.
                default: {
                    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) obj;
                    Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                    // Properties still at their default values are written out rather than
                    // omitted.
                    jsonBuilder.setEncodeDefaults(true);
                    UUIDSerializer serializer = new UUIDSerializer();
                    kotlin.reflect.KClass uuidClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UUID.class);
                    // The module maps UUID to the Jellyfin UUIDSerializer as its one contextual entry.
                    kotlinx.serialization.modules.SerializersModuleBuilder moduleBuilder = new kotlinx.serialization.modules.SerializersModuleBuilder();
                    moduleBuilder.contextual(uuidClass, serializer);
                    jsonBuilder.setSerializersModule(moduleBuilder.build());
                    // Unknown JSON fields are skipped during decoding instead of causing an error.
                    jsonBuilder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Catches everything so that the checked exception URLEncoder.encode declares can
            // leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the encoder's) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs, and the original
        // throwable reaches callers unchanged; the return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
