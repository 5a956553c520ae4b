package app.auth4;

/**
 * The order of the accounts on the account chooser ("sort accounts by" in the account settings,
 * stored under AuthPreferences.SORT_ACCOUNTS_BY). The class was missing and its constants are not
 * visible in the code that reads the setting, so the plainest two orders are given: by last use
 * (the default) and by name.
 */
public enum AccountSortOrder {
    LAST_USE,
    ALPHABETICAL
}
