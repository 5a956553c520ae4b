/*
 * Holds the state of EmbyRepository.resolveMedia across suspension: a PanelItem, two flags, two
 * strings, a MediaEntity and a Uri. invokeSuspend saves the resumed value, sets label's sign bit
 * and re-enters resolveMedia with only null and false arguments plus itself.
 */
package app.media8;

import android.net.Uri;

import app.baidu.PanelItem;
import com.garretec.tv.data.database.entity.MediaEntity;

public final class MediaContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public PanelItem baiduQuality;
    public boolean firstFlag;
    public boolean secondFlag;
    public String firstString;
    public String secondString;
    public MediaEntity media;
    public Uri uri;
    public final EmbyRepository repository;
    public MediaContinuation(EmbyRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        EmbyRepository repository = this.repository;
        return repository.resolveMedia(null,null,false,false,null,this);
    }
}
