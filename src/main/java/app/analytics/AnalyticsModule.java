package app.analytics;

/**
 * Module of an activity or player screen, several module classes merged into one and told apart by id.
 */
public final class AnalyticsModule {
    /** Which of the merged module classes this instance stands for. */
    public final int id;

    /**
     * The id is stored as given; nothing here checks its range.
     */
    public AnalyticsModule(int id) {
        this.id = id;
    }
}
