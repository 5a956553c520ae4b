/*
 * Library code that stood in app.compose.pipeline.ActionLambda (NOTES 14): kind 2, the registration effect of
 * activity-compose's rememberLauncherForActivityResult (it registers the contract under its key with the registry, keeps
 * the launcher in its holder and returns the result that unregisters it), moved here verbatim with the imports only it
 * used. No project file builds ActionLambda with kind 2: only the library copy VoiceSearchBarKtLibraryCopies did. Kept
 * out of the build (build/excluded.txt).
 */
package app.compose.pipeline;

import androidx.activity.o_2;
import androidx.activity.y_2;
import androidx.fragment.app.w0_2;
import app.ui.ComposeHolder;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.ComposableScope;
import androidx.compose.ui.platform.u0_2;

// cases of ActionLambda.invoke(Object dragScope): switch (this.kind) {
			case 2: {
				ComposeHolder holder = (ComposeHolder) this.first;
				o_2 registry = (o_2) this.second;
				String key = (String) this.third;
				w0_2 contract = (w0_2) this.fourth;
				MutableState callbackState = (MutableState) this.fifth;
				ComposableScope scope = (ComposableScope) dragScope;
				// The registration result is stored in holder before the returned object is built
				// from holder.
				holder.value = registry.d(key, contract, new y_2(13, callbackState));
				return new u0_2(1, holder);
			}
