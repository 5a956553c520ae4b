/*
 * Holds the state of Pan123ContextParser.loadDirectoryContext between suspensions: the source
 * entity, connector, folder name, ancestor list and directory context built so far. invokeSuspend
 * stores the resumed value, flags label and re-enters loadDirectoryContext.
 */
package app.util2;

import app.cloud.resolver.SourceConnector;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import java.util.ArrayList;

public final class MediaSourceContinuation extends ij.c_2 {
    public final Pan123ContextParser parser;
    public ArrayList ancestors;
    public String folderName;
    public int label;
    public Object result;
    public Pan123DirectoryContext context;
    public MediaSourceEntity source;
    public SourceConnector connector;

    public MediaSourceContinuation(Pan123ContextParser parser, ij.c_2 continuation) {
        super(continuation);
        this.parser = parser;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.parser.loadDirectoryContext(null, null, null, null, null, this);
    }
}
