/*
 * Checks that TypeDefiner picks a record type key from a field map's "recordType" and one extra
 * field, and that it may edit that map. Each case builds its input through the helper and reads
 * the result through getRecordType.
 */
package com.elrozo.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TypeDefinerTest {

    /**
     * Returns a new mutable HashMap each time, so a TypeDefiner can remove keys and a test can
     * still inspect the same instance afterwards.
     */
    private static Map<String, String> fields(String recordType, String key, String value) {
        Map<String, String> fields = new HashMap<>();
        fields.put("recordType", recordType);
        fields.put("title", "Parsing");
        fields.put(key, value);
        return fields;
    }

    @Test
    public void articleInRecognisedJournalKeepsJournal() {
        Map<String, String> fields = fields("Text", "journal", "Journal of Graph Theory");
        assertEquals("@article", new TypeDefiner(fields).getRecordType());
        // The map is kept in a variable, so this assert checks that a matching journal name is
        // left in place.
        assertEquals("Journal of Graph Theory", fields.get("journal"));
    }

    @Test
    public void techreportFieldGivesTechreport() {
        // A "techreport" field is expected to win over both a "Book" and a "Text" record type.
        assertEquals("@techreport", new TypeDefiner(fields("Book", "techreport", "TR-12")).getRecordType());
        assertEquals("@techreport", new TypeDefiner(fields("Text", "techreport", "TR-12")).getRecordType());
    }

    @Test
    public void unrecognisedJournalIsRemoved() {
        Map<String, String> fields = fields("Book", "journal", "Nature");
        assertEquals("@book", new TypeDefiner(fields).getRecordType());
        // "Nature" matches none of the type keywords, so the journal entry is expected to be
        // dropped while the type stays "@book".
        assertFalse(fields.containsKey("journal"));
    }

    @Test
    public void pagesTellBookFromInbookAndInproceedings() {
        // A page count ("312 p.") means a whole book. A page range means a part, whose type
        // follows the record type: "@inbook" for "Book" and "@inproceedings" for "Conference".
        assertEquals("@book", new TypeDefiner(fields("Monograph", "pages", "312 p.")).getRecordType());
        assertEquals("@book", new TypeDefiner(fields("Text", "pages", "312 p.")).getRecordType());
        assertEquals("@inbook", new TypeDefiner(fields("Book", "pages", "15\u201327")).getRecordType());
        assertEquals("@inproceedings", new TypeDefiner(fields("Conference", "pages", "15-27")).getRecordType());
    }

    @Test
    public void unrecognisedRecordIsMisc() {
        // With no usable clue (record type "Text", empty pages), the expected fallback is "@misc".
        assertEquals("@misc", new TypeDefiner(fields("Text", "pages", "")).getRecordType());
    }
}
