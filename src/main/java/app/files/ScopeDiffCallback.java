/*
 * Compares an old list and a new list position by position for one of two row types, chosen by id.
 * h and i report the new and old sizes, which is the same in both modes. b says whether two
 * positions hold the same item, and a says whether their contents match. Mode 0 compares
 * ResourceLibraryScopeEntity values; any other id compares e1_2 rows.
 */
package app.files;

import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.n1_2;
import androidx.recyclerview.widget.t_2;

import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class ScopeDiffCallback extends t_2
{
    public ScopeDiffCallback(int idd, List list, List list2)
    {
        this.id = idd;
        this.oldItems = list;
        this.newItems = list2;
    }
    
    @Override
    public final int h()
    {
        switch (this.id)
        {
            case 0:
                return newItems.size();

            default:
                return newItems.size();
        }
    }

    @Override
    public final int i()
    {
        switch (this.id)
        {
            case 0:
                return oldItems.size();
                
            default:
                return oldItems.size();
        }
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition)
    {
        switch (this.id)
        {
            case 0:
                // The same item means equal scope ids; areEqual treats two null ids as equal.
                return Intrinsics.areEqual(((ResourceLibraryScopeEntity) oldItems.get(oldItemPosition)).getId(), ((ResourceLibraryScopeEntity) newItems.get(newItemPosition)).getId());

            default:
                e1_2 oldRow = (e1_2) oldItems.get(oldItemPosition);
                e1_2 newRow = (e1_2) newItems.get(newItemPosition);
                // Compared with ==, so if A is an object reference this checks identity rather
                // than equals.
                return oldRow.a.A == newRow.a.A;
        }
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition)
    {
        switch (this.id)
        {
            case 0:
                // Contents match through the entity's equals, made null-safe by areEqual.
                return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));

            default:
                boolean allEquals = false;
                // The same row object returns true at once. For example, the same header with an
                // old adapter of 3 items and a new adapter of 4 gives false; two null adapters
                // give null equals null, which is true.
                if (oldItems.get(oldItemPosition) == newItems.get(newItemPosition))
                {
                    allEquals = true;
                }
                else
                {
                    e1_2 oldRow = (e1_2) oldItems.get(oldItemPosition);
                    e1_2 newRow = (e1_2) newItems.get(newItemPosition);

                    // Same header name and same number of items in the row adapter.
                    if (Intrinsics.areEqual((String) oldRow.a.B, (String) newRow.a.B))
                    {
                        n1_2 oldAdapter = oldRow.b;
                        n1_2 newAdapter = newRow.b;

                        Integer oldSize = oldAdapter != null ? Integer.valueOf(oldAdapter.size()) : null;
                        Integer newSize = newAdapter != null ? Integer.valueOf(newAdapter.size()) : null;
                        
                        allEquals = Intrinsics.areEqual(oldSize, newSize);
                    }
                }
                return allEquals;
        }
    }
    
    public final int id;
    
    public final List newItems;
    public final List oldItems;
}
