/*
 * Project members of decode/Holder moved here verbatim (NOTES items 14 and 22): the AI subtitle pick
 * (buildSubtitlePrompt, parseSubtitleResponse), the mpv state hooks (notifyPlaybackState, isNotBusy), the local-browse
 * row click (onResult), and the constructors Holder(int) and Holder(int, boolean). Holder is an R8-merged class: the
 * start builds it only as kind 0, the loudness-enhancer holder of app/player/dolby/PlayerState, which stays in
 * Holder. Nothing in the build or the tangle builds Holder in these roles (app/media3/JunkDetector and
 * app/player/ui2/PlayerFocusPilot are copies); their types are world-2 names the tree lacks (app.smb.Candidate,
 * MpvBackend2, ...). Kept out of the build (build/excluded.txt) as a leftover. Below: the members, in file order.
 */
package decode;

/**
 * Static helpers take the Holder as an explicit argument, while the instance members read
 * this.value, whose runtime class depends on the kind that the constructors at the end pick.
 */
final class HolderLeftovers {
    /**
     * Builds the prompt from three inputs: the candidates joined one per line through
     * JoinTransform, the media's original file name, and the preferred languages joined with
     * commas. The prompt asks for a JSON object with selected_index, confidence and reason, and
     * the list size is inserted into that template. parseSubtitleResponse reads those same three
     * fields back.
     */
    public static final String buildSubtitlePrompt(Holder holder, List list, MediaInfo mediaInfo, UserSubtitlePreferences userSubtitlePreferences) {
        String candidateLines = kotlin.collections.s_2.a0(kotlin.collections.s_2.G0(list), "\n", null, null, new JoinTransform(10), 30);
        String mediaTitle = mediaInfo.originalFileName;
        String preferredLangs = kotlin.collections.s_2.a0(userSubtitlePreferences.preferredLanguages, ",", null, null, null, 62);
        int size = list.size();
        return kotlin.text.u_2.p0(TextFormat.concat("\n            \u8bf7\u4e3a\u89c6\u9891\"", mediaTitle, "\"\u9009\u62e9\u6700\u4f73\u5b57\u5e55\u3002\n\n            \u5019\u9009\u5b57\u5e55\u5217\u8868\uff1a\n            ", candidateLines, "\n\n            \u9009\u62e9\u6807\u51c6\uff1a\n            - \u4f18\u5148\u5339\u914d\u8bed\u8a00\uff1a").append(preferredLangs).append("\n            - \u907f\u514d\u673a\u7ffb\u5b57\u5e55\uff08\u9664\u975e\u522b\u65e0\u9009\u62e9\uff09\n            - \u4f18\u5148\u9009\u62e9\u8bc4\u5206\u9ad8\u7684\u5b57\u5e55\n            - \u8003\u8651\u53d1\u5e03\u6e90\u8d28\u91cf\uff08BluRay > WEB-DL > HDTV\uff09\n            - \u5173\u6ce8\u5907\u6ce8\u4e2d\u7684\u540c\u6b65\u4fe1\u606f\n\n            \u91cd\u8981\uff1a\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u5019\u9009\u5217\u8868\uff0c\u8fd4\u56de\u683c\u5f0f\u5fc5\u987b\u4e25\u683c\u6309\u7167\u4ee5\u4e0bJSON\u7ed3\u6784\uff1a\n            {\n              \"selected_index\": ").append(size).append(",\n              \"confidence\": 0.0-1.0\u7684\u7f6e\u4fe1\u5ea6,\n              \"reason\": \"\u9009\u62e9\u7406\u7531\"\n            }\n            \n            selected_index \u662f\u5019\u9009\u5217\u8868\u4e2d\u7684\u7d22\u5f15\u53f7\uff08\u4ece1\u5f00\u59cb\uff09\uff0c\u4e0d\u662f\u5b57\u5e55ID\u3002\n        ").toString());
    }

