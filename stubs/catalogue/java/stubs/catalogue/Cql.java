/*
 * Part of the catalogue stand-in (see CatalogueServer): a small CQL (SRU query language) parser
 * and evaluator over the catalogue's documents. Supports search clauses "index relation term"
 * (relations all, any, adj, =, ==, <>, <, <=, >, >=; a bare term searches everything), the
 * booleans and, or, not (also written "and not"), prox, parentheses, and "sortby index/sort.ascending|descending" (also
 * where the app places it before further clauses). Anything else is a syntax error. Not app code.
 */
package stubs.catalogue;

import stubs.catalogue.Catalogue.Doc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Cql {

    static final class SyntaxError extends Exception {
        SyntaxError(String message) { super(message); }
    }

    /** A parsed query: which documents match, how to order them, and the words searched for. */
    final Predicate<Doc> filter;
    final List<String[]> sortKeys = new ArrayList<>(); // {index, "ascending"|"descending"}
    final List<String> searchedWords = new ArrayList<>();

    private final List<String> tokens;
    private int pos;

    Cql(String query) throws SyntaxError {
        tokens = tokenize(query == null ? "" : query);
        if (tokens.isEmpty()) throw new SyntaxError("empty query");
        filter = parseQuery();
        if (pos < tokens.size()) throw new SyntaxError("unexpected '" + tokens.get(pos) + "' at token " + (pos + 1));
    }

    /** Matching documents of [docs], ordered by the sortby keys, else by how often the searched words occur in titles. */
    List<Doc> run(List<Doc> docs) {
        List<Doc> out = new ArrayList<>();
        for (Doc d : docs) if (filter.test(d)) out.add(d);
        Comparator<Doc> order = null;
        for (String[] key : sortKeys) {
            Comparator<Doc> c = Comparator.comparing((Doc d) -> sortValue(d, key[0]));
            if (key[1].equals("descending")) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order == null) order = Comparator.comparingInt((Doc d) -> -relevance(d));
        out.sort(order);
        return out;
    }

    private int relevance(Doc d) {
        List<String> title = Catalogue.words(d.title);
        List<String> creators = Catalogue.words(String.join(" ", d.creators));
        int score = 0;
        for (String w : searchedWords) {
            if (title.contains(w)) score += 2;
            if (creators.contains(w)) score++;
        }
        return score;
    }

    private static String sortValue(Doc d, String index) {
        switch (index) {
            case "dc.date": return d.date == null ? "" : d.date.replaceAll("\\D", ""); // "1890-01-06" sorts as 18900106, after "1889"
            case "dc.creator": return d.creators.isEmpty() ? "" : String.join(" ", Catalogue.words(d.creators.get(0)));
            case "indexationdate": return d.indexed.format(Catalogue.SLASHED);
            default: {
                List<String> v = d.field(index);
                return v == null || v.isEmpty() ? "" : String.join(" ", Catalogue.words(v.get(0)));
            }
        }
    }

    // query := clause ( boolean clause | sortby keys )*   (booleans left-associative, equal precedence)
    private Predicate<Doc> parseQuery() throws SyntaxError {
        Predicate<Doc> left = parseClause();
        while (pos < tokens.size()) {
            String t = tokens.get(pos).toLowerCase(Locale.ROOT);
            if (t.equals("sortby")) {
                pos++;
                parseSortKeys();
            } else if (t.equals("and") || t.equals("or") || t.equals("not") || t.equals("prox")) {
                pos++;
                // "and not" (as the app writes it) is read as the boolean "not"
                if (t.equals("and") && pos + 1 < tokens.size() && tokens.get(pos).equalsIgnoreCase("not") && !isRelation(tokens.get(pos + 1))) {
                    pos++;
                    t = "not";
                }
                Predicate<Doc> right = parseClause();
                Predicate<Doc> l = left;
                left = t.equals("or") ? l.or(right) : t.equals("not") ? l.and(right.negate()) : l.and(right);
            } else if (t.equals(")")) {
                return left;
            } else {
                throw new SyntaxError("expected a boolean operator before '" + tokens.get(pos) + "'");
            }
        }
        return left;
    }

    private void parseSortKeys() throws SyntaxError {
        int n = 0;
        while (pos < tokens.size()) {
            String t = tokens.get(pos);
            String low = t.toLowerCase(Locale.ROOT);
            if (t.equals(")") || low.equals("and") || low.equals("or") || low.equals("not") || low.equals("prox")) break;
            if (t.equals("(") || t.startsWith("\"")) throw new SyntaxError("bad sort key '" + t + "'");
            String[] parts = low.split("/");
            String dir = "ascending";
            for (int i = 1; i < parts.length; i++) if (parts[i].endsWith("descending")) dir = "descending";
            sortKeys.add(new String[]{parts[0], dir});
            pos++;
            n++;
        }
        if (n == 0) throw new SyntaxError("sortby without a key");
    }

    private Predicate<Doc> parseClause() throws SyntaxError {
        if (pos >= tokens.size()) throw new SyntaxError("query ends where a search clause is expected");
        String t = tokens.get(pos++);
        if (t.equals("(")) {
            Predicate<Doc> inner = parseQuery();
            if (pos >= tokens.size() || !tokens.get(pos).equals(")")) throw new SyntaxError("missing ')'");
            pos++;
            return inner;
        }
        if (t.equals(")")) throw new SyntaxError("unexpected ')'");
        if (pos < tokens.size() && isRelation(tokens.get(pos))) {
            String index = t.toLowerCase(Locale.ROOT);
            String relation = tokens.get(pos++).toLowerCase(Locale.ROOT).split("/")[0];
            if (pos >= tokens.size()) throw new SyntaxError("no term after '" + index + " " + relation + "'");
            String term = tokens.get(pos++);
            if (term.equals("(") || term.equals(")")) throw new SyntaxError("no term after '" + index + " " + relation + "'");
            return clause(index, relation, unquote(term));
        }
        return clause("cql.serverchoice", "all", unquote(t));
    }

    private Predicate<Doc> clause(String index, String relation, String term) throws SyntaxError {
        if (!Catalogue.INDEXES.contains(index)) throw new SyntaxError("unsupported index '" + index + "'");
        List<String> q = Catalogue.words(term);
        if (!index.equals("provenance") && !relation.startsWith("<") && !relation.startsWith(">")) searchedWords.addAll(q);
        switch (relation) {
            case "all": return d -> { List<String> w = allWords(d, index); return !q.isEmpty() && q.stream().allMatch(x -> has(w, x)); };
            case "any": return d -> { List<String> w = allWords(d, index); return q.stream().anyMatch(x -> has(w, x)); };
            case "adj": case "=": return d -> d.field(index).stream().anyMatch(v -> adjacent(Catalogue.words(v), q));
            case "==": case "exact": return d -> d.field(index).stream().anyMatch(v -> Catalogue.words(v).equals(q));
            case "<>": return d -> d.field(index).stream().noneMatch(v -> Catalogue.words(v).equals(q));
            case "<": case "<=": case ">": case ">=":
                return d -> d.field(index).stream().anyMatch(v -> {
                    int c = compareValues(v, term);
                    return relation.equals("<") ? c < 0 : relation.equals("<=") ? c <= 0 : relation.equals(">") ? c > 0 : c >= 0;
                });
            default: throw new SyntaxError("unsupported relation '" + relation + "'");
        }
    }

    private static List<String> allWords(Doc d, String index) {
        List<String> out = new ArrayList<>();
        for (String v : d.field(index)) out.addAll(Catalogue.words(v));
        return out;
    }

    /** A query word matches a word equal to it, or starting with it when it ends in '*'. */
    private static boolean has(List<String> words, String q) {
        if (q.endsWith("*")) {
            String prefix = q.substring(0, q.length() - 1);
            return words.stream().anyMatch(w -> w.startsWith(prefix));
        }
        return words.contains(q);
    }

    private static boolean adjacent(List<String> words, List<String> q) {
        if (q.isEmpty()) return false;
        for (int i = 0; i + q.size() <= words.size(); i++) {
            boolean ok = true;
            for (int j = 0; j < q.size() && ok; j++) ok = has(List.of(words.get(i + j)), q.get(j));
            if (ok) return true;
        }
        return false;
    }

    /** Dates and numbers compare by their digits over the length both have ("1871" against "1850/01/01" compares 1871 with 1850). */
    private static int compareValues(String value, String term) {
        String a = value.replaceAll("\\D", ""), b = term.replaceAll("\\D", "");
        if (a.isEmpty() || b.isEmpty()) return value.compareToIgnoreCase(term);
        int n = Math.min(a.length(), b.length());
        return a.substring(0, n).compareTo(b.substring(0, n));
    }

    private static boolean isRelation(String t) {
        String r = t.toLowerCase(Locale.ROOT).split("/")[0];
        return r.equals("all") || r.equals("any") || r.equals("adj") || r.equals("exact") || r.equals("within")
                || r.equals("encloses") || r.equals("=") || r.equals("==") || r.equals("<>")
                || r.equals("<") || r.equals("<=") || r.equals(">") || r.equals(">=");
    }

    private static String unquote(String t) {
        if (!t.startsWith("\"")) return t;
        return t.substring(1, t.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
    }

    private static List<String> tokenize(String s) throws SyntaxError {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            if (c == '(' || c == ')') { out.add(String.valueOf(c)); i++; continue; }
            if (c == '"') {
                int j = i + 1;
                while (j < s.length() && s.charAt(j) != '"') j += s.charAt(j) == '\\' ? 2 : 1;
                if (j >= s.length()) throw new SyntaxError("unterminated quoted term");
                out.add(s.substring(i, j + 1));
                i = j + 1;
                continue;
            }
            if (c == '<' || c == '>' || c == '=') {
                int j = i + 1;
                if (j < s.length() && (s.charAt(j) == '=' || (c == '<' && s.charAt(j) == '>'))) j++;
                out.add(s.substring(i, j));
                i = j;
                continue;
            }
            int j = i;
            while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "()\"<>=".indexOf(s.charAt(j)) < 0) j++;
            out.add(s.substring(i, j));
            i = j;
        }
        return out;
    }
}
