/*
 * Cases of androidx/lifecycle/z0_2 (a merged Function0 class) that nothing in the tree builds, moved here
 * whole and kept out (leftover): 8 (the Baidu token's encrypted preferences), 17 (closing the connect-help
 * dialog), 19 (the ambient light view's style) and 24 (the navigation rail's capsule style). Their callers
 * are not in the tree, and they stand on classes and members it lacks. The switch around them is
 * z0_2.invoke(). Case 9 (the notice check's last-seen version stamp, on the missing AutoNextViewModel) was
 * moved later (session 6): only the kept-out copy app/remote/NotificationChecker builds it.
 */
package androidx.lifecycle;

import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.startup.fragment.ConnectHelpAlertFragment;
import com.garretec.tv.ui.widget.TVNavigationRailView;
import app.remote.BaiduAuthClient;
import app.remote.NotificationChecker;
            case 8: {
               BaiduAuthClient client = (BaiduAuthClient)this.A;
               Context context = client.context;
               androidx.appcompat.widget.e0_2 keyBuilder = new androidx.appcompat.widget.e0_2(context);
               keyBuilder.D();
               return n6.b_2.a(context, "baidu_token_prefs", keyBuilder.e());
            }
            case 17:
               ((ConnectHelpAlertFragment)this.A).w().W();
               return Unit.INSTANCE;
            case 19:
               ((AmbientLightView)this.A).applyStyle(true);
               return Unit.INSTANCE;
            case 24:
               ((TVNavigationRailView)this.A).applyCapsuleStyle();
               return Unit.INSTANCE;
            case 9:
               ((NotificationChecker)this.A).settings.W(app.settings.AutoNextViewModel.LAST_VERSION_KEY, "1.3");
               return Unit.INSTANCE;
