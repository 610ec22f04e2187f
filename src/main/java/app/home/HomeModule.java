package app.home;

/**
 * Module of the home activity, told apart from the other merged module classes by id.
 */
public final class HomeModule {
    /** Which of the merged module classes this instance stands for. */
    public final int id;

    /**
     * The id is stored as given; nothing here checks its range.
     */
    public HomeModule(int id) {
        this.id = id;
    }
}
