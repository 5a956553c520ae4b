/*
 * Pushes a rectangle into a RectTarget and formats season numbers into display labels.
 */
package app.episodes;

import android.graphics.Rect;

import androidx.work.impl.background.systemjob.c_2;
import drawing.RectTarget;
import geometry.RectAction;

public final class SeasonLabels implements RectAction {
    @Override
    public void accept(Object obj, Rect rect) {
        ((RectTarget) obj).setRect(rect);
    }

    public static final String seasonLabel(int season) {
        // Season 0 and every negative number share one fixed label instead of a numbered one.
        if (season <= 0) {
            return "特别篇";
        }
        return c_2.f(season, "第 ", " 季");
    }
}
