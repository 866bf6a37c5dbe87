package unnamed;

/** What the weekly contest widget reports: the week the user picks (1-based) and that the week titles were shown. */
public abstract class WeeklyContestWidgetPlugin extends BaseEventWidget {
    public abstract void onWeekSelected(int week);

    public abstract void onWeekTitlesShown();
}
