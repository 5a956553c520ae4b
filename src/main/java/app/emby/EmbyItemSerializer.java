package app.emby;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for EmbyItem with 28 optional elements. Element index i maps to mask bit 1 << i, so
 * the full mask is 0x0FFFFFFF and UserData at index 27 sets 0x8000000. Indexes in the descriptor,
 * childSerializers, deserialize, serialize and EmbyItem.childSerializers must stay aligned.
 */
public final class EmbyItemSerializer implements qn.e0_2 {
    public static final EmbyItemSerializer INSTANCE;
    @nv.r_2
    private static final on.g_2 descriptor;
    
    static {
        INSTANCE = new EmbyItemSerializer();
        // Every l call passes true; unlike EmbyPlaybackReportBody, no element here is marked with
        // false. The call order fixes indexes 0 to 27.
        final qn.f1_2 serialDesc = new qn.f1_2("com.garretec.tv.data.emby.EmbyItem", EmbyItemSerializer.INSTANCE, 28);
        serialDesc.l("Id", true);
        serialDesc.l("Name", true);
        serialDesc.l("Type", true);
        serialDesc.l("ProductionYear", true);
        serialDesc.l("Overview", true);
        serialDesc.l("Genres", true);
        serialDesc.l("ProviderIds", true);
        serialDesc.l("SeriesName", true);
        serialDesc.l("ParentIndexNumber", true);
        serialDesc.l("IndexNumber", true);
        serialDesc.l("ImageTags", true);
        serialDesc.l("BackdropImageTags", true);
        serialDesc.l("PrimaryImageItemId", true);
        serialDesc.l("PrimaryImageTag", true);
        serialDesc.l("RunTimeTicks", true);
        serialDesc.l("ParentBackdropItemId", true);
        serialDesc.l("ParentLogoItemId", true);
        serialDesc.l("ParentLogoImageTag", true);
        serialDesc.l("SeriesId", true);
        serialDesc.l("SeasonId", true);
        serialDesc.l("SeasonName", true);
        serialDesc.l("CommunityRating", true);
        serialDesc.l("CriticRating", true);
        serialDesc.l("OfficialRating", true);
        serialDesc.l("People", true);
        serialDesc.l("MediaSources", true);
        serialDesc.l("MediaStreams", true);
        serialDesc.l("UserData", true);
        descriptor = serialDesc;
    }
    
