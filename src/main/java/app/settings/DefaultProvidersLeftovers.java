/*
 * Values that stood in DefaultProviders.invoke under kinds that no project file constructs (the project builds it
 * with kinds 0, 12-15, 17-19, 21-23, 25; kind 9's only caller is the kept-out app/compose/runtime/ProducerFactory):
 * kinds 2, 3, 4, 8, 9, 10, 16, 26 and 28, defaults of library code that R8 merged in (the IO dispatcher, Compose
 * text selection locals, ...) or of classes the tree lacks, with the imports only they use, moved here verbatim
 * (NOTES 22). Kept out of the build (build/excluded.txt) as a leftover. Also kinds 7 (a socket factory), 11 (the
 * provider defaults) and 24 (a task on an HTTP client), which only not-yet files outside the start build
 * (app/di/ServiceDefinitions, task/coroutine/PluginFactory), and 1 (a random id), which nothing builds.
 */
package app.settings;

import http.HttpClient;
import providers.ProviderDefaults;
import random.RandomSourceBase;
import app.socket.WebSocketFactory;
import tasks.CoroutineTask;
import kotlinx.coroutines.Dispatchers;
import debug.DebugFlags;
import dispatch.CoroutineDispatchers;
import dispatch.IoDispatcher;
import mapping.MappingDefaults;
import metadata.MetadataPair;
import app.compose.runtime.RuntimeInternals;
import util.PipelineConstants;
import com.garretec.tv.ui.ServerButtonView;

			case 2:
				CoroutineDispatchers dispatchers = Dispatchers.INSTANCE;
				return IoDispatcher.INSTANCE;
			case 3:
				ProvidableCompositionLocal selectionLocal = androidx.compose.foundation.text.selection.y0_2.a;
				return null;
			case 4:
				return androidx.compose.foundation.text.selection.z1_2.b;
			case 8:
				float value = PipelineConstants.scale;
				return Boolean.TRUE;
			case 9:
				// Kind 9 must never be read. The explicit throw keeps this branch from falling
				// through even if the call above returns.
				RuntimeInternals.throwUnexpectedUseVoid("Unexpected call to default provider");
				throw new core.IllegalStateException();
			case 10:
				return MappingDefaults.table;
			case 16:
				return DebugFlags.current();
			case 26:
				return new MetadataPair(0, 0);
			case 28:
				int defaultValue = ServerButtonView.DEFAULT_VALUE;
				return unit;
			// Any kind outside 0..28 returns this message string instead of failing.
			case 1:
				// If nextInt(n) yields 0..n-1, the result spans 65536..2147483647. It never falls
				// below 65536 and the addition cannot overflow.
				return Integer.valueOf(RandomSourceBase.instance.nextInt(2147418112) + 65536);
			case 7:
				return new WebSocketFactory();
			case 11:
				return ProviderDefaults.INSTANCE;
			case 24:
				return new CoroutineTask(new HttpClient());
