/*
 * Turns a BaseItemDto into an ItemCard. Every variant unboxes the row index passed as the second
 * argument and then ignores it. The owner's showProgress and showBadges flags are read on each
 * call, not copied at construction, so a card reflects the values they hold at that moment.
 * Variants differ only in which flag is forced to false and in which ItemCard constructor is used.
 * A given instance always builds its cards the same way.
 */
package app.providers;

import org.jellyfin.sdk.model.api.BaseItemDto;

import tj.p_2;

// Maps a library item to a card; the variant picks which display flags of the owner apply.
public final class ItemCardMapper implements p_2 {
    /**
     * Fixed at construction. Any value other than 0 to 10 takes the default branch, which builds a
     * Play card.
     */
    public final int variant;
    public final ItemDisplayOptions owner;

    public ItemCardMapper(ItemDisplayOptions itemDisplayOptions, int i) {
        this.variant = i;
        this.owner = itemDisplayOptions;
    }

    @Override
    public final Object C(Object first, Object second) {
        switch (this.variant) {
            // Variants 0, 1, 2, 8 and 9 pass both owner flags through, with 24 as the last
            // argument.
            case 0: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                return new ItemCard(dto, options.showProgress, options.showBadges, 24);
            }
            case 1: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                return new ItemCard(dto, options.showProgress, options.showBadges, 24);
            }
            case 2: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                return new ItemCard(dto, options.showProgress, options.showBadges, 24);
            }
            case 3: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                // Uses the five-argument constructor with ItemAction.ShowDetails. showProgress is
                // passed twice, in the second and the fifth position.
                return new ItemCard(dto, options.showProgress, options.showBadges, ItemAction.ShowDetails, options.showProgress);
            }
            // Variants 4 to 6 force the progress flag to false and keep only showBadges.
            case 4: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(dto, false, this.owner.showBadges, 24);
            }
            case 5: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(dto, false, this.owner.showBadges, 24);
            }
            case 6: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(dto, false, this.owner.showBadges, 24);
            }
            // Variants 7 and 10 keep showProgress and force the badge flag to false.
            case 7: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(dto, this.owner.showProgress, false, 24);
            }
            case 8: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                return new ItemCard(dto, options.showProgress, options.showBadges, 24);
            }
            case 9: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                ItemDisplayOptions options = this.owner;
                return new ItemCard(dto, options.showProgress, options.showBadges, 24);
            }
            case 10: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(dto, this.owner.showProgress, false, 24);
            }
            default: {
                BaseItemDto dto = (BaseItemDto) first;
                ((Number) second).intValue();
                // Also forces badges off, and passes ItemAction.Play with false as the fifth
                // argument. For example, variant 11 turns any item into a Play card.
                return new ItemCard(dto, this.owner.showProgress, false, ItemAction.Play, false);
            }
        }
    }
}
