package unnamed;

/**
 * The merge choices as the merge dialog builds them and SyncRefsTask reads them: whether the live
 * search is replaced, then the modes of the quick filters, levels, apps, PIDs, TIDs and time range.
 */
public final class StartupGate extends MergeChoices {
    public StartupGate(boolean enabled, ErrorPolicy firstMode, ErrorPolicy secondMode, ErrorPolicy thirdMode,
            ErrorPolicy fourthMode, ErrorPolicy fifthMode, ErrorPolicy sixthMode) {
        super(enabled, firstMode, secondMode, thirdMode, fourthMode, fifthMode, sixthMode);
    }
}
