/*
 * Builds four int tables when the class is initialized. Each table is sized to one enum's value
 * count and turns a constant's ordinal into a small case number starting at 1. Ordinals that are
 * given no case keep the default 0. Each store sits in its own try, so a NoSuchFieldError raised
 * for a constant absent at run time skips only that entry and the rest still fill in.
 */
package app.di.factories;

import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.CollectionType;

// Lookup tables from enum ordinals to switch case numbers
public abstract class EnumSwitchMaps
{
  /**
   * Created in the declaration, so it exists before the static block writes into it; the other
   * three tables are created inside that block.
   */
  public static final int[] $SwitchMap$items$CardItemType = new int[CardItemType.values().length];

  public static final int[] $SwitchMap$items$ItemClickAction;

  public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

  public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$CollectionType;

  static
  {
    try
    {
      // Reading CardItemType.BaseItem is what can raise NoSuchFieldError; if it does, the store
      // below is skipped and the slot stays 0.
      CardItemType type = CardItemType.BaseItem;
      // Indices here are fixed numbers, not ordinal() calls, so case numbers follow CardItemType's
      // declaration order: slot 7 gets 4, slot 3 gets 5 and so on. Reordering the enum's constants
      // moves each case onto a different constant.
      $SwitchMap$items$CardItemType[0] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[1] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[2] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      // CardItemType needs at least eight constants; with fewer, this index is out of range, the
      // ArrayIndexOutOfBoundsException is not caught and class initialization fails.
      $SwitchMap$items$CardItemType[7] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[3] = 5;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[4] = 6;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[6] = 7;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      CardItemType type = CardItemType.BaseItem;
      $SwitchMap$items$CardItemType[5] = 8;
    }
    catch (NoSuchFieldError e)
    {
    }

    // Uses fixed slots 0 and 1 for cases 1 and 2, so ItemClickAction needs at least two constants.
    $SwitchMap$items$ItemClickAction = new int[ItemClickAction.values().length];
    try
    {
      ItemClickAction clickAction = ItemClickAction.ShowDetails;
      $SwitchMap$items$ItemClickAction[0] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      ItemClickAction clickAction = ItemClickAction.ShowDetails;
      $SwitchMap$items$ItemClickAction[1] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    // This table and the CollectionType table index by ordinal(), so their entries stay on the
    // named constants if those enums are reordered; USER_VIEW maps to 1 through PHOTO to 10, and
    // every other BaseItemKind reads 0.
    $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.USER_VIEW.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.COLLECTION_FOLDER.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ARTIST.ordinal()] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ALBUM.ordinal()] = 5;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PLAYLIST.ordinal()] = 6;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.AUDIO.ordinal()] = 7;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SEASON.ordinal()] = 8;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.BOX_SET.ordinal()] = 9;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PHOTO.ordinal()] = 10;
    }
    catch (NoSuchFieldError e)
    {
    }

    // Only MOVIES, TVSHOWS, MUSIC and LIVETV get cases 1 to 4; any other CollectionType reads 0.
    $SwitchMap$org$jellyfin$sdk$model$api$CollectionType = new int[CollectionType.values().length];
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MOVIES.ordinal()] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.TVSHOWS.ordinal()] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MUSIC.ordinal()] = 3;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.LIVETV.ordinal()] = 4;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
