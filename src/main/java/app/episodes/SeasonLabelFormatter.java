package app.episodes;

import app.compose.pipeline.Strings;
import app.format.LabelFormatter;

public final class SeasonLabelFormatter implements LabelFormatter {
   // Season numbers of zero or below are shown as specials.
   public static final String formatSeasonLabel(int season) {
      String label;
      if (season <= 0) {
         label = "\u7279\u522b\u7bc7";
      } else {
         // A positive season places its number between the two fixed text parts.
         label = Strings.surround(season, "\u7b2c ", " \u5b63");
      }

      return label;
   }
}
