package unnamed;

/** A membership tier card, full or collapsed: it shows one plan in its tier's colour and can be selected. */
public interface TierPlanItem {
    void bindPlan(FilterOptionModel plan, Boolean isDisabled);

    void updateSelection(boolean isSelected, boolean isDisabled);

    void setTierTheme(TierTheme theme);

    Object getTag(int key);

    void setTag(int key, Object tag);
}
