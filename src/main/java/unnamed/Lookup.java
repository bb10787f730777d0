/*
 * A single-method interface; LogLineSink passes one CachingLookup to every parse call of a read.
 */
package unnamed;

/**
 * Finds the suggestion (app) for a token of a log line; null when there is none.
 */
public interface Lookup {
    SearchSuggestion getOrCreate(String token);
}
