/*
 * Lays out a list item for a sheet: an optional leading box, a middle column holding subtitle,
 * heading and body text, and an optional trailing box, all inside one outer node. SheetItem first
 * folds each argument's change state into a dirty bit set and skips the whole body when nothing
 * changed. Otherwise it emits nested nodes in a fixed open and close order: row, then leading,
 * column and trailing, each closed by its own endGroup. Each text slot gets a text style read from
 * composition locals, and the flag in SheetDefaults changes the row modifier and the body's color
 * and size. On exit it registers a block holding the same arguments so the item can be composed
 * again on its own.
 */
package app.sheet;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.z0_2;
import androidx.compose.foundation.layout.z_2;

import androidx.compose.ui.layout.c1_2;

import app.media.internal.AuthUiState;
import androidx.compose.runtime.Composer;
import app.media.internal.LocalValues;
import app.media.internal.ModeHolder;
import app.media.internal.PopupWrapperFactory;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ViewState;

import app.media.support.MediaUtils;

import app.player.ui.SavedStateContent;

import app.text.saver.ProgressSyncRequest;

import app.ui.text.CacheHolder;
import app.ui.text.ColorLocals;
import app.ui.text.SkipResult;
import app.ui.text.TextStyles;

import app.util.SharedUtils;

import checks.EligibleMedia;

import kotlin.jvm.functions.Function2;

import graphics.RetrySeasonTask;

import intrinsics.HashUtil;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import node.FallbackReason;
import node.FetchItemDetailContinuation;
import node.NodeOps;

import ui.Alignments;
import ui.CombinedAlignment;
import ui.FileRecord;
import ui.FocusEpisodeRunnable;
import ui.VerticalAlignment;

