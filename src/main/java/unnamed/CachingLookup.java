/*
 * Memoizes suggestions per token: getOrCreate locks the instance, asks the delegate at most once
 * for each token not yet cached, and falls back to a DefaultSuggestion whose first two arguments
 * are both the token. It then serves every repeat from the HashMap, which nothing shown here ever
 * evicts. A null token is stored and returned as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CachingLookup
        implements
        Lookup {
    public final Lookup delegate;
    public final HashMap<String, SearchSuggestion> cache;

    public CachingLookup(AppCache item) {
        this.cache = new HashMap<>();
        new ArrayList();

        this.delegate = item;
    }

    @Override
    public final SearchSuggestion getOrCreate(String token) {
        synchronized (this) {
            // The check uses containsKey rather than a null result from get, so the null value
            // stored for a null token still counts as cached.
            if (!this.cache.containsKey(token)) {

                if (token == null) {
                    this.cache.put(null, null);
                } else {
                    Map map = this.cache;
                    SearchSuggestion suggestion;
                    // fall back to a plain suggestion when the delegate has none
                    if (this.delegate == null || (suggestion = this.delegate.getOrCreate(token)) == null) {
                        suggestion = new DefaultSuggestion(token, token, null);
                    }
                    map.put(token, suggestion);
                }

            }
            return this.cache.get(token);
        }
    }

}
