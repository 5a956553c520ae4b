/*
 * Base for a category's load state; every variant supplies category, category id and source id.
 */
package app.home2;

import app.emby.library.EmbyCategory;

public abstract class CategoryLoadState {
    public abstract EmbyCategory getCategory();

    public abstract String getCategoryId();

    public abstract String getSourceId();
}
