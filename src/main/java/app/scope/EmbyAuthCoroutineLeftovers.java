/*
 * Leftovers of app/scope/EmbyAuthCoroutine (a merged suspend lambda), moved here verbatim by P04: mode 0 (the
 * scrape-stats batch classification of a media source scan) and mode 2 (the Emby root loader's two launches), with
 * their constructor and the imports only they use. No project file constructs these modes; they stand on classes
 * the tree lacks (app.lazyPreferences.EmbyRootLoader, app.scrape.MediaTask, app.settings.DetailTask, r2.s1_2). The
 * class keeps mode 1 (the Emby sign-in with its browser-UA retry), which app/task/CoroutineTask builds. Kept out of
 * the build (build/excluded.txt) as a leftover.
 */
package app.scope;

import app.lazyPreferences.EmbyRootLoader;
import app.media.db.ScrapeStatsRow;
import app.media.sync.RetryDelayTask;
import app.scrape.MediaClassification;
import app.scrape.MediaFilter;
import app.scrape.MediaTask;
import app.settings.DetailTask;
import r2.s1_2;

    /**
     * Field roles depend on mode. In mode 0, second is the row counter, third the set of known
     * paths, fourth the scanner and fifth the set that receives paths.
     */
    public EmbyAuthCoroutine(Object counter, Object set, Object thirdArg, Object fifthArg, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        second = counter;
        third = set;
        fourth = thirdArg;
        fifth = fifthArg;
    }

    // invoke: mode 0 and mode 2 (default)
            case 0 -> {
                EmbyAuthCoroutine coroutine = (EmbyAuthCoroutine) create((List) p1, (Continuation) p2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default -> {
                return ((EmbyAuthCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
    // create: mode 0 and mode 2 (default)
            case 0 -> {
                // Copies the captured fields into a fresh instance and stores the invoke argument,
                // a batch of rows, in first.
                EmbyAuthCoroutine coroutine = new EmbyAuthCoroutine((Ref.IntRef) second, (Set) third, (MediaSourceScanner) fourth, (LinkedHashSet) fifth, continuation, 0);
                coroutine.first = value;
                return coroutine;
            }
            default -> {
                EmbyAuthCoroutine coroutine = new EmbyAuthCoroutine((EmbyRootLoader) second, (s1_2) third, (androidx.compose.ui.platform.s_2) fourth, (DetailTask) fifth, continuation, 2);
                coroutine.first = value;
                return coroutine;
            }
    // invokeSuspend: mode 0 and mode 2 (default)
            case 0 -> {
                java.util.List list = (java.util.List) first;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Ref.IntRef counter = (Ref.IntRef) second;
                int count = counter.element;
                // The counter grows by the whole batch size, including rows skipped below as known
                // or ineligible.
                counter.element = list.size() + count;
                Set set = (Set) third;
                Collection collection = (LinkedHashSet) fifth;
                for (ScrapeStatsRow row : (java.util.List<ScrapeStatsRow>) list) {
                    String localPath = row.localPath;
                    String path = row.localPath;
                    // Paths already in the known set are skipped before classification.
                    if (!set.contains(localPath)) {
                        String remoteUrl = row.remoteUrl;
                        String mediaType = row.mediaType;
                        long fileSize = row.fileSize;
                        java.util.List prefixes = MediaFilter.REMOTE_PREFIXES;
                        Intrinsics.checkNotNullParameter(path, "localPath");
                        // Only media types "video", "movie" and "tv" can be ELIGIBLE. Other types
                        // are NOT_VIDEO, and videos rejected by isCandidateFile are SKIPPED_VIDEO.
                        MediaClassification classification = ((Intrinsics.areEqual(mediaType, "video") || Intrinsics.areEqual(mediaType, "movie") || Intrinsics.areEqual(mediaType, "tv")) ? (MediaFilter.isCandidateFile(fileSize, MediaFilter.resolveDisplayPath(path, remoteUrl), mediaType) ? MediaClassification.ELIGIBLE : MediaClassification.SKIPPED_VIDEO) : MediaClassification.NOT_VIDEO);
                        if (classification == MediaClassification.ELIGIBLE) {
                            // The LinkedHashSet drops a path that appears twice and keeps
                            // first-seen order.
                            collection.add(path);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                EmbyRootLoader loader;
                // Both tasks share the same loader. Only the value from the second call is
                // returned.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaTask(loader = (EmbyRootLoader) second, (s1_2) third, (androidx.compose.ui.platform.s_2) fourth, null, 13));
                return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryDelayTask(loader, (DetailTask) fifth, null, 24));
            }
