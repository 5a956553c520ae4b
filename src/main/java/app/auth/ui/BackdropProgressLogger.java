/*
 * Holds three two-argument bodies in one class, and id picks which one runs. The type of source
 * depends on id: a LinkTarget for 0, a ResourceLabel for 1, and a BackdropImageLoader for any
 * other id. A source of the wrong type for its id throws ClassCastException. Ids 0 and 1 draw one
 * text label, while the other ids log one backdrop loading event.
 */
package app.auth.ui;

import aj.a1_2;

import app.episodes.BackdropImageLoader;

import app.server3.LinkTarget;
import app.server3.ResourceLabel;

import app.compose.runtime.v_2;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropProgressLogger implements uj.p_2 {
    public final int id;
    public final Object source;

    public BackdropProgressLogger(int i, Object obj) {
        this.id = i;
        this.source = obj;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                v_2 composer = (v_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Drawing happens only when G returns true for the low flag bit and for whether
                // the two low bits differ from 2. Otherwise z() is called and nothing is drawn.
                if (composer.G(intValue & 1, (intValue & 3) != 2)) {
                    je.i_2.b(((LinkTarget) this.source).label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return a1_2.a;
            case 1:
                v_2 composer2 = (v_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.G(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The label here is not stored text: resourceId is turned into a string by
                    // gp.a_2.d0 with the composer before it is drawn.
                    je.i_2.b(gp.a_2.d0(((ResourceLabel) this.source).resourceId, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.z();
                }
                return a1_2.a;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                BackdropImageLoader loader = (BackdropImageLoader) this.source;
                // The event name must be non-null. The second argument, the source URL, may be
                // null.
                Intrinsics.checkNotNullParameter(str, "name");
                qw.a_2 logger = qw.c_2.a;
                // Only hash codes of the source, high and preview URLs are logged, and each null
                // URL logs as 0. For example, a null str2 gives sourceHash=0. retained is true
                // when the loader's view currently holds a drawable.
                Integer sourceHash = str2 != null ? str2.hashCode() : 0;
                String high = loader.sourceUrls.high;
                Integer highHash = high != null ? high.hashCode() : 0;
                String preview = loader.sourceUrls.preview;
                logger.f("[DetailBackdropProgressive] event=%s sourceHash=%d highHash=%d previewHash=%d retained=%s", str, sourceHash, highHash, preview != null ? preview.hashCode() : 0, loader.view.getDrawable() != null);
                return a1_2.a;
        }
    }
}
