/*
 * One invoke entry point serves unrelated callbacks chosen by kind, each using the single value
 * string. Kinds 0 to 2 run a lookup on the connection with value at position 1 and map rows to
 * entity objects; kinds 3 and 4 log on a focus argument; kind 5 and the default pass value,
 * wrapped by d0_2.m, to the receiver; kind 6 merges two strings; kind 7 stores value; kind 8
 * decides whether a log file is stale.
 */
package app.media.db;

import app.diagnostics2.RotatingLogFile;
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;
import com.garretec.tv.data.database.entity.SemanticCacheEntity;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class QueryTask implements uj.l_2 {

   public final int kind;

   public final String value;

   /**
    * value is the first argument and kind the second, the reverse of the field order.
    */
   public QueryTask(final String value, final int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(final Object connection) {
      switch (this.kind) {
         case 0: {
            p6.b_2 database = (p6.b_2)connection;
            Intrinsics.checkNotNullParameter(database, "_connection");
            p6.d_2 statement = database.a1("SELECT * FROM resource_library_scopes WHERE sourceId = ? ORDER BY createdAt");

            ArrayList<ResourceLibraryScopeEntity> scopes;
            try {
               statement.N(1, this.value);
               // Column positions are looked up once by name before the loop, so the row reads
               // below depend on the SELECT * result carrying these eight names.
               int idIndex = kotlin.reflect.c0_2.z(statement, "id");
               int sourceIdIndex = kotlin.reflect.c0_2.z(statement, "sourceId");
               int locatorTypeIndex = kotlin.reflect.c0_2.z(statement, "locatorType");
               int locatorValueIndex = kotlin.reflect.c0_2.z(statement, "locatorValue");
               int displayPathIndex = kotlin.reflect.c0_2.z(statement, "displayPath");
               int displayNameIndex = kotlin.reflect.c0_2.z(statement, "displayName");
               int createdAtIndex = kotlin.reflect.c0_2.z(statement, "createdAt");
               int membershipReadyIndex = kotlin.reflect.c0_2.z(statement, "membershipReady");
               scopes = new ArrayList<>();

               // Each pass yields one scope; ordering by createdAt puts the oldest first, and a
               // source with no scopes gives an empty list, not null.
               while (statement.U0()) {
                  String id = statement.v0(idIndex);
                  String sourceId = statement.v0(sourceIdIndex);
                  String locatorType = statement.v0(locatorTypeIndex);
                  String locatorValue = statement.v0(locatorValueIndex);
                  String displayPath = statement.v0(displayPathIndex);
                  String displayName = statement.v0(displayNameIndex);
                  long createdAt = statement.getLong(createdAtIndex);
                  // membershipReady is stored as a number: 0 maps to false and any other value,
                  // such as 1 or 2, to true; the long is cast to int first, so only its low 32
                  // bits are tested.
                  boolean membershipReady = (int)statement.getLong(membershipReadyIndex) != 0;

                  scopes.add(
                     new ResourceLibraryScopeEntity(
                        id,
                        sourceId,
                        locatorType,
                        locatorValue,
                        displayPath,
                        displayName,
                        createdAt,
                        membershipReady
                     )
                  );
               }
            } finally {
               statement.close();
            }

            return scopes;
         }
         // Runs the same query and row mapping as kind 0.
         case 1: {
            p6.b_2 database = (p6.b_2)connection;
            Intrinsics.checkNotNullParameter(database, "_connection");
            p6.d_2 statement = database.a1("SELECT * FROM resource_library_scopes WHERE sourceId = ? ORDER BY createdAt");

            ArrayList<ResourceLibraryScopeEntity> scopes;
            try {
               statement.N(1, this.value);
               int idIndex = kotlin.reflect.c0_2.z(statement, "id");
               int sourceIdIndex = kotlin.reflect.c0_2.z(statement, "sourceId");
               int locatorTypeIndex = kotlin.reflect.c0_2.z(statement, "locatorType");
               int locatorValueIndex = kotlin.reflect.c0_2.z(statement, "locatorValue");
               int displayPathIndex = kotlin.reflect.c0_2.z(statement, "displayPath");
               int displayNameIndex = kotlin.reflect.c0_2.z(statement, "displayName");
               int createdAtIndex = kotlin.reflect.c0_2.z(statement, "createdAt");
               int membershipReadyIndex = kotlin.reflect.c0_2.z(statement, "membershipReady");
               scopes = new ArrayList<>();

               while (statement.U0()) {
                  String id = statement.v0(idIndex);
                  String sourceId = statement.v0(sourceIdIndex);
                  String locatorType = statement.v0(locatorTypeIndex);
                  String locatorValue = statement.v0(locatorValueIndex);
                  String displayPath = statement.v0(displayPathIndex);
                  String displayName = statement.v0(displayNameIndex);
                  long createdAt = statement.getLong(createdAtIndex);
                  boolean membershipReady = (int)statement.getLong(membershipReadyIndex) != 0;

                  scopes.add(
                     new ResourceLibraryScopeEntity(
                        id,
                        sourceId,
                        locatorType,
                        locatorValue,
                        displayPath,
                        displayName,
                        createdAt,
                        membershipReady
                     )
                  );
               }
            } finally {
               statement.close();
            }

            return scopes;
         }
         case 2: {
            p6.b_2 database = (p6.b_2)connection;
            Intrinsics.checkNotNullParameter(database, "_connection");
            p6.d_2 statement = database.a1("SELECT * FROM semantic_cache WHERE normalizedTitle = ?");

            Object result;
            try {
               statement.N(1, this.value);
               int normalizedTitleIndex = kotlin.reflect.c0_2.z(statement, "normalizedTitle");
               int tmdbIdIndex = kotlin.reflect.c0_2.z(statement, "tmdbId");
               int mediaTypeIndex = kotlin.reflect.c0_2.z(statement, "mediaType");
               int yearIndex = kotlin.reflect.c0_2.z(statement, "year");
               int lastUsedIndex = kotlin.reflect.c0_2.z(statement, "lastUsed");
               // Starts as null so that a title with no cached row returns null; only the first
               // row is read even if several match.
               result = null;

               if (statement.U0()) {
                  String normalizedTitle = statement.v0(normalizedTitleIndex);
                  // tmdbId is read without a null check, while year is checked with isNull so a
                  // missing year becomes a null Integer rather than 0.
                  int tmdbId = (int)statement.getLong(tmdbIdIndex);
                  String mediaType = statement.v0(mediaTypeIndex);
                  Integer year = null;
                  if (!statement.isNull(yearIndex)) {
                     year = (int)statement.getLong(yearIndex);
                  }

                  long lastUsed = statement.getLong(lastUsedIndex);
                  result = new SemanticCacheEntity(normalizedTitle, tmdbId, mediaType, year, lastUsed);
               }
            } finally {
               statement.close();
            }

            return result;
         }
         case 3: {
            w1.n0_2 focusState = (w1.n0_2)connection;
            Intrinsics.checkNotNullParameter(focusState, "it");
            // The log line is written only when d() returns true; otherwise the callback does
            // nothing but return Unit.
            if (focusState.d()) {
               qw.c_2.a.f("[%s][EvleRixUI] button focused=refresh", this.value);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            w1.n0_2 focusState = (w1.n0_2)connection;
            Intrinsics.checkNotNullParameter(focusState, "it");
            if (focusState.d()) {
               qw.c_2.a.f("[%s][EvleRixUI] button focused=cancel", this.value);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            y2.b0_2 receiver = (y2.b0_2)connection;
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            kotlin.reflect.n_2[] delegatedProperties = y2.z_2.a;
            receiver.c(y2.x_2.a, kotlin.collections.d0_2.m(this.value));
            y2.z_2.b(receiver, 5);
            return Unit.INSTANCE;
         }
         case 6: {
            String text = (String)connection;
            Intrinsics.checkNotNullParameter(text, "it");
            String result;
            // When V0 is true the longer of the two strings wins, with text kept on a tie: text
            // "abcd" with value "ab" gives "abcd", and text "ab" with value "abcd" also gives
            // "abcd". Otherwise both go to vj.j_2.h with value first.
            if (kotlin.text.t_2.V0(text)) {
               int length = text.length();
               if (length >= this.value.length()) {
                  result = text;
               } else {
                  result = this.value;
               }

               return result;
            } else {
               return vj.j_2.h(this.value, text);
            }
         }
         case 7: {
            nh.l0_2 state = (nh.l0_2)connection;
            Intrinsics.checkNotNullParameter(state, "$this$install");
            // value is checked for null before it replaces state.a, so a null value throws here
            // and leaves state.a unchanged.
            Intrinsics.checkNotNullParameter(this.value, "<set-?>");
            state.a = this.value;
            return Unit.INSTANCE;
         }
         case 8: {
            Map.Entry entry = (Map.Entry)connection;
            // The entry is split into a file-name key and a RotatingLogFile value; both must be
            // non-null or the checks throw before anything is closed.
            Intrinsics.checkNotNullParameter(entry, "<destruct>");
            Object component1 = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
            String fileName = (String)component1;
            Object component2 = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(component2, "component2(...)");
            RotatingLogFile rotatingLogFile = (RotatingLogFile)component2;
            // Any file other than the active log, its critical log and the overflow log is closed and reported as removable.
            boolean stale = !fileName.equals(this.value)
               && !fileName.equals("critical-" + this.value)
               && !fileName.equals("critical-overflow.log");
            // With value "app.log", the names "app.log", "critical-app.log" and
            // "critical-overflow.log" return false and stay open, while "app.1.log" is closed and
            // returns true.
            if (stale) {
               rotatingLogFile.closeStream();
            }

            // The returned Boolean is the same flag that decided the close, so a true result
            // always means the stream was closed here.
            return stale;
         }
         // Does the same as kind 5 except that the receiver is not null-checked first.
         default: {
            y2.b0_2 scope = (y2.b0_2)connection;
            kotlin.reflect.n_2[] delegatedProperties = y2.z_2.a;
            scope.c(y2.x_2.a, kotlin.collections.d0_2.m(this.value));
            y2.z_2.b(scope, 5);
            return Unit.INSTANCE;
         }
      }
   }
}
