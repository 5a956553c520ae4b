/*
 * Library code that stood among the cases of app/media3/SaveableLambda, moved here whole and
 * unchanged: case 1 is the save lambda of Compose's listSaver (androidx.compose.runtime.saveable),
 * which R8 merged into that class. No project code builds SaveableLambda with kind 1; Compose uses
 * its own class. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.media3;

import saveable.SaverScope;

abstract class SaveableLambdaLibraryCopies {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 1:
                SaverScope saverScope = (SaverScope) obj;
                // Null items are accepted without a check. The first non-null item the scope
                // rejects aborts the save and names its index: [a, null, b] with b rejected fails
                // at index 2.
                List<Object> list = (List) tmdb.invoke(saverScope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    if (obj3 != null && !saverScope.canBeSaved(obj3)) {
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj3).toString());
                    }
                }
                // An empty list saves as null. A non-empty one is copied, so later changes to the
                // returned list do not reach it.
                return !list.isEmpty() ? new ArrayList(list) : null;
        }
    }
}
