package app.playback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.cloud.resolver.SourceType;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.navigation.Navigator;
import app.settings2.ConfigService;

import com.garretec.tv.ui.player.local.LocalPlayerActivity;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import app.encoding.XmlParserAndRedaction;
import kotlin.text.StringsKt;

import org.jellyfin.sdk.model.api.BaseItemDto;

/**
 * Opens items whose path can be played directly in the local player.
 */
public final class PlaybackLauncher {
    /**
     * Gets the staged item list on every launchPlayback call, including calls that launch nothing.
     */
    public final SettingsStore holder;
    public final Navigator resolver;

    public PlaybackLauncher(SettingsStore holder, Navigator resolver, ConfigService configService) {
        this.holder = holder;
        this.resolver = resolver;
    }

    /**
     * Starts from the first item and stages an immutable copy of the list.
     */
    public void launch(Context context, List<BaseItemDto> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        launchAt(context, items, 0, false);
    }

    /**
     * Only bit 0x10 of flags is read: when it is set, playback starts at index 0 instead of
     * resumeAt.
     */
    public static void launchDefault(PlaybackLauncher self, Context ctx, List<BaseItemDto> items, Integer userId, int resumeAt, int flags) {
        self.launchAt(ctx, items, (flags & 0x10) != 0 ? 0 : resumeAt, /* mutable= */ false);
    }

