// Library code moved out of api/ProviderFactory.java (NOTES item 14), verbatim; kept out of the build.
// R8 merged these Function0 defaults of the libraries into ProviderFactory: kotlinx.coroutines defaults (4),
// a port range (5), a Compose selection default (8), a composition-local default that fails (12) and a
// client provider wrapper (22). No built or start file constructs api.ProviderFactory with these kinds.
package api;

import androidx.compose.foundation.text.selection.a2_2;
import app.service.provider.ProviderWrapper;
import checks.InternalChecks;
import coroutine.CoroutineDefaults;
import http.CoroutineContextProvider;
import ports.PortRanges;

// cases of ProviderFactory.invoke(): switch (this.kind) {
            case 22: {
                return new ProviderWrapper(new CoroutineContextProvider());
            }
            case 12: {
                // Kind 12 never returns a value. It either fails here or throws on the next line.
                InternalChecks.fail("Unexpected call to default provider");
                throw new androidx.fragment.app.e0_2();
            }
            case 8: {
                return a2_2.b;
            }
            case 5: {
                return PortRanges.DEFAULT.base(2147418112) + 65536;
            }
            case 4: {
                return CoroutineDefaults.create();
            }
