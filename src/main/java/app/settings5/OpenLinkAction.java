/*
 * Link opener for the about screen rows: each invocation builds a VIEW intent for a fixed URI
 * chosen by kind and starts it through the captured context.
 */
package app.settings5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import common.NoValue;

import lambdas.Lambda0;

// Opens the website (kind 0) or the chat channel (other kinds) in a new task.
public final class OpenLinkAction implements Lambda0 {

    public final int kind;
    public final Context context;

    public OpenLinkAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/"));
                    // The flag is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the context is not an Activity, for example an application context.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    break;
                }
            default:
                {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel"));
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    break;
                }
        }
        return NoValue.INSTANCE;
    }

}
