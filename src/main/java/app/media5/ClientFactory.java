package app.media5;

import android.content.Context;

public final class ClientFactory {
    public final li.g_2 client;

    /**
     * Both entries must be in builder.b before a() builds the client.
     */
    public ClientFactory(Context context) {
        li.f_2 builder = new li.f_2(context);
        builder.b.add(new mi.q_2());
        builder.b.add(new pi.g_2());
        this.client = builder.a();
    }
}
