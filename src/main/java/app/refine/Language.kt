package app.refine

/**
 * Languages a refine facet can name: the constant is the catalogue's language code (compared
 * ignoring case) and [label] the name shown in the filter list.
 */
enum class Language(val label: String) {
    /**
     * Constant names are matched against catalogue codes, so renaming one breaks that match. The
     * labels are French display names.
     */
    FRE("Français"),
    ENG("Anglais"),
    GER("Allemand"),
    ITA("Italien"),
    SPA("Espagnol"),
    POR("Portugais"),
    LAT("Latin"),
    GRC("Grec ancien"),
    DUT("Néerlandais"),
    ARA("Arabe"),
    RUS("Russe"),
    OCI("Occitan"),
    BRE("Breton"),
    MUL("Multilingue"),
    UND("Indéterminé"),
}
