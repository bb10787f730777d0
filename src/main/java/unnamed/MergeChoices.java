/*
 * An immutable record of the merge dialog's answer. It is Serializable so it can travel in an
 * Intent or Bundle, which also needs each ErrorPolicy value it holds to be serializable.
 */
package unnamed;

import java.io.Serializable;

/**
 * The merge dialog's answer, per part of a loaded saved filter: enabled replaces the live search,
 * then the modes of the quick filters, levels, apps, PIDs, TIDs and time range, in that order.
 */
public class MergeChoices implements Serializable {
    public final boolean enabled;
    public final ErrorPolicy firstMode;
    public final ErrorPolicy secondMode;
    public final ErrorPolicy thirdMode;
    public final ErrorPolicy fourthMode;
    public final ErrorPolicy fifthMode;
    public final ErrorPolicy sixthMode;

    public MergeChoices(boolean enabled, ErrorPolicy firstMode, ErrorPolicy secondMode, ErrorPolicy thirdMode,
            ErrorPolicy fourthMode, ErrorPolicy fifthMode, ErrorPolicy sixthMode) {
        this.enabled = enabled;
        this.firstMode = firstMode;
        this.secondMode = secondMode;
        this.thirdMode = thirdMode;
        this.fourthMode = fourthMode;
        this.fifthMode = fifthMode;
        this.sixthMode = sixthMode;
    }
}