    /**
     * Accepts a reply only when selected_index is at least 0, confidence lies in 0..1 and reason
     * is non-empty. Missing fields fall back to the -1 defaults and are rejected. Example: index 3
     * with two candidates gives "Selected index 3 out of range (1-2)", and index 0 passes the
     * first check but fails the range check. Malformed or null JSON, or a list element that is not
     * a Candidate, is caught and returned as an InvalidResult rather than thrown.
     */
    public static final AppUtils parseSubtitleResponse(Holder holder, String response, List list) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int optInt = jsonObject.optInt("selected_index", -1);
            float confidence = (float) jsonObject.optDouble("confidence", -1.0d);
            String reason = jsonObject.optString("reason");
            if (optInt >= 0 && !(confidence < 0.0f) && !(confidence > 1.0f)) {
                if (reason.length() != 0) {
                    if (optInt >= 1 && optInt <= list.size()) {
                        // The index is 1-based, so 1 selects list.get(0).
                        Candidate candidate = (Candidate) list.get(optInt - 1);
                        return new ValidSelection(candidate.id, confidence, reason);
                    }
                    return new InvalidResult("Selected index " + optInt + " out of range (1-" + list.size() + ")");
                }
            }
            return new InvalidResult("Missing required fields or invalid confidence/index");
        } catch (Exception e) {
            return new InvalidResult(androidx.work.impl.background.systemjob.c_2.h("Failed to parse JSON: ", e.getMessage()));
        }
    }

    /**
     * Forwards the state to the player fragment's engine session. With no session, the call does
     * nothing.
     */
    public void notifyPlaybackState(Boolean state) {
        MpvBackend2 mpvBackend2 = ((LocalVideoPlayerFragment) this.value).engineSession;
        if (mpvBackend2 != null) {
            mpvBackend2.onPlaybackStateChanged(state);
        }
    }

    /**
     * Only LocalMediaRowItem clicks open the detail screen. The entity's path, title, year,
     * overview, poster, backdrop, TMDB id, genres and source id are passed along, and other row
     * types are ignored. If the launch throws, a short toast is shown instead.
     */
    @Override
    public void onResult(BaseRowItem baseRowItem) {
        androidx.fragment.app.i0_2 localBrowseFragment = (LocalBrowseFragment) this.value;
        if (baseRowItem instanceof LocalMediaRowItem) {
            try {
                int detailState = LocalDetailsActivity.STATE_IDLE;
                DetailLauncher.launchItemDetailWithDefaults(localBrowseFragment.d0(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getLocalPath(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getTitle(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getYear(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getOverview(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getPosterPath(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getBackdropPath(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getTmdbId(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getGenres(), ((LocalMediaRowItem) baseRowItem).mediaEntity.getSourceId(), null, 3072);
                return;
            } catch (Exception e) {
                Toast.makeText(localBrowseFragment.d0(), "\u65e0\u6cd5\u6253\u5f00\u8be6\u60c5\u9875", 0).show();
                return;
            }
        }
    }

    public boolean isNotBusy() {
        MpvBackend2 mpvBackend2 = ((LocalVideoPlayerFragment) this.value).engineSession;
        // True when no engine session exists or the session reports that it is not busy.
        return mpvBackend2 == null || !mpvBackend2.isBusy();
    }

    /**
     * Sets only the kind and leaves value unassigned.
     */
    public Holder(int type, boolean flag) {
        this.type = type;
    }

    public Holder(int type) {
        this.type = type;
        // Kinds 13, 19, 23, 26 and 27 each get their own initial value. Any other kind takes the
        // default, whose class depends on whether the device runs API level 28 or later.
        switch (type) {
            case 13:
                this.value = new SmartModelRotator(SmartModelRotator.DEFAULT_MODELS, null);
                return;
            case 19:
                this.value = new Stack<>();
                return;
            case 23:
                this.value = new s.p_2(null);
                return;
            case 26:
                this.value = new HashSet<>();
                return;
            case 27:
                this.value = new a8.h_2();
                return;
            default:
                this.value = Build.VERSION.SDK_INT >= 28 ? new e3.g0_2() : new bm.d_2(16, (byte) 0);
                return;
        }
    }
}