public abstract class SheetContent {
   /**
    * Row with optional leading and trailing slots around a column that holds the
    * subtitle, heading and body texts.
    */
   public static final void SheetItem(FileRecord modifier, Function2 headingContent, Function2 subtitleContent, Function2 bodyContent, Function2 leadingContent, Function2 trailingContent, ProgressSyncRequest mainContent, Composer composerIn, int changed, int defaultMask) {
      // Only headingContent must be non-null; a null subtitle, body, leading or trailing slot
      // leaves that part out of the layout.
      Intrinsics.checkNotNullParameter(headingContent, "headingContent");
      ViewState composer = composerIn.startRestartGroup(1086406253);
      // Bit 0 of defaultMask means the caller left modifier at its default. Its slot is then
      // marked 6 so it is never compared, and the real default is swapped in inside the executed
      // branch.
      int modifierDefault = defaultMask & 1;
      int dirty;
      FileRecord resolvedModifier;
      if(modifierDefault != 0) {
         dirty = changed | 6;
         resolvedModifier = modifier;
      } else if((changed & 6) == 0) {
         resolvedModifier = modifier;
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         resolvedModifier = modifier;
         dirty = changed;
      }

      // Each later parameter takes the next three-bit slot (48, 384, 3072, 0x6000, 196608,
      // 1572864), setting the higher bit when the value differs from the last composition and the
      // lower bit when it does not.
      if((changed & 48) == 0) {
         dirty |= composer.changedInstance(headingContent) ? 32 : 16;
      }

      if((changed & 384) == 0) {
         dirty |= composer.changedInstance(subtitleContent) ? 256 : 128;
      }

      if((changed & 3072) == 0) {
         dirty |= composer.changedInstance(bodyContent) ? 2048 : 1024;
      }

      if((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(leadingContent) ? 16384 : 8192;
      }

      if((196608 & changed) == 0) {
         dirty |= composer.changedInstance(trailingContent) ? 131072 : 65536;
      }

      if((1572864 & changed) == 0) {
         dirty |= composer.changed(mainContent) ? 1048576 : 524288;
      }

      // 0x92493 selects bit 0 plus the unchanged bit of all seven slots, and 599186 is those
      // unchanged bits with bit 0 clear, so the first argument is false only when every parameter
      // is known unchanged: 2+16+128+1024+8192+65536+524288 = 599186.
      if(composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
         FocusEpisodeRunnable companion = FocusEpisodeRunnable.INSTANCE;
         if(modifierDefault != 0) {
            resolvedModifier = companion;
         }

         ModeHolder alternateStyle = SheetDefaults.LocalAlternateStyle;
         // When the flag is set, 18 is used instead of 12 as the first value applied with the
         // caller's modifier; the second value stays 12.
         FileRecord rowModifier = l_2.k(resolvedModifier,
                 ((Boolean)composer.consume(alternateStyle)).booleanValue() ? (float)18 : 12, 12);
         VerticalAlignment centerVertically = Alignments.CenterVertically;
         n1_2 rowPolicy = l1_2.a(j_2.a, centerVertically, composer, 48);
         // The key hash and local map are read before the node is started so they can be written
         // into it right after.
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues rowLocals = composer.currentCompositionLocalMap();
         FileRecord rowMaterialized = SharedUtils.applyComposeModifierGrouped(composer, rowModifier);
         FetchItemDetailContinuation constructor = NodeOps.constructor;
         composer.startReusableNode();
         // On first composition the node is created; on later passes the existing node is reused
         // and the setters below update it.
         if(composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // These setters are fetched once and reused by the leading, column and trailing nodes
         // below.
         node.MediaRow setMeasurePolicy = NodeOps.setMeasurePolicy;
         AuthUiState.set(composer, rowPolicy, setMeasurePolicy);
         node.MediaRow setLocalMap = NodeOps.setLocalMap;
         AuthUiState.set(composer, rowLocals, setLocalMap);
         Integer rowKeyHashValue = rowKeyHash;
         node.MediaRow setKeyHash = NodeOps.setKeyHash;
         AuthUiState.update(composer, rowKeyHashValue, setKeyHash);
         FallbackReason applyNode = NodeOps.applyNode;
         AuthUiState.apply(composer, applyNode);
         node.MediaRow setModifier = NodeOps.setModifier;
         AuthUiState.set(composer, rowMaterialized, setModifier);
         CombinedAlignment center = Alignments.Center;
         // Each branch opens a replace group with its own key, so switching a slot between null
         // and non-null replaces that part of the tree instead of matching it against the wrong
         // structure.
         if(leadingContent == null) {
            composer.startReplaceGroup(1328877771);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1328877772);
            // The leading slot gets its own node, with a policy built from Alignments.Center.
            FileRecord leadingModifier = s1_2.j(companion, 24, 0.0F, 0.0F, 14);
            c1_2 leadingPolicy = s_2.d(center, false);
            int leadingKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues leadingLocals = composer.currentCompositionLocalMap();
            FileRecord leadingMaterialized = SharedUtils.applyComposeModifierGrouped(composer, leadingModifier);
            composer.startReusableNode();
            if(composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            AuthUiState.set(composer, leadingPolicy, setMeasurePolicy);
            AuthUiState.set(composer, leadingLocals, setLocalMap);
            HashUtil.setCompositeKeyHash(leadingKeyHash, composer, setKeyHash, composer, applyNode);
            AuthUiState.set(composer, leadingMaterialized, setModifier);
            // Leading content sees the current text style recoloured with the theme's supporting
            // color; the wrapper lambda is remembered under a fixed key so the same instance
            // survives recomposition.
            TextStyles.ProvideTextStyle(ProgressSyncRequest.copy((ProgressSyncRequest)composer.consume(TextStyles.textComposable), ((SkipResult)composer.consume(ColorLocals.colors)).supportingColor, 0L, null, null, 0L, 0L, 16777214), ComposableLambdas.remember(-435652148, new SavedStateContent(1, leadingContent), composer), composer, 48);
            // endGroup(true) closes the leading node; after the element built with 14,
            // endGroup(false) closes its replace group.
            composer.endGroup(true);
            l_2.b(composer, s1_2.k(companion, 14));
            composer.endGroup(false);
         }

         if(!(1.0F > 0.0)) {
            EligibleMedia.illegalArgument("invalid weight; must be greater than zero");
         }

         z0_2 weight = new z0_2(1.0F, true);
         // The middle column's node follows the same create-or-reuse and setter order as the row,
         // aligned with Alignments.Start.
         b0_2 columnPolicy = z_2.a(j_2.b, Alignments.Start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues columnLocals = composer.currentCompositionLocalMap();
         FileRecord columnMaterialized = SharedUtils.applyComposeModifierGrouped(composer, weight);
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         AuthUiState.set(composer, columnPolicy, setMeasurePolicy);
         AuthUiState.set(composer, columnLocals, setLocalMap);
         HashUtil.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode);
         AuthUiState.set(composer, columnMaterialized, setModifier);
         // The null branch opens a group without closing it; the single endGroup after the if
         // closes whichever group was opened.
         if(subtitleContent == null) {
            composer.startReplaceGroup(-1309425539);
         } else {
            composer.startReplaceGroup(-1309425538);
            // The subtitle uses the cached subtitle style recoloured with the theme's subtitle
            // color, followed by an element built with 2 before the heading.
            TextStyles.ProvideTextStyle(ProgressSyncRequest.copy(((app.ui.text.MediaRow)composer.consume(CacheHolder.cache)).subtitleStyle, ((SkipResult)composer.consume(ColorLocals.colors)).subtitleColor, 0L, null, null, 0L, 0L, 16777214), ComposableLambdas.remember(-891619940, new SavedStateContent(2, subtitleContent), composer), composer, 48);
            l_2.b(composer, s1_2.d(companion, 2));
         }

         composer.endGroup(false);
         // The heading uses mainContent as given. dirty >> 18 & 14 moves mainContent's slot (bits
         // 19 to 21) into bits 1 to 3, the first parameter slot here: a changed mainContent sets
         // 1048576, which becomes 4.
         TextStyles.ProvideTextStyle(mainContent, ComposableLambdas.remember(1491662018, new SavedStateContent(3, headingContent), composer), composer, dirty >> 18 & 14 | 48);
         if(bodyContent == null) {
            composer.startReplaceGroup(-1309161481);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1309161480);
            l_2.b(composer, s1_2.d(companion, 4));
            PopupWrapperFactory textStyles = CacheHolder.cache;
            ProgressSyncRequest bodyStyle = ((app.ui.text.MediaRow)composer.consume(textStyles)).bodyStyle;
            long bodyColor;
            // With the flag set, body color and font size are fixed values; otherwise they come
            // from the theme's supporting color and body style. Each read sits in its own keyed
            // group so the two cases stay apart.
            if((Boolean)composer.consume(alternateStyle)) {
               composer.startReplaceGroup(-1475590361);
               composer.endGroup(false);
               bodyColor = RetrySeasonTask.fromArgb(4289773253L);
            } else {
               composer.startReplaceGroup(-1475589023);
               bodyColor = ((SkipResult)composer.consume(ColorLocals.colors)).supportingColor;
               composer.endGroup(false);
            }

            long bodyFontSize;
            if((Boolean)composer.consume(alternateStyle)) {
               composer.startReplaceGroup(-1475586952);
               composer.endGroup(false);
               bodyFontSize = MediaUtils.packInt(14);
            } else {
               composer.startReplaceGroup(-1475585730);
               bodyFontSize = ((app.ui.text.MediaRow)composer.consume(textStyles)).bodyStyle.spanStyle.fontSize;
               composer.endGroup(false);
            }

            TextStyles.ProvideTextStyle(ProgressSyncRequest.copy(bodyStyle, bodyColor, bodyFontSize, null, null, 0L, 0L, 16777212), ComposableLambdas.remember(367507909, new SavedStateContent(4, bodyContent), composer), composer, 48);
            composer.endGroup(false);
         }

         // Closes the column node; the row node stays open until the final endGroup(true).
         composer.endGroup(true);
         if(trailingContent == null) {
            composer.startReplaceGroup(1329874328);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1329874329);
            // The trailing slot is preceded by an element built with 16 and wrapped in a centered
            // node like the leading slot. Unlike the other slots, it gets no text style and is
            // invoked directly with changed flags 0.
            l_2.b(composer, s1_2.k(companion, 16));
            FileRecord trailingModifier = s1_2.j(companion, 24, 0.0F, 0.0F, 14);
            c1_2 trailingPolicy = s_2.d(center, false);
            int trailingKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues trailingLocals = composer.currentCompositionLocalMap();
            FileRecord trailingMaterialized = SharedUtils.applyComposeModifierGrouped(composer, trailingModifier);
            composer.startReusableNode();
            if(composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            AuthUiState.set(composer, trailingPolicy, setMeasurePolicy);
            AuthUiState.set(composer, trailingLocals, setLocalMap);
            HashUtil.setCompositeKeyHash(trailingKeyHash, composer, setKeyHash, composer, applyNode);
            AuthUiState.set(composer, trailingMaterialized, setModifier);
            trailingContent.invoke(composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
         }

         // Closes the outer row node opened at the start of the executed branch.
         composer.endGroup(true);
      } else {
         // When nothing changed, the whole group is skipped and the previous output is kept.
         composer.skipToGroupEnd();
      }

      // A non-null scope means this call can be restarted. Its block receives the resolved
      // modifier plus every other original argument, including the raw changed and defaultMask
      // values.
      RatingsJobCallback scope = composer.endRestartGroup();
      if(scope != null) {
         scope.block = new BackdropController(resolvedModifier, headingContent, subtitleContent, bodyContent, leadingContent, trailingContent, mainContent, changed, defaultMask);
      }

   }
}