    // Bits of mask replace the optional arguments with their defaults.
    public static void launchPlayback(PlaybackLauncher self, Context ctx, List<BaseItemDto> items, int index, boolean mutable,
                                      long startPositionTicks, String logoUrl, boolean ignoreHistory, String sourceIdArg,
                                      String versionKey, boolean explicitStart, boolean canSwitchVersion, int mask) {
        // Bit 0x40 has no test, so startPositionTicks always arrives as given.
        if ((mask & 0x10) != 0) {
            index = 0;
        }
        if ((mask & 0x20) != 0) {
            mutable = false;
        }
        if ((mask & 0x80) != 0) {
            logoUrl = null;
        }
        if ((mask & 0x100) != 0) {
            ignoreHistory = false;
        }
        if ((mask & 0x200) != 0) {
            sourceIdArg = null;
        }
        if ((mask & 0x400) != 0) {
            versionKey = null;
        }
        if ((mask & 0x800) != 0) {
            explicitStart = false;
        }
        if ((mask & 0x1000) != 0) {
            canSwitchVersion = false;
        }
        SettingsStore holder = self.holder;
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        // holder.items is replaced even when nothing launches; an empty list leaves emptyList() there.
        List<BaseItemDto> staged = mutable ? CollectionsKt.toMutableList(items) : CollectionsKt.toList(items);
        if (staged.isEmpty()) {
            holder.items = CollectionsKt.emptyList();
        } else {
            // A non-empty list is copied into a new mutable list, so later edits to the caller's
            // list do not reach holder.items.
            holder.items = CollectionsKt.toMutableList(staged);
        }
        if (index >= 0) {
            ((List) holder.items).size();
        }
        if (!staged.isEmpty()) {
            // Precondition: index must lie in 0..size-1, otherwise get throws
            // IndexOutOfBoundsException.
            BaseItemDto item = (BaseItemDto) staged.get(index);
            String rawPath = item.getPath();
            // A null path becomes "", which is blank, skips every test below and ends in the
            // no-player warning.
            if (rawPath == null) {
                rawPath = "";
            }
            // The redacted form goes into the log lines; rawPath itself goes into the intent.
            String safePath = XmlParserAndRedaction.redactSensitive(rawPath);
            boolean isLocalPlayable = false;
            if (!StringsKt.isBlank(rawPath)) {
                Uri uri = Uri.parse(rawPath);
                SourceType provider = null;
                if (uri != null) {
                    String schemeValue = uri.getScheme();
                    if (schemeValue != null) {
                        SourceType.Companion.getClass();
                        // A scheme must equal a provider's scheme exactly, including case, and
                        // the first match wins. A matched scheme never reaches the emby, file or
                        // HTTP tests below.
                        SourceType[] values = SourceType.values();
                        int i = 0;
                        int length = values.length;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            SourceType candidate = values[i];
                            if (candidate.getScheme().equals(schemeValue)) {
                                provider = candidate;
                                break;
                            }
                            i++;
                        }
                    }
                }
                // The prefix tests in this chain pass ignoreCase false, so a prefix in another
                // letter case does not match.
                if (provider != null) {
                    Timber.i("[CloudPlayback][Route] provider=%s target=LocalPlayer preserveOriginalUri=true", provider);
                    isLocalPlayable = true;
                } else if (StringsKt.startsWith(rawPath, "emby://", false)) {
                    Timber.d("\u9983\u5e40 [PlaybackLauncher] Detected Emby URI, using local resolver bridge");
                    isLocalPlayable = true;
                } else if (StringsKt.startsWith(rawPath, "content://", false) ||
                        StringsKt.startsWith(rawPath, "file://", false) ||
                        StringsKt.startsWith(rawPath, "smb://", false) ||
                        StringsKt.startsWith(rawPath, "/", false) ||
                        StringsKt.contains(rawPath, ":\\", false)) {
                    isLocalPlayable = true;
                } else if (StringsKt.startsWith(rawPath, "http://", false) || StringsKt.startsWith(rawPath, "https://", false)) {
                    // An http(s) URL counts as local only when it looks like WebDAV; otherwise
                    // isLocalPlayable stays false and nothing is launched here.
                    try {
                        Uri parsedUri = Uri.parse(rawPath);
                        String pathOnly = parsedUri.getPath();
                        String lower;
                        if (pathOnly != null) {
                            // Locale.ROOT keeps the lowercasing independent of the device locale,
                            // so /WebDAV/film.mkv becomes /webdav/film.mkv and matches below.
                            lower = pathOnly.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                        } else {
                            lower = "";
                        }
                        boolean hasDavPath = StringsKt.contains(lower, "/dav/", false) ||
                                StringsKt.contains(lower, "/webdav/", false) ||
                                StringsKt.startsWith(lower, "/dav", false) ||
                                StringsKt.startsWith(lower, "/webdav", false);
                        // Any sourceId query parameter counts, even an empty one.
                        boolean hasSourceIdQuery = parsedUri.getQueryParameter("sourceId") != null;
                        String hostString = parsedUri.getHost();
                        if (hostString == null) {
                            hostString = "";
                        }
                        Pattern ipv4Pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");
                        Intrinsics.checkNotNullExpressionValue(ipv4Pattern, "compile(...)");
                        boolean hostLooksLikeIp = ipv4Pattern.matcher(hostString).matches();
                        boolean likelyWebDav = hasDavPath || hasSourceIdQuery || hostLooksLikeIp;
                        isLocalPlayable = likelyWebDav;
                        if (likelyWebDav) {
                            Timber.d("\ud83c\udfac [PlaybackLauncher] Detected WebDAV URL: " + XmlParserAndRedaction.redactSensitive(rawPath));
                        } else {
                            Timber.d("\ud83c\udfac [PlaybackLauncher] Detected Jellyfin server URL, using server player");
                        }
                    } catch (Exception e) {
                        // Any exception while parsing leaves the item unlaunched.
                        Timber.e(e, "Failed to parse HTTP/HTTPS URI: " + safePath);
                        isLocalPlayable = false;
                    }
                }
            }
            if (isLocalPlayable) {
                // A missing sourceId on an SMB path is only warned about; the launch still goes
                // ahead.
                if (StringsKt.startsWith(rawPath, "smb://", false) && !StringsKt.contains(rawPath, "sourceId=", false)) {
                    Timber.w("\u26a0\ufe0f [PlaybackLauncher] SMB Path missing sourceId! Playback likely to fail. Path: " + safePath);
                }
                Timber.i("\ud83c\udfac [PlaybackLauncher] Direct path detected. Launching LocalPlayer. Path: " + safePath);
                String name = item.getName();
                if (name == null) {
                    name = "Video";
                }
                Intent intent = new Intent(ctx, LocalPlayerActivity.class);
                intent.putExtra("video_uri", rawPath);
                intent.putExtra("video_title", name);
                intent.putExtra("logo_url", logoUrl);
                // Only a positive tick count is sent; zero or a negative value adds no start
                // position extra.
                if (startPositionTicks > 0L) {
                    intent.putExtra("start_position_ticks", startPositionTicks);
                }
                if (ignoreHistory) {
                    intent.putExtra("ignore_history", true);
                }
                if (sourceIdArg != null) {
                    // A blank sourceIdArg is dropped, so no source_id extra is sent for it.
                    String sourceId = StringsKt.isBlank(sourceIdArg) ? null : sourceIdArg;
                    if (sourceId != null) {
                        intent.putExtra("source_id", sourceId);
                    }
                }
                if (versionKey != null) {
                    intent.putExtra("version_key", versionKey);
                }
                if (explicitStart) {
                    intent.putExtra("explicit_start", true);
                }
                if (canSwitchVersion) {
                    intent.putExtra("can_switch_version", true);
                }
                // ctx must be able to start an activity; the intent carries no extra flags here.
                ctx.startActivity(intent);
            } else {
                // Non-local content is only logged; no activity starts.
                Timber.w("\ud83c\udfac [PlaybackLauncher] No player available for non-local content. Path: " + safePath);
            }
        }
    }

    /**
     * Starts at startIndex with every other option at its default.
     */
    public void launchAt(Context context, List<BaseItemDto> items, int startIndex, boolean mutable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        // 8064 is 0x1F80, setting bits 0x80 through 0x1000, so logoUrl, ignoreHistory,
        // sourceIdArg, versionKey, explicitStart and canSwitchVersion take their defaults; bits
        // 0x10 and 0x20 stay clear, so startIndex and mutable pass through.
        launchPlayback(this, context, items, startIndex, mutable, 0L, null, false, null, null, false, false, 8064);
    }
}
