/*
 * Converts EmbyItem values to and from any kotlinx.serialization format through one shared
 * 28-element descriptor built in the static block. deserialize takes elements in whatever order
 * the decoder reports them. It keeps each value in a local, records its arrival as one bit in an
 * int mask, then passes the mask and all 28 values to EmbyItem's mask constructor. serialize reads
 * every field first and writes only the non-null ones, unless the format asks for defaults. The
 * descriptor's element order, the switch cases, the mask bits, the childSerializers array and the
 * indexes passed in serialize must all stay in step.
 */
package app.emby;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyItemSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Single shared instance. The class keeps no per-call state, so the same object serves every
     * encode and decode.
     */
    public static final EmbyItemSerializer INSTANCE;
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    
    static {
        // INSTANCE is created before the descriptor because the descriptor constructor receives
        // it; reversing the two lines would hand the descriptor a null serializer.
        INSTANCE = new EmbyItemSerializer();
        // The count 28 sizes the descriptor, and each addElement call below takes the next index,
        // so Id is element 0 and UserData element 27. The first argument is the serial name the
        // descriptor reports.
        final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyItem", EmbyItemSerializer.INSTANCE, 28);
        // The true flag marks the element optional, so input that omits it never raises a
        // missing-field error; all 28 elements are added this way.
        serialDesc.addElement("Id", true);
        serialDesc.addElement("Name", true);
        serialDesc.addElement("Type", true);
        serialDesc.addElement("ProductionYear", true);
        serialDesc.addElement("Overview", true);
        serialDesc.addElement("Genres", true);
        serialDesc.addElement("ProviderIds", true);
        serialDesc.addElement("SeriesName", true);
        serialDesc.addElement("ParentIndexNumber", true);
        serialDesc.addElement("IndexNumber", true);
        serialDesc.addElement("ImageTags", true);
        serialDesc.addElement("BackdropImageTags", true);
        serialDesc.addElement("PrimaryImageItemId", true);
        serialDesc.addElement("PrimaryImageTag", true);
        serialDesc.addElement("RunTimeTicks", true);
        serialDesc.addElement("ParentBackdropItemId", true);
        serialDesc.addElement("ParentLogoItemId", true);
        serialDesc.addElement("ParentLogoImageTag", true);
        serialDesc.addElement("SeriesId", true);
        serialDesc.addElement("SeasonId", true);
        serialDesc.addElement("SeasonName", true);
        serialDesc.addElement("CommunityRating", true);
        serialDesc.addElement("CriticRating", true);
        serialDesc.addElement("OfficialRating", true);
        serialDesc.addElement("People", true);
        serialDesc.addElement("MediaSources", true);
        serialDesc.addElement("MediaStreams", true);
        serialDesc.addElement("UserData", true);
        descriptor = serialDesc;
    }
    
    /**
     * PluginGeneratedSerialDescriptor reads this array to describe each element, so entry i must
     * be the serializer of element i, in descriptor order.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // EmbyItem.childSerializers is a lazy array indexed like the descriptor. Only slots 5, 6,
        // 10, 11, 24, 25 and 26 are read here, for the list and map fields, and getValue builds
        // each entry on first use.
        final kotlin.Lazy[] serializers = EmbyItem.childSerializers;
        // Every entry goes through getNullable, including the numeric ones. Likewise, the decode
        // locals for all 28 fields start as null.
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[5].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[6].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[10].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[11].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.FloatSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.FloatSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[24].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[25].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer)serializers[26].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(EmbyUserDataSerializer.INSTANCE) };
    }
    
    /**
     * No element is mandatory here: an empty structure yields mask 0 and an EmbyItem built from 28
     * nulls.
     */
    @Override
    public final Object deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        final kotlinx.serialization.descriptors.SerialDescriptor descriptor = EmbyItemSerializer.descriptor;
        // The composite decoder opened here must be closed with endStructure after the loop, once
        // the decoder reports the end of the structure.
        final kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        final kotlin.Lazy[] serializers = EmbyItem.childSerializers;
        // bit set of the fields present in the input
        int mask = 0;
        // A field absent from the input stays null here and its mask bit stays clear, so
        // EmbyItem's constructor receives both the null and a clear bit for it.
        String id = null;
        String name = null;
        String type = null;
        Integer productionYear = null;
        String overview = null;
        List genres = null;
        Map providerIds = null;
        String seriesName = null;
        Integer parentIndexNumber = null;
        Integer indexNumber = null;
        Map imageTags = null;
        List backdropImageTags = null;
        String primaryImageItemId = null;
        String primaryImageTag = null;
        Long runTimeTicks = null;
        String parentBackdropItemId = null;
        String parentLogoItemId = null;
        String parentLogoImageTag = null;
        String seriesId = null;
        String seasonId = null;
        String seasonName = null;
        Float communityRating = null;
        Float criticRating = null;
        String officialRating = null;
        List people = null;
        List mediaSources = null;
        List mediaStreams = null;
        EmbyUserData userData = null;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns element indexes in the order the input lists them, not in
            // descriptor order, so fields may arrive in any sequence; the loop ends only on -1.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the library's end-of-structure signal; it stops the loop without touching
                // the mask.
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    // The current value is passed as the old value. If Id appears twice, the
                    // second decode replaces the first, and the mask bit, already set, stays set.
                    id = (String)composite.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, id);
                    // Each case sets the bit whose number equals its element index, so Id sets 1
                    // << 0 = 1 and Name sets 1 << 1 = 2.
                    mask |= 1;
                    continue;
                }
                case 1: {
                    name = (String)composite.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, name);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    type = (String)composite.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, type);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    productionYear = (Integer)composite.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, productionYear);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    overview = (String)composite.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, overview);
                    mask |= 16;
                    continue;
                }
                case 5: {
                    // Element 5 takes its decoder from lazy slot 5, cast to
                    // DeserializationStrategy; the result is an unparameterized List.
                    genres = (List)composite.decodeNullableSerializableElement(descriptor, 5, (kotlinx.serialization.DeserializationStrategy)serializers[5].getValue(), genres);
                    mask |= 32;
                    continue;
                }
                case 6: {
                    providerIds = (Map)composite.decodeNullableSerializableElement(descriptor, 6, (kotlinx.serialization.DeserializationStrategy)serializers[6].getValue(), providerIds);
                    mask |= 64;
                    continue;
                }
                case 7: {
                    seriesName = (String)composite.decodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.StringSerializer.INSTANCE, seriesName);
                    mask |= 128;
                    continue;
                }
                case 8: {
                    parentIndexNumber = (Integer)composite.decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.IntSerializer.INSTANCE, parentIndexNumber);
                    mask |= 256;
                    continue;
                }
                case 9: {
                    indexNumber = (Integer)composite.decodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.IntSerializer.INSTANCE, indexNumber);
                    mask |= 512;
                    continue;
                }
                case 10: {
                    imageTags = (Map)composite.decodeNullableSerializableElement(descriptor, 10, (kotlinx.serialization.DeserializationStrategy)serializers[10].getValue(), imageTags);
                    mask |= 1024;
                    continue;
                }
                case 11: {
                    backdropImageTags = (List)composite.decodeNullableSerializableElement(descriptor, 11, (kotlinx.serialization.DeserializationStrategy)serializers[11].getValue(), backdropImageTags);
                    mask |= 2048;
                    continue;
                }
                case 12: {
                    primaryImageItemId = (String)composite.decodeNullableSerializableElement(descriptor, 12, kotlinx.serialization.internal.StringSerializer.INSTANCE, primaryImageItemId);
                    mask |= 4096;
                    continue;
                }
                case 13: {
                    primaryImageTag = (String)composite.decodeNullableSerializableElement(descriptor, 13, kotlinx.serialization.internal.StringSerializer.INSTANCE, primaryImageTag);
                    mask |= 8192;
                    continue;
                }
                case 14: {
                    runTimeTicks = (Long)composite.decodeNullableSerializableElement(descriptor, 14, kotlinx.serialization.internal.LongSerializer.INSTANCE, runTimeTicks);
                    // Worked example: input holding only Id and RunTimeTicks leaves mask = 1 |
                    // 16384 = 16385, bits 0 and 14, with every other local still null.
                    mask |= 16384;
                    continue;
                }
                case 15: {
                    parentBackdropItemId = (String)composite.decodeNullableSerializableElement(descriptor, 15, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentBackdropItemId);
                    mask |= 32768;
                    continue;
                }
                case 16: {
                    parentLogoItemId = (String)composite.decodeNullableSerializableElement(descriptor, 16, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentLogoItemId);
                    mask |= 65536;
                    continue;
                }
                case 17: {
                    parentLogoImageTag = (String)composite.decodeNullableSerializableElement(descriptor, 17, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentLogoImageTag);
                    // The constants switch to hex from here on but follow the same rule: 0x20000
                    // is 1 << 17 for element 17.
                    mask |= 0x20000;
                    continue;
                }
                case 18: {
                    seriesId = (String)composite.decodeNullableSerializableElement(descriptor, 18, kotlinx.serialization.internal.StringSerializer.INSTANCE, seriesId);
                    mask |= 0x40000;
                    continue;
                }
                case 19: {
                    seasonId = (String)composite.decodeNullableSerializableElement(descriptor, 19, kotlinx.serialization.internal.StringSerializer.INSTANCE, seasonId);
                    mask |= 0x80000;
                    continue;
                }
                case 20: {
                    seasonName = (String)composite.decodeNullableSerializableElement(descriptor, 20, kotlinx.serialization.internal.StringSerializer.INSTANCE, seasonName);
                    mask |= 0x100000;
                    continue;
                }
                case 21: {
                    communityRating = (Float)composite.decodeNullableSerializableElement(descriptor, 21, kotlinx.serialization.internal.FloatSerializer.INSTANCE, communityRating);
                    mask |= 0x200000;
                    continue;
                }
                case 22: {
                    criticRating = (Float)composite.decodeNullableSerializableElement(descriptor, 22, kotlinx.serialization.internal.FloatSerializer.INSTANCE, criticRating);
                    mask |= 0x400000;
                    continue;
                }
                case 23: {
                    officialRating = (String)composite.decodeNullableSerializableElement(descriptor, 23, kotlinx.serialization.internal.StringSerializer.INSTANCE, officialRating);
                    mask |= 0x800000;
                    continue;
                }
                case 24: {
                    people = (List)composite.decodeNullableSerializableElement(descriptor, 24, (kotlinx.serialization.DeserializationStrategy)serializers[24].getValue(), people);
                    mask |= 0x1000000;
                    continue;
                }
                case 25: {
                    mediaSources = (List)composite.decodeNullableSerializableElement(descriptor, 25, (kotlinx.serialization.DeserializationStrategy)serializers[25].getValue(), mediaSources);
                    mask |= 0x2000000;
                    continue;
                }
                case 26: {
                    mediaStreams = (List)composite.decodeNullableSerializableElement(descriptor, 26, (kotlinx.serialization.DeserializationStrategy)serializers[26].getValue(), mediaStreams);
                    mask |= 0x4000000;
                    continue;
                }
                case 27: {
                    userData = (EmbyUserData)composite.decodeNullableSerializableElement(descriptor, 27, EmbyUserDataSerializer.INSTANCE, userData);
                    // Bit 27, 0x8000000, is the highest one used. An int has 32 bits, so bits 28
                    // to 31 are still free.
                    mask |= 0x8000000;
                    continue;
                }
                // Any other index, such as one outside 0 to 27, aborts decoding with
                // UnknownFieldException carrying that index, and endStructure is then never
                // called.
                default: {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(descriptor);
        // The mask goes first, so EmbyItem's constructor receives the presence bits alongside the
        // 28 values in descriptor order.
        return new EmbyItem(mask, id, name, type, productionYear, overview, genres, providerIds, seriesName, parentIndexNumber, indexNumber, imageTags, backdropImageTags, primaryImageItemId, primaryImageTag, runTimeTicks, parentBackdropItemId, parentLogoItemId, parentLogoImageTag, seriesId, seasonId, seasonName, communityRating, criticRating, officialRating, people, mediaSources, mediaStreams, userData);
    }
    
    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        // Returns the same static descriptor that deserialize and serialize use, so callers see
        // the element names and optional flags set in the static block.
        return EmbyItemSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final Object value) {
        // The cast fails with ClassCastException for a value of another type, and
        // checkNotNullParameter rejects null before beginStructure, so nothing is written in
        // either case.
        final EmbyItem self = (EmbyItem)value;
        Intrinsics.checkNotNullParameter(self, "value");
        // All 28 fields are copied into locals before the structure is opened. The order of these
        // reads does not affect the output, which follows the element indexes below.
        final EmbyUserData userData = self.userData;
        final List mediaStreams = self.mediaStreams;
        final List mediaSources = self.mediaSources;
        final List people = self.people;
        final String officialRating = self.officialRating;
        final Float criticRating = self.criticRating;
        final Float communityRating = self.communityRating;
        final String seasonName = self.seasonName;
        final String seasonId = self.seasonId;
        final String seriesId = self.seriesId;
        final String parentLogoImageTag = self.parentLogoImageTag;
        final String parentLogoItemId = self.parentLogoItemId;
        final String parentBackdropItemId = self.parentBackdropItemId;
        final Long runTimeTicks = self.runTimeTicks;
        final String primaryImageTag = self.primaryImageTag;
        final String primaryImageItemId = self.primaryImageItemId;
        final List backdropImageTags = self.backdropImageTags;
        final Map imageTags = self.imageTags;
        final Integer indexNumber = self.indexNumber;
        final Integer parentIndexNumber = self.parentIndexNumber;
        final String seriesName = self.seriesName;
        final Map providerIds = self.providerIds;
        final List genres = self.genres;
        final String overview = self.overview;
        final Integer productionYear = self.productionYear;
        final String type = self.type;
        final String name = self.name;
        final String id = self.id;
        final kotlinx.serialization.descriptors.SerialDescriptor serialDesc = EmbyItemSerializer.descriptor;
        // Every element written below goes through this composite encoder, which endStructure
        // closes at the end of the method.
        final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        final kotlin.Lazy[] serializers = EmbyItem.childSerializers;
        // A field is written when it is non-null or when the format asks for default values, so
        // null counts as the default here. For example, with JSON's encodeDefaults off, an item
        // whose Id is null produces no Id key at all.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || id != null) {
            // The nullable write lets a null value be emitted explicitly when
            // shouldEncodeElementDefault returned true.
            output.encodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || type != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, type);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || productionYear != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, kotlinx.serialization.internal.IntSerializer.INSTANCE, productionYear);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || overview != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, kotlinx.serialization.internal.StringSerializer.INSTANCE, overview);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || genres != null) {
            // The EmbyItem.childSerializers entry is cast to kotlinx.serialization.SerializationStrategy here and to kotlinx.serialization.DeserializationStrategy in
            // deserialize, so each entry must satisfy both.
            output.encodeNullableSerializableElement(serialDesc, 5, (kotlinx.serialization.SerializationStrategy)serializers[5].getValue(), genres);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || providerIds != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, (kotlinx.serialization.SerializationStrategy)serializers[6].getValue(), providerIds);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || seriesName != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, kotlinx.serialization.internal.StringSerializer.INSTANCE, seriesName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || parentIndexNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, kotlinx.serialization.internal.IntSerializer.INSTANCE, parentIndexNumber);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || indexNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, kotlinx.serialization.internal.IntSerializer.INSTANCE, indexNumber);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || imageTags != null) {
            // Map and list elements take their serializer from the same lazy slot that
            // childSerializers and deserialize read, which keeps all three in agreement.
            output.encodeNullableSerializableElement(serialDesc, 10, (kotlinx.serialization.SerializationStrategy)serializers[10].getValue(), imageTags);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || backdropImageTags != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, (kotlinx.serialization.SerializationStrategy)serializers[11].getValue(), backdropImageTags);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || primaryImageItemId != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, kotlinx.serialization.internal.StringSerializer.INSTANCE, primaryImageItemId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || primaryImageTag != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, kotlinx.serialization.internal.StringSerializer.INSTANCE, primaryImageTag);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || runTimeTicks != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, kotlinx.serialization.internal.LongSerializer.INSTANCE, runTimeTicks);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || parentBackdropItemId != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentBackdropItemId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || parentLogoItemId != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentLogoItemId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || parentLogoImageTag != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, kotlinx.serialization.internal.StringSerializer.INSTANCE, parentLogoImageTag);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || seriesId != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, kotlinx.serialization.internal.StringSerializer.INSTANCE, seriesId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || seasonId != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, kotlinx.serialization.internal.StringSerializer.INSTANCE, seasonId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || seasonName != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, kotlinx.serialization.internal.StringSerializer.INSTANCE, seasonName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || communityRating != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, kotlinx.serialization.internal.FloatSerializer.INSTANCE, communityRating);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || criticRating != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, kotlinx.serialization.internal.FloatSerializer.INSTANCE, criticRating);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || officialRating != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, kotlinx.serialization.internal.StringSerializer.INSTANCE, officialRating);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || people != null) {
            output.encodeNullableSerializableElement(serialDesc, 24, (kotlinx.serialization.SerializationStrategy)serializers[24].getValue(), people);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || mediaSources != null) {
            output.encodeNullableSerializableElement(serialDesc, 25, (kotlinx.serialization.SerializationStrategy)serializers[25].getValue(), mediaSources);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || mediaStreams != null) {
            output.encodeNullableSerializableElement(serialDesc, 26, (kotlinx.serialization.SerializationStrategy)serializers[26].getValue(), mediaStreams);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || userData != null) {
            // UserData uses EmbyUserDataSerializer directly rather than a lazy slot, matching the
            // last childSerializers entry and case 27 of deserialize.
            output.encodeNullableSerializableElement(serialDesc, 27, EmbyUserDataSerializer.INSTANCE, userData);
        }
        // endStructure runs even when every field was skipped, giving an empty structure for an
        // all-null item.
        output.endStructure(serialDesc);
    }
    
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Returns the library's shared empty array: no type-parameter serializers are supplied.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
