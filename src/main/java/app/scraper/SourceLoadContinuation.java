/*
 * Holds the saved state of a suspended CloudScanCoordinator.saveBatch call, a list and a
 * MediaSourceEntity, and re-enters it with itself when resumed.
 */
package app.scraper;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import java.util.List;

public final class SourceLoadContinuation extends hj.c_2 {
        public List L$0;
        public MediaSourceEntity L$1;
        public int label;
        public Object result;
        public final CloudScanCoordinator this$0;

        public SourceLoadContinuation(CloudScanCoordinator cloudScanCoordinator, hj.c_2 continuation) {
            super(continuation);
            this.this$0 = cloudScanCoordinator;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // saveBatch is static, so the coordinator is passed first, then null for the other two
            // arguments and this object last.
            return CloudScanCoordinator.saveBatch(this.this$0, null, null, this);
        }
    }
