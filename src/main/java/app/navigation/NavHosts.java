/*
 * Builds and remembers a navigation back stack and Router in navHost, publishes the Router through
 * routeCache, and in navGraph reads it back to show the stack's entries. navHost keeps one stack
 * across calls and rebuilds the Router only when the routes map is reported changed, so replacing
 * routes keeps the current stack. navGraph derives a back handler, a state-holder decorator and an
 * entry provider from the Router. Each is remembered and rebuilt only when its inputs change, and
 * all are then passed with the stack to one call. Both methods record their resolved arguments in
 * the restart scope when one exists.
 */
package app.navigation;

import app.screen.StateHolderContent;
import app.media.internal.a0_2;
import app.media.internal.k2_2;
import app.media.internal.m3_2;
import app.media.internal.q0_2;
import app.media.internal.v_2;

import java.util.List;
import java.util.Map;

import kotlin.collections.e0_2;
import kotlin.collections.y_2;

import locals.RouterLocalDefault;
import state.StateHolderCallback;
import transitions.DefaultTransition;

import app.annotations4.w_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavHosts
{
	// Composition local that provides the current Router
	public static final q0_2 routeCache = new q0_2(new RouterLocalDefault(3));

	public static final void navHost(Map routes,
		                             tj.p_2 transition,
		                             k1.e_2 content,
		                             v_2 composer,
		                             int changed,
		                             int defaults)
	{
		Intrinsics.checkNotNullParameter(routes, "routes");
		a0_2 restartComposer = composer.s(-644941637);
		int dirty = (restartComposer.n(routes) ? 4 : 2) | changed;
		int transitionDefault = defaults & 4;
		int flags;
		if (transitionDefault != 0) {
			flags = dirty | 0x180;
		} else {
			flags = dirty | (restartComposer.n(transition) ? 256 : 128);
		}
		// The body runs unless the skip test fails. For example, changed=0, defaults=4 and
		// n(routes) false give flags 0x182; 0x182 & 0x493 = 0x82, which is not 1170, so the body
		// runs.
		if (restartComposer.F(flags & 1, (flags & 0x493) != 1170)) {
			b1.f_2 empty = b1.u_2.a;
			// When bit 4 of defaults is set, the caller's transition is ignored; a
			// DefaultTransition is created on the first call and reused after that.
			if (transitionDefault != 0) {
				Object defaultTransition = restartComposer.h();
				if (defaultTransition == empty) {
					defaultTransition = new DefaultTransition(2);
					restartComposer.H(defaultTransition);
				}
				transition = (tj.p_2) defaultTransition;
			}
			Object rememberedStack = restartComposer.h();
			// The stack is built only when nothing is remembered yet, and later calls reuse the
			// same w_2 instance.
			if (rememberedStack == empty) {
				// The back stack starts at the root route
				Route[] initialRoutes = {new Route("/", y_2.i)};
				w_2 initialStack = new w_2();
				initialStack.addAll(kotlin.collections.q_2.p0(initialRoutes));
				restartComposer.H(initialStack);
				rememberedStack = initialStack;
			}
			w_2 backStack = (w_2) rememberedStack;
			k2_2 transitionState = b1.m_2.q(transition, restartComposer);
			boolean routesChanged = restartComposer.O(routes);
			Object rememberedRouter = restartComposer.h();
			// The Router is rebuilt when O(routes) is true or nothing is remembered. It always
			// gets the remembered backStack, so navigation history outlives a change of the routes
			// map.
			if (routesChanged || rememberedRouter == empty) {
				rememberedRouter = new Router(routes, backStack, new StateCallback(transitionState, 0));
				restartComposer.H(rememberedRouter);
			}
			Router router = (Router) rememberedRouter;
			b1.m_2.a(routeCache.a(router), content, restartComposer, 56);
		} else {
			restartComposer.y();
		}
		tj.p_2 finalTransition = transition;
		// Z() may return null, in which case no update is recorded. Otherwise d holds the
		// arguments, with the resolved transition rather than the raw parameter.
		m3_2 scope = restartComposer.Z();
		if (scope != null) {
			scope.d = new NavHostUpdate(routes, finalTransition, content, changed, defaults, 0);
		}
	}

	public static final void navGraph(Router router,
		                              String route,
		                              tj.r_2 content,
		                              v_2 composer,
		                              int changed,
		                              int defaults)
	{
		a0_2 restartComposer = composer.s(-1350831952);
		// 0x32 is always ORed in, and with defaults bit 4 set the content bits are forced too
		// (0x1b2). For example, changed=0 gives dirty 0x32, and 0x32 & 0x93 = 0x12, which is not
		// 146, so the body runs.
		int dirty = changed | 0x32;
		int contentDefault = defaults & 4;
		tj.r_2 finalContent;
		if (contentDefault != 0) {
			dirty = changed | 0x1b2;
			finalContent = content;
		} else if ((changed & 0x180) == 0) {
			finalContent = content;
			dirty |= restartComposer.n(content) ? 256 : 128;
		} else {
			finalContent = content;
		}
		String finalRoute;
		Router finalRouter;
		if (restartComposer.F(dirty & 1, (dirty & 0x93) != 146)) {
			restartComposer.y0();
			int flags;
			// When bit 1 of changed is set and f0() is false, the router and route are kept as
			// passed.
			if ((changed & 1) != 0 && !restartComposer.f0()) {
				restartComposer.y();
				finalRoute = route;
				flags = dirty & ~0xe;
				finalRouter = router;
			} else {
				// Outside a skipped defaults group the router comes from routeCache and the route is the root
				finalRouter = (Router) restartComposer.d(routeCache);
				flags = dirty & ~0xe;
				// Default content replaces the argument only in this branch and only when defaults
				// bit 4 is set.
				if (contentDefault != 0) {
					finalContent = NavGraphDefaults.content;
				}
				finalRoute = "/";
			}
			restartComposer.Y();
			w_2 backStack = finalRouter.backStack;
			boolean routerChanged = restartComposer.n(finalRouter);
			Object rememberedBack = restartComposer.h();
			b1.f_2 empty = b1.u_2.a;
			if (routerChanged || rememberedBack == empty) {
				rememberedBack = new RouterBack(finalRouter, 0);
				restartComposer.H(rememberedBack);
			}
			tj.a_2 onBack = (tj.a_2) rememberedBack;
			n1.f_2 stateHolder = n1.m_2.e(restartComposer);
			// One stateHolder backs both the callback and the content of the decorator, and both
			// are rebuilt together when O(stateHolder) is true, so they always share a holder.
			boolean holderChanged = restartComposer.O(stateHolder);
			Object rememberedDecorator = restartComposer.h();
			if (holderChanged || rememberedDecorator == b1.u_2.a) {
				StateHolderCallback holderCallback = new StateHolderCallback(18, stateHolder);
				StateHolderContent holderContent = new StateHolderContent(12, stateHolder);
				k1.e_2 decoratedContent = new k1.e_2(holderContent, true, -1320822745);
				rememberedDecorator = new u5.h_2(holderCallback, decoratedContent);
				restartComposer.H(rememberedDecorator);
			}
			List decorators = e0_2.m((u5.h_2) rememberedDecorator);
			// A rebuild also happens when flags & 0x380 equals 256, which is set when n(content)
			// was true. With defaults bit 4 the bits are 0x180, which gives 384, so content alone
			// never forces a rebuild there.
			boolean providerChanged = restartComposer.n(finalRouter) | (flags & 0x380) == 256;
			Object rememberedProvider = restartComposer.h();
			if (providerChanged || rememberedProvider == empty) {
				rememberedProvider = new EntryProvider(finalRouter, finalRoute, finalContent, 0);
				restartComposer.H(rememberedProvider);
			}
			androidx.work.impl.a0_2.h(backStack, null, null, onBack, decorators, null, null, null, null,
				(tj.l_2) rememberedProvider, restartComposer, 0);
		} else {
			restartComposer.y();
			finalRouter = router;
			finalRoute = route;
		}
		// Records the resolved router, route and content, not the raw parameters.
		m3_2 scope = restartComposer.Z();
		if (scope != null) {
			scope.d = new NavGraphUpdate(finalRouter, finalRoute, finalContent, changed, defaults, 0);
		}
	}

}
