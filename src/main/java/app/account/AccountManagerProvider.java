/*
 * Looks up the system AccountManager from the given Context once at construction and exposes it
 * through a public final field.
 */
package app.account;

import android.accounts.AccountManager;
import android.content.Context;

/** Provider for AccountManager */
public final class AccountManagerProvider {
  public final AccountManager accountManager;

  public AccountManagerProvider(Context context) {
    Object systemService = context.getSystemService(AccountManager.class);
    // A missing service fails construction with IllegalArgumentException, so the field is never
    // left null.
    if (systemService == null)
      throw new IllegalArgumentException("Required value was null.");
    accountManager = (AccountManager) systemService;
  }
}
