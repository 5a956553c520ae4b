/*
 * Runs many small, unrelated suspend bodies through one SuspendLambda class, each picked by an
 * integer id fixed at construction. create copies the receiver and captured argument into a fresh
 * instance for each run, invoke builds that instance and calls invokeSuspend, and invokeSuspend
 * branches on the id to do the work. The bodies include saving a chosen media folder, publishing
 * state and flow values, a danmaku anime search over HTTP, an image download, an app update check,
 * and several UI and view-model updates. Two of the longer bodies live in their own private
 * helpers.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.foundation.text.selection.u1_2;

import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.auth.Pan123AuthActivity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.browsing.MainActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.setup.SetupActivity;
import com.garretec.tv.ui.startup.fragment.ServerAddFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;

import app.media3.ImageCache;
import appdata.LocaleConfig;
import appdata.RecentItemsStore;
import app.coroutine.PanelController;
import app.tasks.BrowseViewModel;
import browse.DetailLoadTask;
import app.tasks.DispatchFunction;
import browse.EpisodeDetailViewModel;
import browse.MovieDetailViewModel;
import browse.SeriesDetailViewModel;
import bundles.BundleUtils;
import catalog.LibraryRepository;
import kotlin.jvm.internal.Intrinsics;
import app.di2.AppUtils;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import danmaku.AnimeResult;
import app.danmaku.SearchRequest;
import playback.ScaleMode;
import delegates.LazyResult;
import flows.StateFlowImpl;
import fonts.FontFamilyConfig;
import fonts.InterfaceFontStore;
import kotlin.jvm.functions.Function2;
import http.CoroutineContextProvider;
import http.HttpClientBuilder;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpUrl;
import http.ResponseBody;
import httpcalls.HttpCall;
import httputil.HttpUtil;
import imagerequests.ImageLoadEvent;
import images.ImageSize;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import jobs.JobOwner;
import json.JsonCodec;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import lifecycletracking.LifecycleTracker;
import localconfig.LocalConfigRepository;
import app.connection.AppLog;
import logging.Logger2;
import media.EpisodeItem;
import media.MovieItem;
import media.SeriesItem;
import messages.ToastNotifier;
import navresults.NamedResult;
import navresults.ScreenResult;
import panels.PanelHost;
import paneltypes.PanelType;
import app.player.ui2.EpisodePanel;
import app.evlerix.AuthPhase;
import app.evlerix.Pan123EvleRixState;
import app.evlerix.PresentationState;
import evlerix.QrCode;
import evlerix.QrPresentationUiState;
import app.prefetch.RemoteControlViewModel;
import kotlin.ResultKt;
import scalemodes.FixedScaleHandler;
import scalemodes.ScaleHandler;
import scaling.ScaleSettings;
import screens.DetailScreen;
import screens.NamedArgs;
import serialization.Deserializer;
import serverstate.ConnectionFailed;
import serverstate.ServerAdded;
import serverstate.ServerConnectionState;
import serverstate.ServerSelected;
import serverstate.StartupEvent;
import androidx.compose.runtime.MutableState;
import state.State;
import stdlib.Failure;
import stdlib.Lazy2;
import stdlib.Pair2;
import stdlib.Result;
import kotlin.Unit;
import app.update.AppUpdateError;
import update.UpdateCheckResponse;
import update.UpdateDetails;
import app.core.DynamicDelegate;
import viewmodel.ServerAddViewModel;
import viewmodel.StartupViewModel;
import app.connection.MessageState;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult;
import org.json.JSONArray;
import org.json.JSONObject;

// Several unrelated coroutine bodies share this class; taskId selects which one runs.
public final class s_2 extends SuspendLambda implements Function2 {
	/**
	 * Picks the body that create, invoke and invokeSuspend run. Ids 1 to 13 and 16 to 28 have
	 * their own branches. create turns any other id into 29, which is the last branch of
	 * invokeSuspend.
	 */
	public final int taskId;
	/**
	 * The value captured when the lambda was built. Each branch casts it to the type that branch
	 * expects, so the id and the value's type must match, or the cast throws.
	 */
	public final Object capturedArg;
	/**
	 * Not final because, for ids 4, 7, 8, 13, 16, 19, 20, 21 and 23, create stores the coroutine's
	 * first argument here after construction. That argument is a scope or an emitted value.
	 */
	public Object receiver;

	/**
	 * Used when the receiver arrives later through create, rather than being known when the lambda
	 * is built.
	 */
	public s_2(Object capturedArg, Continuation completion, int taskId) {
		// An arity of 2 matches Function2: a first argument plus the continuation.
		super(2, completion);
		this.taskId = taskId;
		this.capturedArg = capturedArg;
	}

	/**
	 * Used when both values are known up front. create then passes them unchanged into each new
	 * instance.
	 */
	public s_2(Object receiver, Object capturedArg, Continuation completion, int taskId) {
		super(2, completion);
		this.taskId = taskId;
		this.receiver = receiver;
		this.capturedArg = capturedArg;
	}

	@Override
	public final Continuation create(final Object obj, final Continuation continuation) {
		// Each case keeps its receiver and captured value, or fills the receiver from obj. The new
		// continuation is bound to the fresh instance, so repeated runs do not share state.
		switch (this.taskId) {
			case 1: {
				return new s_2((Uri) this.receiver, (SetupActivity) this.capturedArg, continuation, 1);
			}
			case 2: {
				return new s_2((AsyncImageView) this.receiver, (ImageLoadEvent) this.capturedArg, continuation, 2);
			}
			case 3: {
				return new s_2((androidx.compose.ui.text.android.v_2) this.receiver, (String) this.capturedArg, continuation, 3);
			}
			case 4: {
				// For value-driven ids such as this one, obj is the emitted value or scope. It
				// becomes the receiver that invokeSuspend reads.
				s_2 create2 = new s_2((ScaleSettings) this.capturedArg, continuation, 4);
				create2.receiver = obj;
				return create2;
			}
			case 5: {
				return new s_2((Context) this.receiver, (FontFamilyConfig) this.capturedArg, continuation, 5);
			}
			case 6: {
				return new s_2((SearchRequest) this.receiver, (String) this.capturedArg, continuation, 6);
			}
			case 7: {
				s_2 create3 = new s_2((ServerAddViewModel) this.capturedArg, continuation, 7);
				create3.receiver = obj;
				return create3;
			}
			case 8: {
				s_2 create4 = new s_2((StartupViewModel) this.capturedArg, continuation, 8);
				create4.receiver = obj;
				return create4;
			}
			case 9: {
				return new s_2((MutableState) this.receiver, (PresentationState) this.capturedArg, continuation, 9);
			}
			case 10: {
				return new s_2((Pan123AuthActivity) this.receiver, (MutableState) this.capturedArg, continuation, 10);
			}
			case 11: {
				return new s_2((LocalVideoPlayerFragment) this.receiver, (List) this.capturedArg, continuation, 11);
			}
			case 12: {
				return new s_2((LocalVideoPlayerFragment) this.receiver, (ResultKt) this.capturedArg, continuation, 12);
			}
			case 13: {
				s_2 create5 = new s_2((ServerAddFragment) this.capturedArg, continuation, 13);
				create5.receiver = obj;
				return create5;
			}
			case 16: {
				s_2 create8 = new s_2((JobOwner) this.capturedArg, continuation, 16);
				create8.receiver = obj;
				return create8;
			}
			case 17: {
				return new s_2((PanelHost) this.receiver, (PanelController) this.capturedArg, continuation, 17);
			}
			case 18: {
				return new s_2((ToastNotifier) this.receiver, (String) this.capturedArg, continuation, 18);
			}
			case 19: {
				s_2 create9 = new s_2((DynamicDelegate) this.capturedArg, continuation, 19);
				create9.receiver = obj;
				return create9;
			}
			case 20: {
				s_2 create10 = new s_2((RemoteControlViewModel) this.capturedArg, continuation, 20);
				create10.receiver = obj;
				return create10;
			}
			case 21: {
				s_2 create11 = new s_2((File) this.capturedArg, continuation, 21);
				create11.receiver = obj;
				return create11;
			}
			case 22: {
				return new s_2((String) this.receiver, (ImageCache) this.capturedArg, continuation, 22);
			}
			case 23: {
				s_2 create12 = new s_2((DetailScreen) this.capturedArg, continuation, 23);
				create12.receiver = obj;
				return create12;
			}
			case 24: {
				return new s_2((LifecycleTracker) this.receiver, (r_2) this.capturedArg, continuation, 24);
			}
			case 25: {
				return new s_2((SeriesDetailViewModel) this.receiver, (SeriesItem) this.capturedArg, continuation, 25);
			}
			case 26: {
				return new s_2((EpisodeDetailViewModel) this.receiver, (EpisodeItem) this.capturedArg, continuation, 26);
			}
			case 27: {
				return new s_2((MovieDetailViewModel) this.receiver, (MovieItem) this.capturedArg, continuation, 27);
			}
			case 28: {
				return new s_2((DispatchFunction) this.receiver, (LazyResult) this.capturedArg, continuation, 28);
			}
			default: {
				// Any id without its own case, including 14 and 15, is rebuilt as id 29 and casts
				// its values to List and MainActivity.
				return new s_2((List) this.receiver, (MainActivity) this.capturedArg, continuation, 29);
			}
		}
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Most cases throw away what invokeSuspend returns and give back Unit. Cases 2, 5, 6, 11,
		// 19, 21 and 22 pass that return value through to the caller.
		switch (this.taskId) {
			case 1: {
				final s_2 create2 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a2 = Unit.INSTANCE;
				create2.invokeSuspend(a2);
				return a2;
			}
			case 2: {
				// The result is passed through, so a missing load callback makes this invoke
				// return null rather than Unit.
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 3: {
				final s_2 create3 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a3 = Unit.INSTANCE;
				create3.invokeSuspend(a3);
				return a3;
			}
			case 4: {
				final s_2 create4 = (s_2) this.create((ScaleMode) o, (Continuation) o2);
				final Unit a4 = Unit.INSTANCE;
				create4.invokeSuspend(a4);
				return a4;
			}
			case 5: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 6: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 7: {
				final s_2 create5 = (s_2) this.create((ServerConnectionState) o, (Continuation) o2);
				final Unit a5 = Unit.INSTANCE;
				create5.invokeSuspend(a5);
				return a5;
			}
			case 8: {
				final s_2 create6 = (s_2) this.create((StartupEvent) o, (Continuation) o2);
				final Unit a6 = Unit.INSTANCE;
				create6.invokeSuspend(a6);
				return a6;
			}
			case 9: {
				final s_2 create7 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a7 = Unit.INSTANCE;
				create7.invokeSuspend(a7);
				return a7;
			}
			case 10: {
				final s_2 create8 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a8 = Unit.INSTANCE;
				create8.invokeSuspend(a8);
				return a8;
			}
			case 11: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 12: {
				final s_2 create9 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a9 = Unit.INSTANCE;
				create9.invokeSuspend(a9);
				return a9;
			}
			case 13: {
				final s_2 create10 = (s_2) this.create((ServerConnectionState) o, (Continuation) o2);
				final Unit a10 = Unit.INSTANCE;
				create10.invokeSuspend(a10);
				return a10;
			}
			case 16: {
				// This id takes no first argument. Anything other than null fails the cast check
				// here, before an instance is created.
				if (o != null) {
					throw new ClassCastException();
				}
				final s_2 create12 = (s_2) this.create(null, (Continuation) o2);
				final Unit a12 = Unit.INSTANCE;
				create12.invokeSuspend(a12);
				return a12;
			}
			case 17: {
				final s_2 create13 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a13 = Unit.INSTANCE;
				create13.invokeSuspend(a13);
				return a13;
			}
			case 18: {
				final s_2 create14 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a14 = Unit.INSTANCE;
				create14.invokeSuspend(a14);
				return a14;
			}
			case 19: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 20: {
				final s_2 create15 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a15 = Unit.INSTANCE;
				create15.invokeSuspend(a15);
				return a15;
			}
			case 21: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 22: {
				return ((s_2) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
			}
			case 23: {
				final s_2 create16 = (s_2) this.create((ScreenResult) o, (Continuation) o2);
				final Unit a16 = Unit.INSTANCE;
				create16.invokeSuspend(a16);
				return a16;
			}
			case 24: {
				final s_2 create17 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a17 = Unit.INSTANCE;
				create17.invokeSuspend(a17);
				return a17;
			}
			case 25: {
				final s_2 create18 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a18 = Unit.INSTANCE;
				create18.invokeSuspend(a18);
				return a18;
			}
			case 26: {
				final s_2 create19 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a19 = Unit.INSTANCE;
				create19.invokeSuspend(a19);
				return a19;
			}
			case 27: {
				final s_2 create20 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a20 = Unit.INSTANCE;
				create20.invokeSuspend(a20);
				return a20;
			}
			case 28: {
				final s_2 create21 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a21 = Unit.INSTANCE;
				create21.invokeSuspend(a21);
				return a21;
			}
			default: {
				final s_2 create22 = (s_2) this.create((CoroutineScope) o, (Continuation) o2);
				final Unit a22 = Unit.INSTANCE;
				create22.invokeSuspend(a22);
				return a22;
			}
		}
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		// The id is compared in order. Any id not matched by an earlier branch falls to the
		// list-import code at the end.
		int i = this.taskId;
		if (i == 1) {
			Uri uri = (Uri) this.receiver;
			SetupActivity activity = (SetupActivity) this.capturedArg;
			CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
			// Rethrows if the coroutine was resumed with a failure, so no branch runs on a failed
			// resume.
			ResultKt.throwOnFailure(o);
			try {
				// Only content URIs can carry a persistable grant. Other schemes skip straight to
				// saving the path.
				if ("content".equals(uri.getScheme())) {
					try {
						// Flag 1 asks for persistable read access. If that is refused, the
						// SecurityException is only logged and setup still continues.
						activity.getContentResolver().takePersistableUriPermission(uri, 1);
						AppLog.logger.debug("\u83b7\u53d6\u6301\u4e45\u5316\u6743\u9650\u6210\u529f: " + uri);
					} catch (SecurityException e1) {
						AppLog.logger.warn("\u65e0\u6cd5\u83b7\u53d6\u6301\u4e45\u5316\u6743\u9650 (\u53ef\u80fd\u662f\u9ed8\u8ba4\u8def\u5f84): "
								+ uri);
					}
				}
				LocalConfigRepository localConfigRepo = activity.localConfigRepo;
				// The path is saved before the first-time flag is cleared. A failure while saving
				// the path reaches the outer catch with the flag still set.
				localConfigRepo.prefs.edit().putString("local_media_path", uri.toString()).apply();
				LocalConfigRepository localConfigRepo2 = activity.localConfigRepo;
				localConfigRepo2.prefs.edit().putBoolean("first_time_setup", false).apply();
				AppLog.logger.debug("\u672c\u5730\u5a92\u4f53\u8def\u5f84\u5df2\u4fdd\u5b58: " + uri);
				Toast.makeText(activity, R.string.setup_success, 0).show();
				Intent intent = new Intent(activity, DualTabMainActivity.class);
				// The combined value equals FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK.
				// The main screen starts in a fresh task, and finish then removes the setup
				// screen.
				intent.addFlags(268468224);
				activity.startActivity(intent);
				activity.finish();
			} catch (Exception e1) {
				AppLog.logger.error(e1, "\u4fdd\u5b58\u5a92\u4f53\u6587\u4ef6\u5939\u5931\u8d25");
				Toast.makeText(activity, R.string.setup_error, 1).show();
			}
			return Unit.INSTANCE;
		}
		if (i == 2) {
			ImageSize size = ((ImageLoadEvent) this.capturedArg).size;
			CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			AsyncImageView asyncImageView = (AsyncImageView) this.receiver;
			Function2<Integer, Integer, Unit> function2 = asyncImageView.getOnImageLoaded();
			// Without a registered callback there is nothing to notify. This branch then returns
			// null, not Unit.
			if (function2 == null) {
				return null;
			}
			// The measured width and height are boxed and passed to the view's callback in that
			// order.
			function2.invoke(new Integer(size.width()), new Integer(size.height()));
			return Unit.INSTANCE;
		}
		if (i == 3) {
			CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
			// Wraps the captured string in a MessageState and writes it into the receiver's state
			// flow. Collectors of that flow see it as the newest value.
			ResultKt.throwOnFailure(o);
			((StateFlowImpl) ((androidx.compose.ui.text.android.v_2) this.receiver).C).updateState(null, new MessageState((String) this.capturedArg));
			return Unit.INSTANCE;
		}
		if (i == 4) {
			ScaleMode scaleMode = (ScaleMode) this.receiver;
			CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			ScaleSettings scaleSettings = (ScaleSettings) this.capturedArg;
			// The mode is mapped by ordinal. 0 keeps the settings' default handler, 1 and 2 build
			// fixed handlers, and any other ordinal throws.
			int i2 = scaleMode.ordinal();
			ScaleHandler handler;
			if (i2 != 0) {
				if (i2 != 1) {
					if (i2 != 2) {
						throw new androidx.fragment.app.e0_2();
					}
					handler = new FixedScaleHandler(1, (byte) 0);
				} else {
					handler = new FixedScaleHandler(0, (byte) 0);
				}
			} else {
				handler = scaleSettings.defaultScale;
			}
			// The chosen handler replaces the active one outright, and nothing is returned except
			// Unit.
			scaleSettings.activeScale = handler;
			return Unit.INSTANCE;
		}
		if (i == 5) {
			FontFamilyConfig fontFamilyConfig = (FontFamilyConfig) this.capturedArg;
			String string = fontFamilyConfig.id;
			CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			InterfaceFontStore interfaceFontStore2 = InterfaceFontStore.INSTANCE;
			Context context = (Context) this.receiver;
			// Reads the font currently configured for the context before anything changes. Its id
			// is only used in logs.
			FontFamilyConfig interfaceFontFamily = InterfaceFontStore.configFor(context);
			String string2 = interfaceFontFamily.id;
			boolean b = false;
			try {
				// Applies the requested family at weights 400, 500 and 700 before the preference
				// is written. If applying one weight throws, the choice is never saved.
				for (final Object value : kotlin.collections.e0_2.n(new Integer[]{new Integer(400), new Integer(500), new Integer(700)})) {
					final int intValue = ((Number) value).intValue();
					InterfaceFontStore.INSTANCE.applySize(context, fontFamilyConfig, intValue, false);
				}
				// commit writes synchronously and reports success, which becomes this body's
				// return value. apply would give no result to report.
				boolean commit = context.getSharedPreferences(androidx.preference.y_2.h(context), 0)
						.edit()
						.putString("interface_font", string)
						.commit();
				// reloadRequired compares the two config objects by reference. It is true only
				// when the commit succeeded and the current and requested configs are different
				// instances.
				AppLog.logger.info("[InterfaceFont] save previous=%s requested=%s success=%s reloadRequired=%s", string2, string, commit, commit && interfaceFontFamily != fontFamilyConfig);
				b = commit;
			} catch (Exception ex) {
				AppLog.logger.error(ex, "[InterfaceFont] save failed previous=%s requested=%s; keep current font", string2, string);
			}
			// Returns false when applying or saving threw, and otherwise the commit result.
			// Callers can therefore tell whether the font was stored.
			return b;
		}
		if (i == 6) {
			String query = (String) this.capturedArg;
			CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			SearchRequest searchRequest2 = (SearchRequest) this.receiver;
			// The cancelled flag is read inside the parse loop and again in the catch. It can stop
			// parsing early and relabels the resulting failure.
			AtomicBoolean cancelled = searchRequest2.cancelled;
			AtomicReference callReference = searchRequest2.currentCall;
			SearchRequest.prepareRequest(searchRequest2);
			Object o2;
			try {
				final Logger2 logger2 = AppLog.logger;
				logger2.info("[DanmuApi] Search anime started: keyword=" + query);
				// The keyword is URL-encoded as UTF-8, so a query of "a b" goes out as
				// keyword=a+b.
				final String encode = URLEncoder.encode(query, "UTF-8");
				final String url = searchRequest2.baseUrl + "/api/v2/search/anime?keyword=" + encode;
				final HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
				httpRequestBuilder.url(url);
				httpRequestBuilder.get();
				final HttpCall httpCall = searchRequest2.httpClient.newCall(new HttpRequest(httpRequestBuilder));
				// The call is exposed through currentCall while execute blocks, and cleared as
				// soon as a response arrives.
				callReference.set(httpCall);
				final HttpResponse httpResponse = httpCall.execute();
				try {
					// Clearing the reference comes first. Parsing below does not leave the
					// finished call visible.
					callReference.set(null);
					final boolean successful = httpResponse.isSuccessful;
					final int c2 = httpResponse.code;
					if (successful) {
						final ResponseBody responseBody = httpResponse.body;
						if (responseBody == null) {
							o2 = ResultKt.createFailure(new Exception("Empty response"));
						} else {
							final long contentLength = responseBody.contentLength();
							// Declared bodies larger than 20 MiB (20 × 1024 × 1024 bytes) become a
							// failure without reading. Any length at or below the limit goes to
							// string().
							if (contentLength > 20971520L) {
								logger2.error("[DanmuApi] Response too large: " + contentLength + " bytes");
								o2 = ResultKt.createFailure(new Exception("Response too large"));
							} else {
								final String string3 = responseBody.string();
								final JSONObject jsonObject = new JSONObject(string3);
								// A body that parses but lacks success=true becomes a failure
								// carrying errorMessage, or "Unknown error" when that field is
								// absent.
								if (!jsonObject.optBoolean("success", false)) {
									final String optString = jsonObject.optString("errorMessage", "Unknown error");
									logger2.error("[DanmuApi] API returned error: " + optString);
									o2 = ResultKt.createFailure(new Exception(optString));
								} else {
									final JSONArray optJSONArray = jsonObject.optJSONArray("animes");
									// A missing or empty animes array is not an error. It yields a
									// successful result with no entries.
									if (optJSONArray == null || optJSONArray.length() == 0) {
										logger2.info("[DanmuApi] No anime found for keyword=" + query);
										o2 = kotlin.collections.x_2.i;
									} else {
										final ArrayList list = new ArrayList();
										for (int length = optJSONArray.length(), i2 = 0; i2 < length; ++i2) {
											// Once cancellation is seen, parsing stops. The
											// results collected so far are still returned as a
											// successful list.
											if (cancelled.get()) {
												break;
											}
											final JSONObject jsonObject2 = optJSONArray.getJSONObject(i2);
											// Entries without animeId read as -1 and are skipped,
											// as is any id of 0 or below. Given ids 5, -1 and 0,
											// one result is kept.
											final long long1 = jsonObject2.optLong("animeId", -1L);
											if (long1 > 0L) {
												final AnimeResult element = new AnimeResult(long1,
														jsonObject2.optString("bangumiId", (String) null), jsonObject2.optString("animeTitle", "Unknown"), jsonObject2.optString("type", (String) null), jsonObject2.optString("typeDescription",
														(String) null), jsonObject2.optString("imageUrl", (String) null), jsonObject2.optString("startDate",
														(String) null), jsonObject2.optInt("episodeCount", 0), (float) jsonObject2.optDouble("rating", 0.0), jsonObject2.optBoolean("isFavorited",
														false), jsonObject2.optString("source", (String) null));
												list.add(element);
											}
										}
										AppLog.logger.info("[DanmuApi] Search anime found: " + list.size() + " results for keyword=" + query);
										o2 = list;
									}
								}
							}
						}
					} else {
						// A non-2xx response becomes a failure whose message is the status, e.g.
						// "HTTP 404".
						logger2.error("[DanmuApi] Search anime failed: HTTP " + c2);
						o2 = ResultKt.createFailure(new Exception("HTTP " + c2));
					}
				} catch (Throwable exception) {
					// On any throw while handling the response, the response is closed with the
					// error attached and the error is rethrown to the outer catch.
					AppUtils.closeFinally(httpResponse, exception);
					throw exception;
				}
				httpResponse.close();
			} catch (Exception ex2) {
				// A failure seen after cancellation is reported as "Cancelled" instead of the
				// underlying I/O exception.
				if (cancelled.get()) {
					AppLog.logger.info("[DanmuApi] Search anime cancelled");
					o2 = ResultKt.createFailure(new Exception("Cancelled"));
				} else {
					AppLog.logger.error(ex2, androidx.work.impl.background.systemjob.c_2.h("[DanmuApi] Search anime failed for keyword=", query));
					o2 = ResultKt.createFailure(ex2);
				}
			}
			// Successes and failures leave through the same Result wrapper, so callers inspect it
			// rather than catching.
			return new Result(o2);
		}
		if (i == 7) {
			ServerConnectionState serverConnectionState = (ServerConnectionState) this.receiver;
			CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
			// Copies each emitted connection state into the view model's state holder unchanged.
			ResultKt.throwOnFailure(o);
			((ServerAddViewModel) this.capturedArg).state.setValue(serverConnectionState);
			return Unit.INSTANCE;
		}
		if (i == 8) {
			StartupEvent startupEvent = (StartupEvent) this.receiver;
			CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
			// Forwards each startup event into the view model's event holder, where its observers
			// pick it up.
			ResultKt.throwOnFailure(o);
			((StartupViewModel) this.capturedArg).event.setValue(startupEvent);
			return Unit.INSTANCE;
		}
		if (i == 9) {
			CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			State uiState = (MutableState) this.receiver;
			// A pending QR code is presented when the current UI state holds one. With none
			// pending, nothing happens.
			QrCode qrCode = ((QrPresentationUiState) uiState.getValue()).pendingQr;
			if (qrCode != null) {
				((PresentationState) this.capturedArg).present(qrCode);
			}
			return Unit.INSTANCE;
		}
		if (i == 10) {
			CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			State authState = (MutableState) this.capturedArg;
			// Finishes the auth screen only once the phase reaches COMPLETED. Any earlier phase
			// leaves it open.
			if (((Pan123EvleRixState) authState.getValue()).phase == AuthPhase.COMPLETED) {
				((Pan123AuthActivity) this.receiver).finishWithResult(null, true);
			}
			return Unit.INSTANCE;
		}
		if (i == 11) {
			CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) this.receiver;
			// Returns whatever applyMediaList gives back, and invoke passes that through.
			return localVideoPlayerFragment.applyMediaList((List) this.capturedArg);
		}
		if (i == 12) {
			CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			final LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) this.receiver;
			final EpisodePanel episodePanel = localVideoPlayerFragment.episodePanel;
			if (episodePanel != null) {
				// The episode panel may not exist yet. The update is then skipped, but the episode
				// button is still refreshed.
				episodePanel.update((ResultKt) this.capturedArg);
			}
			LocalVideoPlayerFragment.refreshEpisodeButton(localVideoPlayerFragment);
			return Unit.INSTANCE;
		}
		if (i == 13) {
			ServerAddFragment serverAddFragment = (ServerAddFragment) this.capturedArg;
			ServerConnectionState x_2 = (ServerConnectionState) this.receiver;
			CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// ServerAdded locks the input and button and shows a connecting message with the
			// address. ConnectionFailed unlocks them again.
			if (x_2 instanceof ServerAdded) {
				PanelController viewBinding = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding);
				((EditText) viewBinding.input).setEnabled(false);
				viewBinding = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding);
				((Button) viewBinding.actionButton).setEnabled(false);
				viewBinding = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding);
				((TextView) viewBinding.statusText).setText(serverAddFragment.z(R.string.server_connecting, ((ServerAdded) x_2).address));
			} else if (x_2 instanceof ConnectionFailed) {
				PanelController viewBinding2 = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding2);
				((EditText) viewBinding2.input).setEnabled(true);
				viewBinding2 = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding2);
				((Button) viewBinding2.actionButton).setEnabled(true);
				viewBinding2 = serverAddFragment.binding;
				Intrinsics.checkNotNull(viewBinding2);
				TextView statusView = (TextView) viewBinding2.statusText;
				// Each candidate key becomes one line of the form key - addresses, with the
				// addresses formatted through the fragment's context.
				LinkedHashMap candidates = ((ConnectionFailed) x_2).candidates;
				ArrayList list = new ArrayList(candidates.size());
				for (Map.Entry entry : (Set<Map.Entry>) candidates.entrySet()) {
					Object key = entry.getKey();
					String addresses = androidx.work.impl.a0_2.C((Collection) entry.getValue(), serverAddFragment.d0());
					list.add(key + " - " + addresses);
				}
				statusView.setText(serverAddFragment.z(R.string.server_connection_failed_candidates,
						kotlin.collections.s_2.a0(list, "\n", "\n", null, null, 60)));
			} else if (x_2 instanceof ServerSelected) {
				// ServerSelected hands the selected server's id, as a string under "server_id", to
				// a new ServerFragment after StartupToolbarFragment is set on the content view.
				final androidx.fragment.app.d1_2 w = serverAddFragment.w();
				final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(w);
				transaction.n(R.id.content_view, StartupToolbarFragment.class, null, null);
				final Pair2[] array = {new Pair2("server_id", ((ServerSelected) x_2).serverId.toString())};
				transaction.b(ServerFragment.class, BundleUtils.bundleOf(array));
				transaction.g();
			} else if (x_2 != null) {
				throw new androidx.fragment.app.e0_2();
			}
			return Unit.INSTANCE;
		}
		if (i == 16) {
			// The receiver must stay null for this id, matching the null argument that invoke
			// requires. The body then does nothing but return Unit.
			if (this.receiver != null) {
				throw new ClassCastException();
			}
			CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			return Unit.INSTANCE;
		}
		if (i == 17) {
			CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
			// Shows the captured controller in the host's PRIMARY panel slot.
			ResultKt.throwOnFailure(o);
			((PanelHost) this.receiver).panels.show(PanelType.PRIMARY, (PanelController) this.capturedArg);
			return Unit.INSTANCE;
		}
		if (i == 18) {
			CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// Duration 1 is Toast.LENGTH_LONG.
			Toast.makeText(((ToastNotifier) this.receiver).context, (String) this.capturedArg, 1).show();
			return Unit.INSTANCE;
		}
		if (i == 19) {
			// The update check runs in its own helper and its result is returned directly.
			return this.checkAppUpdate(o);
		}
		if (i == 20) {
			CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
			CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// Starts the remote control view model in the scope this coroutine received, so its
			// work is bound to that scope.
			RemoteControlViewModel.start((RemoteControlViewModel) this.capturedArg, coroutineScope);
			return Unit.INSTANCE;
		}
		if (i == 21) {
			CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			File file = (File) this.capturedArg;
			Object outcome = Unit.INSTANCE;
			try {
				// A missing file counts as success. Only an exception from exists or delete
				// produces a failure.
				if (file.exists()) {
					file.delete();
				}
			} catch (Throwable exceptionOf) {
				outcome = ResultKt.createFailure(exceptionOf);
			}
			// The outcome is either Unit or a failure wrapper. A failure here is logged as a
			// warning with the file name.
			Throwable deleteError = Result.exceptionOf(outcome);
			if (deleteError != null) {
				AppLog.logger.warn(deleteError,
						androidx.work.impl.background.systemjob.c_2.h("[DiagnosticLog] Failed to delete temp log file: ",
						file.getName()));
			}
			// Returns the outcome as a Result, so callers see a deletion error without any
			// exception being thrown.
			return new Result(outcome);
		}
		if (i == 22) {
			String url = (String) this.receiver;
			CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			try {
				final HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
				httpRequestBuilder.url(url);
				final HttpResponse httpResponse = ((ImageCache) this.capturedArg).httpClient.newCall(new HttpRequest(httpRequestBuilder)).execute();
				byte[] bytes;
				try {
					// A non-2xx status or a missing body yields null bytes, and the response is
					// still closed below.
					if (httpResponse.isSuccessful) {
						ResponseBody responseBody = httpResponse.body;
						if (responseBody != null) {
							bytes = responseBody.bytes();
						} else {
							bytes = null;
						}
					} else {
						bytes = null;
					}
				} catch (Throwable exception) {
					AppUtils.closeFinally(httpResponse, exception);
					throw exception;
				}
				httpResponse.close();
				// The response is closed before the bytes are returned. On a read error,
				// closeFinally closes it instead.
				return bytes;
			} catch (Exception ex) {
				AppLog.logger.warn(ex, "[ImageCache] Download failed url=%s", url);
				return null;
			}
		}
		if (i == 23) {
			CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			ScreenResult screenResult = (ScreenResult) this.receiver;
			// Only named results carry a name argument. Other result types skip straight to
			// completing the signal.
			if (screenResult instanceof NamedResult) {
				androidx.appcompat.app.q0_2 args = (NamedArgs) ((Lazy2) screenResult.args).getValue();
				String name = null;
				if (args != null) {
					name = args.p("name");
				}
				// Shows the named detail only when the lazy args exist and hold a "name" entry.
				if (name != null) {
					((DetailScreen) this.capturedArg).showNamed(name, ((NamedResult) screenResult).payload);
				}
			}
			// The signal is completed for every result, even when nothing was shown. Anything
			// waiting on it is released.
			screenResult.signal.complete();
			return Unit.INSTANCE;
		}
		if (i == 24) {
			CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			LifecycleTracker lifecycleTracker = (LifecycleTracker) this.receiver;
			// The new state must be stored before dispatch, because dispatch reads state to notify
			// observers.
			lifecycleTracker.state = (r_2) this.capturedArg;
			lifecycleTracker.dispatch();
			return Unit.INSTANCE;
		}
		if (i == 25) {
			CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			SeriesDetailViewModel viewModel = (SeriesDetailViewModel) this.receiver;
			RecentItemsStore recentStore = viewModel.recentStore;
			SeriesItem item = (SeriesItem) this.capturedArg;
			// The item is recorded as recent before its details load, so it appears there even if
			// loading fails.
			recentStore.record(item);
			String key = SeriesDetailViewModel.buildKey(item.source, item.path, String.valueOf(item.number));
			String id = item.id;
			String title = item.title;
			String imageUrl = item.imageUrl;
			CoroutineJob loadJob = viewModel.loadJob;
			// Cancels any earlier load before launching a new one. Only the latest series request
			// can write results into the view model.
			if (loadJob != null) {
				loadJob.cancel(null);
			}
			// The launched job is stored so that the next call can cancel it.
			viewModel.loadJob = CoroutineLauncher.launch(y0_2.j(viewModel), null, null, new DetailLoadTask(viewModel, key, title, imageUrl, id, null), 3);
			return Unit.INSTANCE;
		}
		if (i == 26) {
			CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			EpisodeDetailViewModel viewModel = (EpisodeDetailViewModel) this.receiver;
			EpisodeItem item = (EpisodeItem) this.capturedArg;
			// The episode number is passed as a string, e.g. 3 becomes "3".
			viewModel.open(item.source, String.valueOf(item.number), item.title, item.overview, item.imageUrl, item.id);
			return Unit.INSTANCE;
		}
		if (i == 27) {
			CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			MovieDetailViewModel viewModel = (MovieDetailViewModel) this.receiver;
			RecentItemsStore recentStore = viewModel.recentStore;
			MovieItem item = (MovieItem) this.capturedArg;
			// Records the movie as recent first, then displays it.
			recentStore.record(item);
			viewModel.show(item);
			return Unit.INSTANCE;
		}
		if (i == 28) {
			// Items are delivered from a separate helper.
			return this.deliverItems(o);
		}
		CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		Collection collection = (List) this.receiver;
		// An empty list makes no call to the repository. Otherwise every item is added in one
		// addAll call.
		if (!collection.isEmpty()) {
			((LibraryRepository) ((Lazy2) ((MainActivity) this.capturedArg).libraryRepository).getValue()).addAll(collection);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Checks for an app update over HTTP and returns the parsed AppUpdateError, or null for any
	 * failure. Failures are logged rather than thrown, except those escaping the outer catch.
	 */
	private Object checkAppUpdate(final Object o) {
		try {
			DynamicDelegate dynamicDelegate = (DynamicDelegate) this.capturedArg;
			CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
			CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			ResultKt.throwOnFailure(o);
			// The current locale's language is sent as the lang query parameter and logged with
			// each stage.
			String language = LocaleConfig.current().language;
			Object o4;
			try {
				final HttpClientBuilder urlBuilder = new HttpClientBuilder();
				// The base URL is parsed first. Each later step works on a builder derived from
				// it.
				urlBuilder.parse((String) null, "https://api.updates.example/");
				final HttpClientBuilder d2 = urlBuilder.build().newBuilder();
				int pos = 0;
				// Appends each segment of the path to the base URL.
				do {
					// Each pass finds the next slash or backslash in the 20-character path. Passes
					// start at 0, 4, 8 and 15 and push api, app, update and check.
					final int j = HttpUtil.delimiterOffset("api/app/update/check", pos, 20, "/\\");
					// The fourth argument is true while a delimiter follows the segment. The last
					// segment, check, ends at 20, so that flag is false and the loop exits at
					// position 21.
					d2.push(pos, j, "api/app/update/check", j < 20, false);
					pos = j + 1;
				} while (pos <= 20);
				// Channel, version code and language go in as query parameters in this order,
				// after the path is complete.
				d2.addQueryParameter("channel", "android_tv");
				d2.addQueryParameter("versionCode", String.valueOf(11));
				d2.addQueryParameter("lang", language);
				o4 = d2.build();
			} catch (Throwable cause) {
				o4 = ResultKt.createFailure(cause);
			}
			Throwable exceptionOf = Result.exceptionOf(o4);
			if (exceptionOf != null) {
				AppLog.logger.error(exceptionOf, "[AppUpdate] Examplo URL build failed baseUrl=%s versionName=%s versionCode=%d language=%s", "https://api.updates.example/", "1.3", new Integer(11), language);
			}
			// A failed URL build ends the check with null after logging.
			final HttpUrl httpUrl = (HttpUrl) (o4 instanceof Failure ? null : o4);
			if (httpUrl == null) {
				return null;
			}
			AppLog.logger.info("[AppUpdate] Examplo check started channel=android_tv versionName=%s versionCode=%d url=%s language=%s", "1.3", new Integer(11), httpUrl, language);
			// The start time feeds the durationMs value logged once the response arrives.
			final long currentTimeMillis = System.currentTimeMillis();
			Object o6;
			try {
				final CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) dynamicDelegate.httpClient;
				final HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
				httpRequestBuilder.httpUrl = httpUrl;
				httpRequestBuilder.get();
				o6 = coroutineContextProvider.newCall(new HttpRequest(httpRequestBuilder)).execute();
			} catch (Throwable cause2) {
				o6 = ResultKt.createFailure(cause2);
			}
			Throwable exceptionOf2 = Result.exceptionOf(o6);
			if (exceptionOf2 != null) {
				AppLog.logger.warn(exceptionOf2, "[AppUpdate] Examplo request failed; no external fallback");
			}
			// A request that threw is logged as a warning, and the check returns null without
			// throwing.
			final HttpResponse httpResponse = (HttpResponse) (o6 instanceof Failure ? null : o6);
			if (httpResponse == null) {
				return null;
			}
			final int c2 = httpResponse.code;
			AppUpdateError result = null;
			try {
				final ResponseBody responseBody = httpResponse.body;
				String string;
				if (responseBody != null) {
					string = responseBody.string();
				} else {
					string = null;
				}
				// A missing body is treated as an empty string, so the size log reports 0 bytes.
				if (string == null) {
					string = "";
				}
				final Logger2 logger2 = AppLog.logger;
				final Object[] array = new Object[3];
				array[0] = new Integer(c2);
				// Duration is the wall-clock milliseconds between starting the request and reading
				// the body.
				final long n2 = System.currentTimeMillis() - currentTimeMillis;
				array[1] = new Long(n2);
				final byte[] bytes = string.getBytes(kotlin.text.b_2.a);
				array[2] = new Integer(bytes.length);
				logger2.info("[AppUpdate] Examplo response status=%d durationMs=%d bodyBytes=%d", array);
				// Only a successful status with a usable body is decoded. Anything else is logged
				// with its status, and result stays null.
				if (httpResponse.isSuccessful && !kotlin.text.t_2.X0(string)) {
					Object o11;
					try {
						// Decoding is wrapped so a malformed body turns into a logged failure and
						// a null result, instead of an exception.
						o11 = (UpdateCheckResponse) ((JsonCodec) dynamicDelegate.json).decode((Deserializer) UpdateCheckResponse.Companion.serializer(), string);
					} catch (Throwable cause3) {
						o11 = ResultKt.createFailure(cause3);
					}
					Throwable exceptionOf3 = Result.exceptionOf(o11);
					if (exceptionOf3 != null) {
						AppLog.logger.error(exceptionOf3, "[AppUpdate] Examplo response decode failed; no external fallback");
					}
					final UpdateCheckResponse response = (UpdateCheckResponse) (o11 instanceof Failure ? null : o11);
					if (response != null) {
						UpdateDetails details = response.data;
						// A nested data object is used when present. Otherwise the same fields are
						// taken from the top level of the response.
						if (details == null) {
							details = new UpdateDetails(response.hasUpdate, response.forced, response.allowSkip, response.versionName, response.versionCode, response.releaseNotes, response.installUrl, response.packageSize, response.checksum);
						}
						final Boolean hasUpdate = details.hasUpdate;
						// hasUpdate is required, and versionCode is required only when an update
						// exists. hasUpdate=true with no versionCode is rejected, while
						// hasUpdate=false passes without it.
						if (hasUpdate != null && (!hasUpdate || details.versionCode != null)) {
							final Boolean b2 = details.forced;
							boolean b3;
							// A missing forced flag means not forced.
							if (b2 != null) {
								b3 = b2;
							} else {
								b3 = false;
							}
							final Boolean c3 = details.allowSkip;
							boolean b4;
							if (c3 != null) {
								b4 = c3.booleanValue();
							} else {
								// When allowSkip is absent it is the opposite of forced. With
								// forced=true and no allowSkip, skipping is not allowed.
								b4 = !b3;
							}
							result = new AppUpdateError(hasUpdate.booleanValue(), b3, b4, details.versionName, details.versionCode, details.releaseNotes, details.installUrl, details.packageSize, details.checksum);
							final Logger2 logger3 = AppLog.logger;
							// Only whether an install URL is present is logged, never the URL
							// itself.
							boolean installUrlMissing = details.installUrl == null || kotlin.text.t_2.X0(details.installUrl);
							final Object[] array2 = new Object[6];
							array2[0] = hasUpdate;
							array2[1] = details.versionName;
							array2[2] = details.versionCode;
							array2[3] = b3;
							array2[4] = b4;
							array2[5] = !installUrlMissing;
							logger3.info("[AppUpdate] Examplo result hasUpdate=%s versionName=%s versionCode=%s forced=%s allowSkip=%s installUrlPresent=%s", array2);
						} else {
							AppLog.logger.warn("[AppUpdate] Examplo response missing required fields hasUpdate=%s versionCode=%s; no external fallback", details.hasUpdate, details.versionCode);
						}
					}
				} else {
					logger2.warn("[AppUpdate] Examplo response unusable status=%d; no external fallback", new Integer(c2));
				}
			} catch (Throwable e3) {
				// On any throw while reading or decoding, the response is closed with that error
				// attached and the error is rethrown.
				AppUtils.closeFinally(httpResponse, e3);
				throw e3;
			}
			// The response is closed before returning on every normal path, including the
			// unusable-response and missing-fields paths.
			httpResponse.close();
			return result;
		} catch (Throwable thrown) {
			// Rethrows the original throwable unchanged, checked exceptions included, without
			// wrapping it.
			throw sneakyThrow(thrown);
		}
	}

	private Object deliverItems(final Object o) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Reads the lazily loaded query result through the view model's first delegated property
		// and passes its items to the dispatch function as a list.
		ResultKt.throwOnFailure(o);
		((DispatchFunction) this.receiver).invoke(kotlin.collections.s_2.W(((BaseItemDtoQueryResult) ((LazyResult) this.capturedArg).getValue(BrowseViewModel.$$delegatedProperties[0])).getItems()));
		return Unit.INSTANCE;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Under erasure the cast to T is unchecked, so any throwable passes through. The
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
