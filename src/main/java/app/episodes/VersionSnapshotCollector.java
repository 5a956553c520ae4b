/*
 * Receives each snapshot of an item's version list from a flow and turns it into the controller's
 * DetailVersionState. A snapshot is dropped when the controller's request counter has moved past
 * the generation this collector was made with. Otherwise the chosen key is settled against the
 * controller's remembered state: a user's pick is kept, an empty choice is filled by a default
 * rule, and an automatic choice can switch to the remembered version once it arrives. The result
 * is written with updateState and logged.
 */
package app.episodes;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cloud.norriren.Labels;
import el.RememberState;
import kotlin.coroutines.Continuation;
import app.media.MediaUtilsKt;
import app.smb.SourceKeyComparator;
import app.playback4.ComparatorChain;
import app.playback4.MediaVersion;
import app.playback4.RankComparator;
import app.playback4.VersionsResult;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import app.progress2.MappingFunction;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class VersionSnapshotCollector implements FlowCollector {

    /**
     * Value of requestCounter when this collector was made; any later request makes it stale.
     */
    public final int generation;

    public final MediaVersionController controller;

    /**
     * Used only in the snapshot log line.
     */
    public final Integer tmdbId;

    public VersionSnapshotCollector(int generation, MediaVersionController mediaVersionController, Integer num) {
        this.generation = generation;
        this.controller = mediaVersionController;
        this.tmdbId = num;
    }

    @Override
    public final Object e(Object obj, Continuation continuation) {
        VersionsResult versionsResult = (VersionsResult) obj;
        MediaVersionController mediaVersionController = this.controller;
        AtomicInteger requestCounter = mediaVersionController.requestCounter;
        int currentGeneration = requestCounter.get();
        Unit unit = Unit.INSTANCE;
        int gen = this.generation;
        // Generations compare by value: with gen 3 and the counter at 4, the snapshot is ignored
        // and the state is left as it was.
        if (gen != currentGeneration) {
            // A newer request has started; this snapshot is outdated.
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[2];
            args[0] = Integer.valueOf(gen);
            int latest = requestCounter.get();
            args[1] = Integer.valueOf(latest);
            logger.d("[DetailVersions] stale DROP kind=snapshot gen=%d current=%d", args);
            return unit;
        }
        List versions = versionsResult.versions;
        boolean complete = versionsResult.complete;
        RememberState remembered = mediaVersionController.stateListener;
        String selected = null;
        // With no remembered state the selection is set to null for this snapshot.
        if (remembered != null) {
            boolean fromSource = remembered.fromSource;
            String sourceKey = (String) remembered.sourceKey;
            Intrinsics.checkNotNullParameter(versions, "versions");
            // A user's pick is kept as is, and one is chosen only when none is stored yet. The
            // choice is the version whose key equals sourceKey, or else the entry s_2.W gives for
            // the list. For example, keys [a, b] with sourceKey b select b.
            if (remembered.userSelected) {
                if ((String) remembered.selectedKey == null) {
                    Iterator iterator = versions.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((MediaVersion) found).key, sourceKey));
                    MediaVersion sourceVersion = (MediaVersion) found;
                    String key;
                    if (sourceVersion != null && (key = sourceVersion.key) != null) {
                        selected = key;
                    } else {
                        MediaVersion first = (MediaVersion) kotlin.collections.s_2.W(versions);
                        if (first != null) {
                            selected = first.key;
                        }
                    }
                    // Stored back, so later snapshots reuse it rather than choosing again; a null
                    // result is retried on the next snapshot.
                    remembered.selectedKey = selected;
                }
                selected = (String) remembered.selectedKey;
            } else {
                // Without a user pick and with no key stored, defaults are tried in order: the
                // source entry, the remembered key, the last played version, then a comparator
                // ranking.
                String currentKey = (String) remembered.selectedKey;
                if (currentKey == null) {
                    Iterator iterator = versions.iterator();
                    Object found;
                    MediaVersion candidate;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        candidate = (MediaVersion) found;
                    } while (!fromSource || !Intrinsics.areEqual(candidate.key, sourceKey));
                    MediaVersion sourceVersion = (MediaVersion) found;
                    String key;
                    // No source match, or a match with a null key, moves on to rememberedKey.
                    if (sourceVersion == null || (key = sourceVersion.key) == null) {
                        Iterator iterator2 = versions.iterator();
                        Object rememberedFound;
                        do {
                            if (!iterator2.hasNext()) {
                                rememberedFound = null;
                                break;
                            }
                            rememberedFound = iterator2.next();
                        } while (!Intrinsics.areEqual(((MediaVersion) rememberedFound).key, (String) remembered.rememberedKey));
                        MediaVersion rememberedVersion = (MediaVersion) rememberedFound;
                        if (rememberedVersion != null) {
                            key = rememberedVersion.key;
                        } else {
                            MediaVersion lastPlayed = MediaUtilsKt.findLastPlayed(versions);
                            if (lastPlayed != null) {
                                key = lastPlayed.key;
                            } else {
                                key = null;
                            }
                            if (key == null) {
                                // As a last resort, versions are ranked with a SourceKeyComparator
                                // around the ComparatorChain built here and sourceKey, and the key
                                // is taken through s_2.w0 and s_2.W.
                                RankComparator rankComparator = new RankComparator(1);
                                ComparatorChain chain = new ComparatorChain(1, rankComparator);
                                ComparatorChain chain2 = new ComparatorChain(2, chain);
                                ComparatorChain chain3 = new ComparatorChain(0, chain2);
                                MediaVersion best = (MediaVersion) kotlin.collections.s_2.W(kotlin.collections.s_2.w0(versions,
                                        new SourceKeyComparator(chain3, sourceKey)));
                                if (best != null) {
                                    key = best.key;
                                } else {
                                    key = null;
                                }
                            }
                        }
                    }
                    // Stored even when null, so the next snapshot runs the default choice again.
                    remembered.selectedKey = key;
                    // rule only names which default won, for the log line below; it does not
                    // change the choice.
                    String rule;
                    if (fromSource && Intrinsics.areEqual(key, sourceKey)) {
                        rule = "sourceEntry";
                    } else if (Intrinsics.areEqual((String) remembered.selectedKey, (String) remembered.rememberedKey)) {
                        rule = "remembered";
                    } else {
                        MediaVersion lastPlayed = MediaUtilsKt.findLastPlayed(versions);
                        if (lastPlayed != null) {
                            selected = lastPlayed.key;
                        }
                        // lastPlayed needs the stored key to be non-null and equal to the last
                        // played key; anything else is reported as ordering.
                        rule = Intrinsics.areEqual(selected, (String) remembered.selectedKey) && (String) remembered.selectedKey != null ? "lastPlayed" : "ordering";
                    }
                    Timber.i("[DetailVersions] default selected=%s rule=%s candidates=%d", Labels.labelFor((String) remembered.selectedKey),
                            rule, versions.size());
                    selected = (String) remembered.selectedKey;
                } else {
                    // A key is already stored and was not picked by the user. It switches to
                    // rememberedKey only when not entered from a source, when the stored key
                    // differs from it and when it is now in the list. For example, with stored a
                    // and rememberedKey b, snapshot [a] keeps a, and a later snapshot [a, b]
                    // switches to b.
                    autoSwitch: {
                        if (!fromSource && !currentKey.equals((String) remembered.rememberedKey) && !versions.isEmpty()) {
                            Iterator iterator = versions.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break autoSwitch;
                                }
                            } while (!Intrinsics.areEqual(((MediaVersion) iterator.next()).key, (String) remembered.rememberedKey));
                            Object[] args = new Object[1];
                            String rememberedKey = (String) remembered.rememberedKey;
                            remembered.selectedKey = rememberedKey;
                            Timber.Forest logger = Timber.Forest;
                            args[0] = Labels.labelFor(rememberedKey);
                            logger.i("[DetailVersions] auto-switch to=%s reason=rememberedArrivedLate", args);
                        }
                    }
                    selected = (String) remembered.selectedKey;
                }
            }
        }
        // Mask 8 sets none of bits 1, 2 and 4, so the new list, selection and complete flag are
        // all used while tmdbId stays from the current state.
        mediaVersionController.updateState(DetailVersionState.copy(mediaVersionController.state, versions, selected, complete, 8));
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[4];
        Integer genBoxed = Integer.valueOf(gen);
        String joined = kotlin.collections.s_2.a0(versions, null, null, null, new MappingFunction(12), 31);
        Boolean completeBoxed = complete;
        args[0] = tmdbId;
        args[1] = genBoxed;
        args[2] = joined;
        args[3] = completeBoxed;
        logger.i("[DetailVersions] snapshot tmdbId=%s gen=%d versions=%s complete=%s", args);
        return unit;
    }
}
