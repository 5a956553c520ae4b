/*
 * Carries out an item action chosen by a mode fixed at construction: playing a list, playing one
 * item or opening the item dialog. Each action runs only while isLifecycleStarted() is true. The
 * player and the dialog helper come from Lazy holders on the GridItemLauncher and are resolved on
 * their first getValue().
 */
package app.di.factories;

import android.content.Context;

import app.ui.dispatch.TypefaceCompatBase;

import java.util.ArrayList;
import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;

import app.playback.PlaybackLauncher;

import app.task.GridLoadCallback;

import kotlin.Lazy;

public final class ItemActionHandler extends TypefaceCompatBase
{
  /**
   * Selects the branch in setState; 0, 1 and 2 are the named cases, and any other value behaves
   * exactly like 1.
   */
  public final int mode;

  public final Context context;

  public final GridItemLauncher itemLauncher;

  public ItemActionHandler(GridItemLauncher itemLauncher, Context context, int mode)
  {
    super((Object)null);
    this.mode = mode;
    this.itemLauncher = itemLauncher;
    this.context = context;
  }

  @Override
  public final void setState(Object item)
  {
    // 0 launches a list, 2 opens the item dialog, every other mode launches a single item
    switch (this.mode)
    {
      case 0:
        // The cast runs before the lifecycle check, so passing something other than a List throws
        // ClassCastException even when nothing would be launched.
        List<BaseItemDto> items = (List<BaseItemDto>) item;

        if (this.isLifecycleStarted())
        {
          ((PlaybackLauncher) ((Lazy) this.itemLauncher.playbackLauncher).getValue())
                  .launch(this.context, items);
        }
        return;
      case 1:
        BaseItemDto itemDto = (BaseItemDto) item;

        if (this.isLifecycleStarted())
        {
          // Launching takes a list, so the single item is wrapped in a one-element list.
          ArrayList<BaseItemDto> itemsList = new ArrayList<>(1);
          itemsList.add(itemDto);
          ((PlaybackLauncher) ((Lazy) this.itemLauncher.playbackLauncher).getValue())
                  .launch(this.context, itemsList);
        }
        return;
      case 2:
        BaseItemDto dto = (BaseItemDto) item;

        // The dialog helper's type is written fully qualified because this class already uses the
        // simple name ItemActionHandler; this handler itself is passed into the GridLoadCallback.
        if (this.isLifecycleStarted())
        {
          ((app.media5.ItemActionHandler) ((Lazy) this.itemLauncher.itemDialogHelper).getValue())
                  .showItemDialog(this.context, dto, false, false, new GridLoadCallback(this));
        }
        return;
      default:
        BaseItemDto defaultItem = (BaseItemDto) item;

        if (this.isLifecycleStarted())
        {
          ArrayList<BaseItemDto> dtoList = new ArrayList<>(1);
          dtoList.add(defaultItem);
          ((PlaybackLauncher) ((Lazy) this.itemLauncher.playbackLauncher).getValue())
                  .launch(this.context, dtoList);
        }
        return;
    }
  }
}
