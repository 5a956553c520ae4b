/*
 * Fills int tables that map ItemSection and LibraryEvent ordinals to case numbers starting at 1.
 * Each store is wrapped in its own try, so a NoSuchFieldError skips only that entry and slots
 * never written stay 0. The ItemSection table is built in a local array and assigned to its field
 * once every entry has been attempted.
 */
package app.di.factories;

import events.ItemSection;
import events.LibraryEvent;

// Lookup tables from enum ordinals to switch case numbers
public abstract class EventSwitchMaps
{
  public static final int[] $SwitchMap$events$ItemSection;

  static
  {
    // Sized from ItemSection.values(), and every fixed index below up to 23 must fit, so
    // ItemSection needs at least 24 constants or initialization fails.
    int[] maps = new int[ItemSection.values().length];

    try
    {
      // This block reads no ItemSection constant, so nothing in it raises NoSuchFieldError to skip
      // the store.
      maps[17] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      // Each later block reads ItemSection.Items first; if that constant is missing, the
      // NoSuchFieldError skips the store and the slot keeps 0.
      ItemSection section = ItemSection.Items;
      // Case numbers follow fixed slots, not ordinal() calls: slot 18 gets 2, slot 13 gets 3 and
      // slot 0 gets 4. Reordering ItemSection's constants therefore changes which constant each
      // case belongs to.
      maps[18] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[13] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[0] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[1] = 5;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[20] = 6;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[4] = 7;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[3] = 8;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[2] = 9;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[5] = 10;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[6] = 11;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[14] = 12;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[15] = 13;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[7] = 14;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[8] = 15;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[16] = 16;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[10] = 17;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[11] = 18;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[12] = 19;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[9] = 20;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[19] = 21;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[22] = 22;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[21] = 23;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemSection section = ItemSection.Items;
      maps[23] = 24;
    }
    catch (NoSuchFieldError e)
    {
    }
    // Assigned only after all 24 slots are attempted, so code that runs after class initialization
    // never sees a half-filled table.
    $SwitchMap$events$ItemSection = maps;

    int[] eventMaps = new int[LibraryEvent.values().length];

    try
    {
      // Slots 0 to 4 receive 1 to 5 in order, so LibraryEvent needs at least five constants or an
      // uncaught ArrayIndexOutOfBoundsException stops initialization.
      eventMaps[0] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      LibraryEvent event = LibraryEvent.LibraryUpdated;
      eventMaps[1] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      LibraryEvent event = LibraryEvent.LibraryUpdated;
      eventMaps[2] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      LibraryEvent event = LibraryEvent.LibraryUpdated;
      eventMaps[3] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      LibraryEvent event = LibraryEvent.LibraryUpdated;
      eventMaps[4] = 5;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
