/*
 * Holds compiled regexes for page counts such as "312 p." and for page ranges, plus a fresh
 * ordered map from each type key to one keyword pattern. The patterns are unanchored and
 * case-sensitive.
 */
package com.elrozo.record;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class PatternFactory {

    public static final Pattern pagePattern = Pattern.compile("\\d+\\s*(p\\.|pages?)");
    /**
     * Accepts a hyphen or an en dash (U+2013) between the numbers, so both "15-27" and "15–27"
     * match.
     */
    public static final Pattern pagesPattern = Pattern.compile("\\d+\\s*[-\\u2013]\\s*\\d+");

    public static Map<String, Set<Pattern>> getPatternsForType() {
        String[][] typePatterns = {
                {"@article", "article|journal|review|transactions|letters|bulletin"},
                {"@book", "book|monograph"},
                {"@proceedings", "proceedings|conference|symposium"},
                {"@techreport", "report"},
                {"@phdthesis", "thesis|dissertation"}};
        // LinkedHashMap keeps the table's order, so callers iterating it test "@article" first and
        // "@phdthesis" last.
        Map<String, Set<Pattern>> patternsForType = new LinkedHashMap<>();
        for (String[] typePattern : typePatterns) {
            // Each value is an immutable one-element set.
            patternsForType.put(typePattern[0], Collections.singleton(Pattern.compile(typePattern[1])));
        }
        return patternsForType;
    }
}
