/*
 * Shared accessors for a row state: category model, category id and source id.
 */
package app.home2;

import app.emby2.EmbyCategoryUiModel;

public abstract class HomeRowState {
    public abstract EmbyCategoryUiModel getCategory();

    public abstract String getCategoryId();

    public abstract String getSourceId();
}
