/*
 * Starts playback of one item from a chapter's start position, using the player taken from the
 * Lazy2 holder on DeviceInfo. It does nothing when isLifecycleStarted() is false.
 */
package app.di.factories;

import android.content.Context;

import callback.LifecycleAwareCallback;

import java.util.ArrayList;
import java.util.List;

import app.items.ChapterItemInfo;

import org.jellyfin.sdk.model.api.BaseItemDto;

import app.playback.PlaybackLauncher;

import util.Lazy2;

public final class ItemQueueCallback extends LifecycleAwareCallback
{
  public final Context context;

  public final ChapterItemInfo chapter;

  public final DeviceInfo deviceInfo;

  public ItemQueueCallback(DeviceInfo deviceInfo, ChapterItemInfo chapterItemInfo, Context context)
  {
    super((Object)null);
    this.deviceInfo = deviceInfo;
    this.chapter = chapterItemInfo;
    this.context = context;
  }

  @Override
  public final void setState(Object item)
  {
    BaseItemDto baseItemDto = (BaseItemDto) item;

    if (!this.isLifecycleStarted())
    {
      return;
    }

    // Launching takes a list, so the item is wrapped in a one-element list.
    List<BaseItemDto> list = new ArrayList<>(1);

    list.add(baseItemDto);

    // Unboxed below, so a null startPositionTicks throws NullPointerException.
    Long ticks = this.chapter.startPositionTicks;

    // Dividing by 10,000 turns ticks into milliseconds, e.g. 600,000,000 ticks gives 60,000 ms.
    Long positionMs = Long.valueOf(ticks.longValue() / 10000L);

    PlaybackLauncher launcher = (PlaybackLauncher) ((Lazy2) this.deviceInfo.playbackLauncher).getValue();

    // The launch is made at the chapter's start (launchAt's int is the item's index in list)
    positionMs.intValue();

    PlaybackLauncher.launchPlayback(launcher, this.context, list, 0, false, ticks.longValue(), null, false, null, null, false, false, 8064);
  }
}
