/*
 * Part of the catalogue stand-in (see CatalogueServer): the documents of catalogue.json, each with
 * the searchable fields (CQL indexes) that the stand-in's queries run against. Not app code.
 */
package stubs.catalogue;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalogue {

    static final String ARK = "ark:/12148/";
    static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** The CQL indexes Doc.field answers. */
    static final Set<String> INDEXES = Set.of("dc.title", "dc.creator", "dc.contributor", "dc.subject", "dc.description",
            "dc.publisher", "dc.language", "dc.date", "dc.format", "dc.relation", "dc.rights", "dc.source", "dc.identifier",
            "ark", "dc.type", "typedoc", "provenance", "indexationdate", "century", "sdewey", "dewey", "text", "fulltext",
            "notice", "torlerex", "cql.serverchoice", "cql.anywhere", "anywhere");
    private static final Pattern YEAR = Pattern.compile("\\d{4}");
    private static final Pattern PERSON = Pattern.compile("^(.*?\\))\\. .*$");

    /** One document: a catalogue entry, or one issue of a periodical (parent set). */
    static final class Doc {
        String id, typedoc, title, date, publisher, description, dewey, selection;
        String rights = "domaine public", source = "Bibliothèque nationale de France", provenance = "bnf.fr";
        List<String> creators = List.of(), contributors = List.of(), languages = List.of(), subjects = List.of(),
                formats = List.of(), relations = List.of(), texts = List.of();
        LocalDate indexed;
        int pages = 1, width = 1600, height = 2400, videoSeconds;
        List<Map<String, Object>> sounds = List.of();
        List<LocalDate> issues = List.of();
        int issuePages = 1;
        Doc parent;
        LocalDate issueDate;

        /** The format the app looks for before it offers the EPUB download. */
        boolean isEpub() { return formats.contains("application/epub+zip 3.0 accessible"); }

        /** The plural form search records carry in extraRecordData/typedoc. */
        String typedocPlural() { return typedoc.endsWith("s") ? typedoc : typedoc + "s"; }

        /** The dc:type values: the catalogue's type, then the DCMI type. */
        List<String> dcTypes() {
            String dcmi = typedoc.equals("sonore") ? "sound" : typedoc.equals("video") ? "moving image" : typedoc.equals("image") ? "image" : "text";
            return List.of(typedoc, dcmi);
        }

        /** Name of each creator without the role that follows it ("Name (dates). Role" gives "Name (dates)"). */
        List<String> creatorNames() {
            List<String> out = new ArrayList<>();
            for (String c : creators) {
                Matcher m = PERSON.matcher(c);
                out.add(m.matches() ? m.group(1) : c);
            }
            return out;
        }

        List<Integer> years() {
            List<Integer> out = new ArrayList<>();
            Matcher m = YEAR.matcher(date == null ? "" : date);
            while (m.find()) out.add(Integer.parseInt(m.group()));
            return out;
        }

        List<String> centuries() {
            List<String> out = new ArrayList<>();
            List<Integer> y = years();
            if (y.isEmpty()) return out;
            for (int c = (y.get(0) - 1) / 100 + 1; c <= (y.get(y.size() - 1) - 1) / 100 + 1; c++) out.add(String.valueOf(c));
            return out;
        }

        /** Values of one CQL index, or null when the index is unknown. */
        List<String> field(String index) {
            switch (index) {
                case "dc.title": return List.of(title);
                case "dc.creator": return creators;
                case "dc.contributor": return contributors;
                case "dc.subject": return subjects;
                case "dc.description": return List.of(description == null ? "" : description);
                case "dc.publisher": return List.of(publisher == null ? "" : publisher);
                case "dc.language": return languages;
                case "dc.date": return List.of(date == null ? "" : date);
                case "dc.format": return formats;
                case "dc.relation": return relations;
                case "dc.rights": return List.of(rights);
                case "dc.source": return List.of(source);
                case "dc.identifier": case "ark": return List.of(id, ARK + id);
                case "dc.type": case "typedoc": {
                    List<String> all = new ArrayList<>(dcTypes());
                    all.add(typedocPlural());
                    return all;
                }
                case "provenance": return List.of(provenance);
                case "indexationdate": return List.of(indexed.format(SLASHED));
                case "century": return centuries();
                case "sdewey": case "dewey": return List.of(dewey == null ? "" : dewey);
                case "text": case "fulltext": return texts;
                case "notice": {
                    List<String> all = new ArrayList<>();
                    for (String i : new String[]{"dc.title", "dc.creator", "dc.contributor", "dc.subject", "dc.description",
                            "dc.publisher", "dc.language", "dc.date", "dc.format", "dc.relation", "dc.type", "dc.rights", "dc.source"})
                        all.addAll(field(i));
                    return all;
                }
                case "torlerex": case "cql.serverchoice": case "cql.anywhere": case "anywhere": {
                    List<String> all = new ArrayList<>(field("notice"));
                    all.addAll(texts);
                    return all;
                }
                default: return null;
            }
        }
    }

    final Map<String, String> typedocLabels, deweyLabels;
    final List<Doc> docs = new ArrayList<>();
    /** docs with each periodical followed by its issues: what a search without collapsing runs over. */
    final List<Doc> docsAndIssues = new ArrayList<>();
    private final Map<String, Doc> byId = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Catalogue(InputStream in, LocalDate today) throws IOException {
        String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> root = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(json);
        Map<String, Object> labels = (Map<String, Object>) root.get("labels");
        typedocLabels = (Map<String, String>) labels.get("typedoc");
        deweyLabels = (Map<String, String>) labels.get("sdewey");
        for (Object o : (List<Object>) root.get("documents")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Doc d = new Doc();
            d.id = (String) m.get("id");
            d.typedoc = (String) m.get("typedoc");
            d.title = (String) m.get("title");
            d.date = (String) m.get("date");
            d.publisher = (String) m.get("publisher");
            d.description = (String) m.get("description");
            d.dewey = (String) m.get("dewey");
            d.selection = (String) m.get("selection");
            d.creators = strings(m, "creators");
            d.contributors = strings(m, "contributors");
            d.languages = strings(m, "languages");
            d.subjects = strings(m, "subjects");
            d.formats = strings(m, "formats");
            d.relations = strings(m, "relations");
            d.texts = strings(m, "texts");
            d.indexed = today.minusDays(number(m, "indexedDaysAgo", 0));
            d.pages = number(m, "pages", 1);
            List<Object> size = (List<Object>) m.get("pageSize");
            if (size != null) {
                d.width = ((Number) size.get(0)).intValue();
                d.height = ((Number) size.get(1)).intValue();
            }
            if (m.get("sounds") != null) d.sounds = (List<Map<String, Object>>) m.get("sounds");
            if (m.get("video") != null) d.videoSeconds = number((Map<String, Object>) m.get("video"), "seconds", 1);
            List<LocalDate> issues = new ArrayList<>();
            for (String s : strings(m, "issues")) issues.add(LocalDate.parse(s));
            Collections.sort(issues);
            d.issues = issues;
            d.issuePages = number(m, "issuePages", 1);
            docs.add(d);
            docsAndIssues.add(d);
            for (LocalDate date : d.issues) docsAndIssues.add(issue(d, date));
            byId.put(d.id, d);
        }
    }

    /**
     * The document an ark names: "id", "ark:/12148/id", a URL ending in it, with or without a
     * trailing "/date"; a periodical issue is "parentId_yyyyMMdd". Null when there is none.
     */
    Doc find(String ark) {
        if (ark == null) return null;
        String id = ark;
        int i = id.indexOf(ARK);
        if (i >= 0) id = id.substring(i + ARK.length());
        if (id.endsWith("/date")) id = id.substring(0, id.length() - 5);
        Doc d = byId.get(id);
        if (d != null) return d;
        int u = id.lastIndexOf('_');
        if (u < 0) return null;
        Doc parent = byId.get(id.substring(0, u));
        if (parent == null) return null;
        for (LocalDate date : parent.issues) {
            if (date.format(DateTimeFormatter.BASIC_ISO_DATE).equals(id.substring(u + 1))) return issue(parent, date);
        }
        return null;
    }

    static String issueId(Doc parent, LocalDate date) {
        return parent.id + "_" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static Doc issue(Doc p, LocalDate date) {
        Doc d = new Doc();
        d.id = issueId(p, date);
        d.typedoc = "fascicule";
        d.title = p.title;
        d.date = date.toString();
        d.publisher = p.publisher;
        d.description = p.description;
        d.dewey = p.dewey;
        d.creators = p.creators;
        d.languages = p.languages;
        d.subjects = p.subjects;
        d.formats = p.formats;
        d.relations = List.of("Notice d'ensemble : https://torlerex.bnf.fr/" + ARK + p.id);
        d.texts = p.texts;
        d.indexed = p.indexed;
        d.pages = p.issuePages;
        d.width = p.width;
        d.height = p.height;
        d.parent = p;
        d.issueDate = date;
        return d;
    }

    /** Lower-case words with accents removed, for matching. */
    static List<String> words(String s) {
        String folded = Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        for (String w : folded.split("[^\\p{L}\\p{N}*]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? List.of() : (List<String>) v;
    }

    private static int number(Map<String, Object> m, String key, int dflt) {
        Object v = m.get(key);
        return v == null ? dflt : ((Number) v).intValue();
    }
}
