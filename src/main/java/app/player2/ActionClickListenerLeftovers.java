/*
 * Project bodies that stood in ActionClickListener as its kinds 5, 6 and 7 (the server list's row click, the
 * server screen's opening of the sign-in screen, the server panel's selection), moved here verbatim (NOTES item
 * 22), with the imports only they used. No built or tangle project file constructs ActionClickListener with these
 * kinds, and they stand on classes the tree lacks (app.server2 ServerListController/ServerRow/ServerPanel,
 * app.server3.ServerEntry, app.common.KeyValuePair, ServerFragment/UserLoginFragment). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.player2;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.garretec.tv.R;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginFragment;
import app.common.KeyValuePair;
import app.server2.ServerListController;
import app.server2.ServerPanel;
import app.server2.ServerRow;
import app.server3.Server;
import app.server3.ServerEntry;

final class ActionClickListenerLeftovers {
    static void onClick(int kind, Object target, Object payload) {
        switch (kind) {
            case 5:
                ServerListController serverListController = (ServerListController) target;
                ServerRow serverRow = (ServerRow) payload;
                serverListController.clickHandler.handleClick(serverListController, serverRow);
                break;
            case 6:
                ServerFragment serverFragment = (ServerFragment) target;
                KeyValuePair[] arguments = new KeyValuePair[2];
                String serverId = ((Server) payload).id.toString();
                arguments[0] = new KeyValuePair("server_id", serverId);
                // The user name is passed as null, so the login screen starts without a preset
                // name.
                arguments[1] = new KeyValuePair("user_name", null);
                Bundle bundle = androidx.media3.session.legacy.n_2.j(arguments);
                FragmentManager fragmentManager = serverFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_view, UserLoginFragment.class, bundle, null);
                // The transaction is added to the back stack, so Back returns from the login
                // screen to the server list.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 7:
                ServerPanel serverPanel = (ServerPanel) target;
                ServerEntry serverEntry = (ServerEntry) payload;
                serverPanel.onSelected.invoke(serverEntry);
                break;
        }
    }
}
