package billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid for
 * every feature; only a test's own call to {@link #setBoughtForTest} marks a feature as bought.
 */
public final class Purchases {
    private final Set<Integer> bought = new HashSet<>();

    public boolean hasFeature(int feature) {
        return bought.contains(feature);
    }

    public void setBoughtForTest(int feature) {
        bought.add(feature);
    }
}