    @Override
    public final mn.i_2[] childSerializers() {
        // EmbyItem.childSerializers is indexed by element position. Only the list and map fields
        // 5, 6, 10, 11, 24, 25 and 26 take their entry from it, through getValue; the rest use
        // fixed serializer objects.
        final aj.v_2[] serializers = EmbyItem.childSerializers;
        // Every entry goes through xj.b_2.Q, including the numeric ones. Likewise, the decode
        // locals for all 28 fields start as null.
        return new mn.i_2[] { xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.m0_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q((mn.i_2)serializers[5].getValue()), xj.b_2.Q((mn.i_2)serializers[6].getValue()), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.m0_2.a), xj.b_2.Q(qn.m0_2.a), xj.b_2.Q((mn.i_2)serializers[10].getValue()), xj.b_2.Q((mn.i_2)serializers[11].getValue()), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.r0_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q(qn.d0_2.a), xj.b_2.Q(qn.d0_2.a), xj.b_2.Q(qn.t1_2.a), xj.b_2.Q((mn.i_2)serializers[24].getValue()), xj.b_2.Q((mn.i_2)serializers[25].getValue()), xj.b_2.Q((mn.i_2)serializers[26].getValue()), xj.b_2.Q(EmbyUserDataSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final pn.d_2 decoder) {
        final on.g_2 descriptor = EmbyItemSerializer.descriptor;
        final pn.b_2 composite = decoder.c(descriptor);
        // Read once, so each list or map case indexes the same array childSerializers uses.
        final aj.v_2[] serializers = EmbyItem.childSerializers;
        // bit set of the fields present in the input
        int mask = 0;
        // A field absent from the input keeps its null local, and its mask bit stays clear.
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
            final int index = composite.e(descriptor);
            switch (index) {
                // -1 ends the loop. There is no required-field check here, so if the first index
                // read is -1, the mask passed on is 0.
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    // Each case passes its current value back to composite.i, so a repeated key is
                    // decoded with the earlier value rather than a fresh null.
                    id = (String)composite.i(descriptor, 0, qn.t1_2.a, id);
                    mask |= 1;
                    continue;
                }
                case 1: {
                    name = (String)composite.i(descriptor, 1, qn.t1_2.a, name);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    type = (String)composite.i(descriptor, 2, qn.t1_2.a, type);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    productionYear = (Integer)composite.i(descriptor, 3, qn.m0_2.a, productionYear);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    overview = (String)composite.i(descriptor, 4, qn.t1_2.a, overview);
                    mask |= 16;
                    continue;
                }
                case 5: {
                    // The element serializer is fetched from the shared array on every read.
                    // serializers[5] must be the same entry childSerializers reports for Genres.
                    genres = (List)composite.i(descriptor, 5, (mn.c_2)serializers[5].getValue(), genres);
                    mask |= 32;
                    continue;
                }
                case 6: {
                    providerIds = (Map)composite.i(descriptor, 6, (mn.c_2)serializers[6].getValue(), providerIds);
                    mask |= 64;
                    continue;
                }
                case 7: {
                    seriesName = (String)composite.i(descriptor, 7, qn.t1_2.a, seriesName);
                    mask |= 128;
                    continue;
                }
                case 8: {
                    parentIndexNumber = (Integer)composite.i(descriptor, 8, qn.m0_2.a, parentIndexNumber);
                    mask |= 256;
                    continue;
                }
                case 9: {
                    indexNumber = (Integer)composite.i(descriptor, 9, qn.m0_2.a, indexNumber);
                    mask |= 512;
                    continue;
                }
                case 10: {
                    imageTags = (Map)composite.i(descriptor, 10, (mn.c_2)serializers[10].getValue(), imageTags);
                    mask |= 1024;
                    continue;
                }
                case 11: {
                    backdropImageTags = (List)composite.i(descriptor, 11, (mn.c_2)serializers[11].getValue(), backdropImageTags);
                    mask |= 2048;
                    continue;
                }
                case 12: {
                    primaryImageItemId = (String)composite.i(descriptor, 12, qn.t1_2.a, primaryImageItemId);
                    mask |= 4096;
                    continue;
                }
                case 13: {
                    primaryImageTag = (String)composite.i(descriptor, 13, qn.t1_2.a, primaryImageTag);
                    mask |= 8192;
                    continue;
                }
                case 14: {
                    // RunTimeTicks is a Long, unlike the primitive positionTicks in
                    // EmbyPlaybackReportBody, so the local stays null rather than 0 when absent.
                    runTimeTicks = (Long)composite.i(descriptor, 14, qn.r0_2.a, runTimeTicks);
                    mask |= 16384;
                    continue;
                }
                case 15: {
                    parentBackdropItemId = (String)composite.i(descriptor, 15, qn.t1_2.a, parentBackdropItemId);
                    mask |= 32768;
                    continue;
                }
                case 16: {
                    parentLogoItemId = (String)composite.i(descriptor, 16, qn.t1_2.a, parentLogoItemId);
                    mask |= 65536;
                    continue;
                }
                case 17: {
                    parentLogoImageTag = (String)composite.i(descriptor, 17, qn.t1_2.a, parentLogoImageTag);
                    // From index 17 on, the bits are written in hex: 17 gives 0x20000, 21 gives
                    // 0x200000, and 27 gives 0x8000000.
                    mask |= 0x20000;
                    continue;
                }
                case 18: {
                    seriesId = (String)composite.i(descriptor, 18, qn.t1_2.a, seriesId);
                    mask |= 0x40000;
                    continue;
                }
                case 19: {
                    seasonId = (String)composite.i(descriptor, 19, qn.t1_2.a, seasonId);
                    mask |= 0x80000;
                    continue;
                }
                case 20: {
                    seasonName = (String)composite.i(descriptor, 20, qn.t1_2.a, seasonName);
                    mask |= 0x100000;
                    continue;
                }
                case 21: {
                    communityRating = (Float)composite.i(descriptor, 21, qn.d0_2.a, communityRating);
                    mask |= 0x200000;
                    continue;
                }
                case 22: {
                    criticRating = (Float)composite.i(descriptor, 22, qn.d0_2.a, criticRating);
                    mask |= 0x400000;
                    continue;
                }
                case 23: {
                    officialRating = (String)composite.i(descriptor, 23, qn.t1_2.a, officialRating);
                    mask |= 0x800000;
                    continue;
                }
                case 24: {
                    people = (List)composite.i(descriptor, 24, (mn.c_2)serializers[24].getValue(), people);
                    mask |= 0x1000000;
                    continue;
                }
                case 25: {
                    mediaSources = (List)composite.i(descriptor, 25, (mn.c_2)serializers[25].getValue(), mediaSources);
                    mask |= 0x2000000;
                    continue;
                }
                case 26: {
                    mediaStreams = (List)composite.i(descriptor, 26, (mn.c_2)serializers[26].getValue(), mediaStreams);
                    mask |= 0x4000000;
                    continue;
                }
                case 27: {
                    userData = (EmbyUserData)composite.i(descriptor, 27, EmbyUserDataSerializer.INSTANCE, userData);
                    mask |= 0x8000000;
                    continue;
                }
                default: {
                    // Indexes outside 0 to 27, other than -1, are rejected rather than skipped.
                    throw new mn.d0_2(index);
                }
            }
        }
        // composite.a closes the structure before EmbyItem is built, so the constructor runs only
        // after the whole object has been read.
        composite.a(descriptor);
        // Arguments follow element order 0 to 27 after the mask. Swapping two neighbors of the
        // same type, such as seriesId and seasonId, would compile but assign the wrong values.
        return new EmbyItem(mask, id, name, type, productionYear, overview, genres, providerIds, seriesName, parentIndexNumber, indexNumber, imageTags, backdropImageTags, primaryImageItemId, primaryImageTag, runTimeTicks, parentBackdropItemId, parentLogoItemId, parentLogoImageTag, seriesId, seasonId, seasonName, communityRating, criticRating, officialRating, people, mediaSources, mediaStreams, userData);
    }
    
    @Override
    public final on.g_2 getDescriptor() {
        return EmbyItemSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final pn.e_2 encoder, final Object value) {
        final EmbyItem self = (EmbyItem)value;
        Intrinsics.checkNotNullParameter(self, "value");
        // All fields are read into locals before encoding starts; the writes below still follow
        // index order 0 to 27.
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
        final on.g_2 serialDesc = EmbyItemSerializer.descriptor;
        final pn.c_2 output = encoder.c(serialDesc);
        final aj.v_2[] serializers = EmbyItem.childSerializers;
        // A field is written when it is non-null or when output.g returns true for its index.
        // Otherwise a null is omitted, and decoding leaves that field null with its bit clear.
        if (output.g(serialDesc, 0) || id != null) {
            output.u(serialDesc, 0, qn.t1_2.a, id);
        }
        if (output.g(serialDesc, 1) || name != null) {
            output.u(serialDesc, 1, qn.t1_2.a, name);
        }
        if (output.g(serialDesc, 2) || type != null) {
            output.u(serialDesc, 2, qn.t1_2.a, type);
        }
        if (output.g(serialDesc, 3) || productionYear != null) {
            output.u(serialDesc, 3, qn.m0_2.a, productionYear);
        }
        if (output.g(serialDesc, 4) || overview != null) {
            output.u(serialDesc, 4, qn.t1_2.a, overview);
        }
        if (output.g(serialDesc, 5) || genres != null) {
            // The EmbyItem.childSerializers entry is cast to mn.x_2 here and to mn.c_2 in
            // deserialize, so each entry must satisfy both.
            output.u(serialDesc, 5, (mn.x_2)serializers[5].getValue(), genres);
        }
        if (output.g(serialDesc, 6) || providerIds != null) {
            output.u(serialDesc, 6, (mn.x_2)serializers[6].getValue(), providerIds);
        }
        if (output.g(serialDesc, 7) || seriesName != null) {
            output.u(serialDesc, 7, qn.t1_2.a, seriesName);
        }
        if (output.g(serialDesc, 8) || parentIndexNumber != null) {
            output.u(serialDesc, 8, qn.m0_2.a, parentIndexNumber);
        }
        if (output.g(serialDesc, 9) || indexNumber != null) {
            output.u(serialDesc, 9, qn.m0_2.a, indexNumber);
        }
        if (output.g(serialDesc, 10) || imageTags != null) {
            output.u(serialDesc, 10, (mn.x_2)serializers[10].getValue(), imageTags);
        }
        if (output.g(serialDesc, 11) || backdropImageTags != null) {
            output.u(serialDesc, 11, (mn.x_2)serializers[11].getValue(), backdropImageTags);
        }
        if (output.g(serialDesc, 12) || primaryImageItemId != null) {
            output.u(serialDesc, 12, qn.t1_2.a, primaryImageItemId);
        }
        if (output.g(serialDesc, 13) || primaryImageTag != null) {
            output.u(serialDesc, 13, qn.t1_2.a, primaryImageTag);
        }
        if (output.g(serialDesc, 14) || runTimeTicks != null) {
            output.u(serialDesc, 14, qn.r0_2.a, runTimeTicks);
        }
        if (output.g(serialDesc, 15) || parentBackdropItemId != null) {
            output.u(serialDesc, 15, qn.t1_2.a, parentBackdropItemId);
        }
        if (output.g(serialDesc, 16) || parentLogoItemId != null) {
            output.u(serialDesc, 16, qn.t1_2.a, parentLogoItemId);
        }
        if (output.g(serialDesc, 17) || parentLogoImageTag != null) {
            output.u(serialDesc, 17, qn.t1_2.a, parentLogoImageTag);
        }
        if (output.g(serialDesc, 18) || seriesId != null) {
            output.u(serialDesc, 18, qn.t1_2.a, seriesId);
        }
        if (output.g(serialDesc, 19) || seasonId != null) {
            output.u(serialDesc, 19, qn.t1_2.a, seasonId);
        }
        if (output.g(serialDesc, 20) || seasonName != null) {
            output.u(serialDesc, 20, qn.t1_2.a, seasonName);
        }
        if (output.g(serialDesc, 21) || communityRating != null) {
            output.u(serialDesc, 21, qn.d0_2.a, communityRating);
        }
        if (output.g(serialDesc, 22) || criticRating != null) {
            output.u(serialDesc, 22, qn.d0_2.a, criticRating);
        }
        if (output.g(serialDesc, 23) || officialRating != null) {
            output.u(serialDesc, 23, qn.t1_2.a, officialRating);
        }
        if (output.g(serialDesc, 24) || people != null) {
            output.u(serialDesc, 24, (mn.x_2)serializers[24].getValue(), people);
        }
        if (output.g(serialDesc, 25) || mediaSources != null) {
            output.u(serialDesc, 25, (mn.x_2)serializers[25].getValue(), mediaSources);
        }
        if (output.g(serialDesc, 26) || mediaStreams != null) {
            output.u(serialDesc, 26, (mn.x_2)serializers[26].getValue(), mediaStreams);
        }
        if (output.g(serialDesc, 27) || userData != null) {
            // UserData is the only nested object field with its own serializer,
            // EmbyUserDataSerializer.INSTANCE, which childSerializers and deserialize also use.
            output.u(serialDesc, 27, EmbyUserDataSerializer.INSTANCE, userData);
        }
        // output.a ends the structure after index 27. Adding an element needs a new l call, a
        // childSerializers entry, a decode case setting bit 1 << 28, and a write here.
        output.a(serialDesc);
    }
    
    @Override
    public final mn.i_2[] typeParametersSerializers() {
        return qn.d1_2.b;
    }
}
