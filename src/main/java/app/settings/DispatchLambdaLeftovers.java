/*
 * Bodies that stood in DispatchLambda.invoke under kinds that no project file constructs (the project builds it
 * with kinds 0, 6, 9, 11, 22 and 23; kinds 0, the font list's focus request, and 11 came back in session 9): 8 (a media
 * path lookup log), 10 (a link target's log fields) and 17 (a subtitle
 * profile of the device profile), and since session 8 kind 5 (the navigation3 NavEntry of a route; only the kept-out
 * app/navigation/NavHostKtLeftovers builds it), with the imports only they use, moved here verbatim (NOTES 22). They stand on
 * classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import app.annotations10.NavEntry;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function4;
import app.navigation.NavController;
import app.navigation.RouteContext;
import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;
import app.auth.callback.ResultHandler;
import app.commands.RemoteControlService;
import app.enums.EntryList;
import app.font.FontSettings;
import kotlin.jvm.internal.Reflection;
import app.lang.FailureResult;
import app.lang.KeyValuePair;
import app.lyrics.LyricsSection;
import app.plugin.Plugin;
import app.server3.LinkTarget;
import app.server3.Server;
import org.jellyfin.sdk.api.client.ApiClient;
import database.DatabaseConnection;
import database.DatabaseCursor;
import playback.PlaybackReporter;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.UUID;
import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod;
import org.jellyfin.sdk.model.deviceprofile.DeviceProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder;

            /**
             * Kind 8 runs an UPDATE that sets scrapeStatus to the receiver string for every media
             * row whose localPath and sourceId match arg1 and arg2, and returns Unit.
             */
            case 8: {
                String receiver = (String) this.receiver;
                String localPath = (String) this.arg1;
                String sourceId = (String) this.arg2;
                DatabaseConnection connection = (DatabaseConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                DatabaseCursor cursor = connection.prepare("\n        UPDATE media SET\n            scrapeStatus = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    // Bind indices 1 to 3 follow the order of the three placeholders, so receiver
                    // fills scrapeStatus, localPath fills the first WHERE test and sourceId the
                    // second; swapping them would match the wrong rows.
                    cursor.bindText(1, receiver);
                    cursor.bindText(2, localPath);
                    cursor.bindText(3, sourceId);
                    // The single moveToNext call is the only step taken on the prepared statement,
                    // and its result is not read.
                    cursor.moveToNext();
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
            /**
             * Kind 10 fills the link for one user entry (receiver) of a server: title from its
             * name, a user icon, a summary with the last-used date and time, and a destination of
             * EditUserScreen carrying both UUIDs.
             */
            case 10: {
                KeyValuePair[] pairs = new KeyValuePair[2];
                Object[] args = new Object[2];
                LinkTarget receiver = (LinkTarget) this.receiver;
                CategoryBuilder category = (CategoryBuilder) this.arg1;
                Server server = (Server) this.arg2;
                LinkBuilder link = (LinkBuilder) input;
                kotlin.reflect.n_2[] properties = EditServerScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(link, "$this$link");
                link.title = receiver.name;
                link.icon = com.garretec.tv.R.drawable.ic_user;
                // lastUsed is read as epoch milliseconds and shifted into the device's default
                // zone, so 0 in a zone two hours ahead of UTC becomes 1970-01-01T02:00.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(receiver.lastUsed), ZoneId.systemDefault());
                Context context = category.context;
                // Index 0 holds the medium date and index 1 the short time, the order in which
                // they are passed to lbl_user_last_used.
                args[0] = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                args[1] = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                link.summary = context.getString(com.garretec.tv.R.string.lbl_user_last_used, args);
                UUID serverId = server.id;
                // The two key and UUID pairs become the bundle that is set as the link's arguments
                // below.
                pairs[0] = new KeyValuePair("server_uuid", serverId);
                UUID userId = receiver.id;
                pairs[1] = new KeyValuePair("user_uuid", userId);
                Bundle bundle = androidx.media3.session.legacy.n_2.j(pairs);
                link.destination = Reflection.factory.createKotlinClass(EditUserScreen.class);
                link.arguments = bundle;
                return Unit.INSTANCE;
            }
            /**
             * Kind 5 wraps a back-stack entry in a NavEntry whose content is a composable lambda
             * over RouteContent, built from the entry, the controller, the route name and the
             * Function4 body.
             */
            case 5: {
                NavController receiver = (NavController) this.receiver;
                String routeName = (String) this.arg1;
                Function4 body = (Function4) this.arg2;
                RouteContext routeContext = (RouteContext) input;
                Intrinsics.checkNotNullParameter(routeContext, "backStackEntry");
                RouteContent routeContent = new RouteContent(routeContext, receiver, routeName, body, 1);
                ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2147302992, true, routeContent);
                // The entry's key is its toString form, so two entries share a key only when their
                // string forms are equal; the metadata passed is the empty collection.
                String key = routeContext.toString();
                kotlin.collections.x_2 empty = kotlin.collections.x_2.i;
                return new NavEntry(routeContext, key, empty, content);
            }
            /**
             * Kind 17 hands the receiver string, the delivery method, the arg2 string and the
             * input builder to DeviceProfileBuilder.a and returns whatever it returns.
             */
            case 17:
                return DeviceProfileBuilder.a((String) this.receiver, (SubtitleDeliveryMethod) this.arg1, (String) this.arg2, (SubtitleProfileBuilder) input);
