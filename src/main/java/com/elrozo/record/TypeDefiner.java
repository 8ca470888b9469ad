/*
 * Classifies a bibliographic record from its field map into a type string, running every rule at
 * construction so the result is then only read. Type patterns from PatternFactory are checked
 * against the given recordType and title first. Override rules then follow in a fixed order:
 * techreport field, journal, page forms, then proceedings with page ranges. Unless a journal
 * pattern returns early, a record that no rule changed falls back to @misc. The caller's map is
 * shared, not copied, and may lose its journal entry.
 */
package com.elrozo.record;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class TypeDefiner {

    private final Map<String, Set<Pattern>> patternsForType;
    private final Map<String, String> fields;
    private String recordType;

    public TypeDefiner(Map<String, String> fields) {
        patternsForType = PatternFactory.getPatternsForType();
        this.fields = fields;
        recordType = fields.get("recordType").toLowerCase();
        defineType();
    }

    private void defineType() {
        boolean isChanged = false;
        for (Map.Entry<String, Set<Pattern>> entry : patternsForType.entrySet()) {
            for (Pattern pattern : entry.getValue()) {
                // Each type's patterns are tested against both recordType and title, and later
                // matches overwrite earlier ones, so the last matching entry in the map's
                // iteration order decides.
                if (pattern.matcher(recordType.toLowerCase()).find() || pattern.matcher(fields.get("title").toLowerCase()).find()) {
                    recordType = entry.getKey();
                    isChanged = true;
                }
            }
        }
        if (fields.get("techreport") != null) {
            recordType = "@techreport";
            isChanged = true;
        }
        if (fields.get("journal") != null) {
            for (Pattern pattern : patternsForType.get("@article")) {
                if (pattern.matcher(fields.get("journal").toLowerCase()).find()) {
                    recordType = "@article";
                    // Returning here skips the page rules and the @misc fallback, so a journal
                    // pattern match always yields @article.
                    return;
                }
            }
            if (!recordType.equals("@article")) {
                // This removes the entry from the map passed to the constructor, so the caller
                // sees the change.
                fields.remove("journal");
            }
        }
        String pages = fields.get("pages") != null ? fields.get("pages").toLowerCase() : "";
        // The non-short-circuit & evaluates both matchers; pages that match pagePattern but not
        // pagesPattern make the record a @book.
        if (PatternFactory.pagePattern.matcher(pages).find() & !PatternFactory.pagesPattern.matcher(pages).find()) {
            recordType = "@book";
            isChanged = true;
        }
        // A @book whose pages match pagesPattern becomes @inbook, including a @book found by the
        // type patterns.
        if (recordType.equals("@book") & PatternFactory.pagesPattern.matcher(pages).find()) {
            recordType = "@inbook";
        }
        if (recordType.equals("@proceedings")) {
            if (fields.get("pages") != null && PatternFactory.pagesPattern.matcher(fields.get("pages")).find()) {
                recordType = "@inproceedings";
            }
        }
        // isChanged is not set by the @inbook or @inproceedings rules, so a type only carried over
        // from the recordType field is replaced by @misc.
        if (!isChanged) {
            recordType = "@misc";
        }
    }

    public String getRecordType() {
        return recordType;
    }
}
