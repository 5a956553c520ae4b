// Leftovers of api/ProviderFactory.java (NOTES item 22), moved out verbatim; kept out of the build.
// Kinds 13, 15, 16 and 17 (a default Emby item, the API keys read from LazyKeys) stand on classes the tree
// lacks (app.text.saver.EmbyItem, app.media3.LazyKeys); only kept-out copies and not-yet files of another
// app version construct ProviderFactory with them.
package api;

import app.media3.LazyKeys;
import app.text.saver.EmbyItem;

// constructor of ProviderFactory (nothing calls it; androidx.room.g0_2 is not in the tree)
    /**
     * The argument is ignored. Kind 9 always yields Unit.INSTANCE.
     */
    public ProviderFactory(androidx.room.g0_2 room) {
        this.kind = 9;
    }

// cases of ProviderFactory.invoke(): switch (this.kind) {
            case 17: {
                return (String) LazyKeys.secondary.getValue();
            }
            case 16: {
                return kotlin.text.StringsKt.isBlank("YOUR_API_KEY") ? (String) LazyKeys.fallback.getValue() : "YOUR_API_KEY";
            }
            case 15: {
                return (String) LazyKeys.primary.getValue();
            }
            case 13: {
                return EmbyItem.DEFAULT;
            }
