/*
 * Turns loader input into a DataUri, with the kind fixed at construction choosing how data is
 * cast: 0 Uri, 1 File, 2 FsPath, 3 resource id, and any other value String. Data of the wrong type
 * for the kind throws ClassCastException at the cast.
 */
package app.media4;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

import loading.LoadOptions;

import paths.FsPath;

import uris.DataUri;
import uris.DataUris;

/**
 * Maps Uri, File, path, resource id or String data to a load uri; kind picks the data type.
 */
public final class MediaSourceLoader implements UriMapper {
    public final int kind;

    public MediaSourceLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final DataUri map(Object data, LoadOptions options) {
        switch (kind) {
            case 0:
                return DataUris.parse(((Uri) data).toString());
            case 1:
                return DataUris.fromPath(((File) data).getPath());
            case 2:
                return DataUris.fromPath(((FsPath) data).bytes.utf8());
            case 3:
                {
                    int resourceId = ((Number) data).intValue();
                    Context context = options.context;
                    // Unknown resource ids map to null.
                    try {
                        // A resource id is accepted only if its entry name resolves; for example,
                        // id 0 throws NotFoundException and yields null, while a valid id becomes
                        // an android.resource uri built from the package name and the numeric id.
                        if (context.getResources().getResourceEntryName(resourceId) == null) {
                            return null;
                        }
                    } catch (Resources.NotFoundException e) {
                        return null;
                    }
                    return DataUris.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
                }
            default:
                return DataUris.parse((String) data);
        }
    }
}
