/*
 * Applies one LogFilter request to the FilterSet state in run, section by section, with each
 * section gated by the StartupGate. Its enabled flag covers the primary package, tag or message
 * filter, and the six ErrorPolicy modes cover tag filters, buffer entries, packages, pids, tids
 * and the time range. Each section edits refState and combines a RefreshMode, starting from NONE.
 * The combined mode is passed to refState.publish at the end. With reportChanges set, a changed
 * primary filter is saved and changed tag filters are queued as a RefUpdateTask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SyncRefsTask implements Runnable {

	public final FilterSet refState;
	public final LogFilter fetchSpec;
	public final StartupGate changeSet;
	/**
	 * When false, changes are still applied and published, but no filter is saved and no
	 * RefUpdateTask is queued.
	 */
	public final boolean reportChanges;

	public SyncRefsTask(FilterSet refState, LogFilter fetchSpec, StartupGate changeSet, boolean reportChanges) {
		this.refState = refState;
		this.fetchSpec = fetchSpec;
		this.changeSet = changeSet;
		this.reportChanges = reportChanges;
	}

	@Override
	public final void run() {
		StringCipher.decode(-277042551790965L);
		StringCipher.decode(-276582990290293L);
		StringCipher.decode(-276643119832437L);
		// One-element array handed to publish; it receives the final combined mode, which stays
		// NONE when no section changes anything.
		RefreshMode[] refreshMode = new RefreshMode[1];
		FilterSet refState = this.refState;
		LogFilter fetchSpec = this.fetchSpec;
		// Read before any section runs; its name and level are what saveFilter receives later.
		LogFilter currentFilter = refState.getCurrentFilter();
		RefreshMode newRefresh = RefreshMode.NONE;
		StartupGate changeSet = this.changeSet;
		ErrorPolicy sixthMode = changeSet.sixthMode;
		ErrorPolicy fifthMode = changeSet.fifthMode;
		ErrorPolicy fourthMode = changeSet.fourthMode;
		ErrorPolicy thirdMode = changeSet.thirdMode;
		ErrorPolicy secondMode = changeSet.secondMode;
		ErrorPolicy firstMode = changeSet.firstMode;
		boolean defaultModes = changeSet.enabled;
		// Unless the enabled flag or at least one mode reports isActive, every section is skipped
		// and only NONE is published.
		boolean active = defaultModes || firstMode.isActive() || secondMode.isActive()
		                 || thirdMode.isActive() || fourthMode.isActive() || fifthMode.isActive() || sixthMode.isActive();
		boolean newFilter = false;
		boolean newTags = false;
		if(active) {
			// fetchSpec.level picks the kind of primary filter and fetchSpec.name its value; a
			// null level resets any filter left over.
			if(defaultModes) {
				AppFilter deviceFilter = fetchSpec.level;
				if(deviceFilter != null) {
					String rawName = fetchSpec.name;
					String exclusiveFilter = rawName;
					// A null name falls back to a fixed constant for the package and tag branches;
					// the message branch tests rawName itself.
					if(exclusiveFilter == null) {
						exclusiveFilter = StringCipher.decode(-272713224756597L);
					}
					// A new package name needs only DEEPEN when RefNames.isExtensionOf(new, old,
					// true) holds, otherwise FULL; tag and message pattern are reset, so one
					// primary filter is set at a time.
					if(deviceFilter == AppFilter.PACKAGE && !Intrinsics.areEqual(exclusiveFilter, refState.packageName)) {
						if(RefNames.isExtensionOf(exclusiveFilter, refState.packageName, true)) {
							newRefresh = newRefresh.combine(RefreshMode.DEEPEN);
						} else {
							newRefresh = newRefresh.combine(RefreshMode.FULL);
						}
						refState.packageName = exclusiveFilter;
						refState.tagName = StringCipher.decode(-272708929789301L);
						refState.messagePattern = null;
						newFilter = true;
					} else if(deviceFilter == AppFilter.TAG && !Intrinsics.areEqual(exclusiveFilter, refState.tagName)) {
						// Arguments are reversed against the package branch: DEEPEN only when
						// isExtensionOf(old, new, true) holds and the new tag is not the fixed
						// constant, otherwise FULL.
						if(Intrinsics.areEqual(exclusiveFilter, StringCipher.decode(-272790534167925L)) || !RefNames.isExtensionOf(refState.tagName, exclusiveFilter, true)) {
							newRefresh = newRefresh.combine(RefreshMode.FULL);
						} else {
							newRefresh = newRefresh.combine(RefreshMode.DEEPEN);
						}
						refState.tagName = exclusiveFilter;
						refState.packageName = StringCipher.decode(-272786239200629L);
						refState.messagePattern = null;
						newFilter = true;
					} else if(deviceFilter == AppFilter.MESSAGE && !Intrinsics.areEqual(rawName, refState.messagePattern != null ? refState.messagePattern.pattern() : null)) {
						// An invalid expression leaves no message filter
						Pattern pattern = null;
						// A null name also leaves messagePattern null; this branch always combines
						// FULL.
						if(rawName != null) {
							try {
								pattern = Pattern.compile(rawName, 0);
							} catch(PatternSyntaxException ignored) {
							}
						}
						refState.messagePattern = pattern;
						refState.packageName = StringCipher.decode(-272799124102517L);
						refState.tagName = StringCipher.decode(-272794829135221L);
						newRefresh = newRefresh.combine(RefreshMode.FULL);
						newFilter = true;
					}
				} else if(refState.messagePattern != null || !Intrinsics.areEqual(refState.packageName, StringCipher.decode(-272807714037109L)) || !Intrinsics.areEqual(refState.tagName, StringCipher.decode(-272803419069813L))) {
					refState.messagePattern = null;
					refState.packageName = StringCipher.decode(-272816303971701L);
					refState.tagName = StringCipher.decode(-272812009004405L);
					newRefresh = newRefresh.combine(RefreshMode.FULL);
					newFilter = true;
				}
			}
			if(firstMode.isActive()) {
				// The field's own list, so edits below change refState.appliedTags in place.
				ArrayList<Tuple<String, AppFilter>> tagFilters = refState.appliedTags;
				Tuple<String, AppFilter>[] inputFilters = fetchSpec.tagFilters;
				// Nothing happens when the request equals the applied list element by element and
				// in order.
				if(!Arrays.equals(inputFilters, tagFilters.toArray(new Tuple[0]))) {
					// Starts true whenever filters were applied, and is kept for an empty request:
					// REPLACE with no input clears a list of 2 and still reports a change.
					newTags = !tagFilters.isEmpty();
					if(firstMode == ErrorPolicy.REPLACE) {
						tagFilters.clear();
						refState.patternCache.clear();
						refState.pidSet.clear();
						refState.tidSet.clear();
					}
					if(inputFilters.length != 0) {
						ArrayList<Tuple<String, AppFilter>> oldFilters = new ArrayList<Tuple<String, AppFilter>>();
						ArrayUtilsKt.addAllTo(oldFilters, inputFilters);
						// Drop the requested entries that are already applied
						for(Tuple<String, AppFilter> tagFilter : tagFilters) {
							// Walking backwards keeps indices valid while removing, and every
							// duplicate matching an applied filter is dropped.
							for(int filter = CollectionsKt.getLastIndex(oldFilters); filter > -1; --filter) {
								if(oldFilters.get(filter).b == tagFilter.b && Intrinsics.areEqual(oldFilters.get(filter).a, tagFilter.a)) {
									oldFilters.remove(filter);
								}
							}
						}
						// Empty here means every requested filter was already applied, so no
						// change is reported.
						if(!oldFilters.isEmpty()) {
							for(Tuple<String, AppFilter> tagFilter : oldFilters) {
								// Each new filter is registered by kind; message entries whose
								// pattern fails to compile, and entries of other kinds, are not
								// added to appliedTags.
								if(tagFilter.b == AppFilter.PACKAGE) {
									refState.addPackage(tagFilter.a);
								} else if(tagFilter.b == AppFilter.TAG) {
									refState.addTag(tagFilter.a);
								} else if(tagFilter.b == AppFilter.MESSAGE) {
									Pattern pattern = null;
									try {
										pattern = Pattern.compile(tagFilter.a);
									} catch(PatternSyntaxException ignored) {
									}
									if(pattern == null) {
										continue;
									}
									refState.patternCache.put(tagFilter.a, pattern);
								} else {
									continue;
								}
								tagFilters.add(tagFilter);
							}
							newTags = true;
						} else {
							newTags = false;
						}
					}
				}
			}
			if(secondMode.isActive()) {
				BufferEntry[] inputPriorities = fetchSpec.priorities;
				// A null priorities array counts as empty.
				if(inputPriorities == null) {
					inputPriorities = BufferEntry.EMPTY;
				}
				// Under MERGE the existing extraEntries are kept; any other active mode passes
				// only the request to applyBufferEntries.
				if(secondMode == ErrorPolicy.MERGE) {
					Collection<BufferEntry> priorities = refState.extraEntries;
					BufferEntry[] existingArray = priorities != null ? priorities.toArray(new BufferEntry[0]) : null;
					if(existingArray == null) {
						existingArray = BufferEntry.EMPTY;
					}
					// Append the existing entries after the requested ones
					int inputLength = inputPriorities.length;
					int existingLength = existingArray.length;
					// Request [a, b] and existing [c] give [a, b, c]: copyOf pads to length 3 and
					// arraycopy fills index 2.
					BufferEntry[] merged = Arrays.copyOf(inputPriorities, inputLength + existingLength);
					System.arraycopy(existingArray, 0, merged, inputLength, existingLength);
					inputPriorities = merged;
				}
				newRefresh = newRefresh.combine(refState.applyBufferEntries(inputPriorities, false));
			}
			if(thirdMode.isActive()) {
				boolean mergeNames = thirdMode == ErrorPolicy.MERGE;
				Defaults packageFilter = fetchSpec.packageFilter;
				String[] newRuleNames = fetchSpec.packages;
				// The existing defaults are merged only when the requested filter mode equals the
				// current packageMode; with a different mode the request replaces them.
				if(mergeNames && packageFilter == refState.packageMode) {
					newRuleNames = ArrayUtilsKt.plusSetToArray(refState.defaultPackages, newRuleNames);
				}
				newRefresh = newRefresh.combine(refState.applyPackages(newRuleNames, packageFilter, false));
			}
			if(fourthMode.isActive()) {
				boolean mergeNames = fourthMode == ErrorPolicy.MERGE;
				Defaults pidFilter = fetchSpec.pidFilter;
				Integer[] newRuleNames = fetchSpec.pids;
				// Same rule as for packages, checked against primaryLevelMode and defaultPids.
				if(mergeNames && pidFilter == refState.primaryLevelMode) {
					newRuleNames = ArrayUtilsKt.plusSetToArray(refState.defaultPids, newRuleNames);
				}
				newRefresh = newRefresh.combine(refState.applyPids(newRuleNames, pidFilter, false));
			}
			if(fifthMode.isActive()) {
				boolean mergeNames = fifthMode == ErrorPolicy.MERGE;
				Defaults tidFilter = fetchSpec.tidFilter;
				Integer[] newRuleNames = fetchSpec.tids;
				// Same rule again, against secondaryLevelMode and defaultTids.
				if(mergeNames && tidFilter == refState.secondaryLevelMode) {
					newRuleNames = ArrayUtilsKt.plusSetToArray(refState.defaultTids, newRuleNames);
				}
				newRefresh = newRefresh.combine(refState.applyTids(newRuleNames, tidFilter, false));
			}
			if(sixthMode.isActive()) {
				boolean mergeNames = sixthMode == ErrorPolicy.MERGE;
				long rangeStart = fetchSpec.minTime;
				long rangeEnd = fetchSpec.maxTime;
				if(mergeNames) {
					// Under MERGE, an open start of 0 rises to nowTime when the end lies beyond
					// it, then an open end of Long.MAX_VALUE falls to earliestTime when the start
					// lies before it; 0..MAX with nowTime 500 and earliestTime 900 becomes
					// 500..900.
					if(rangeStart == 0L && rangeEnd > refState.nowTime) {
						rangeStart = refState.nowTime;
					}
					if(rangeEnd == Long.MAX_VALUE && rangeStart < refState.earliestTime) {
						rangeEnd = refState.earliestTime;
					}
				}
				newRefresh = newRefresh.combine(refState.applyTimeRange(rangeStart, rangeEnd));
			}
			if(newFilter || newTags) {
				// A tag change forces FULL; a primary filter change has already combined its own
				// mode above.
				newRefresh = newTags ? newRefresh.combine(RefreshMode.FULL) : newRefresh;
				if(reportChanges) {
					if(newFilter) {
						String name = currentFilter.name;
						// The saved words are the message pattern when one is set, otherwise the
						// package name.
						String words = (words = refState.messagePattern != null ? refState.messagePattern.pattern() : null) != null ? words :
						               refState.packageName;
						refState.saveFilter(name, words, currentFilter.level, refState.isInitialized(), true);
					}
					if(newTags) {
						// The RefUpdateTask gets a fresh array of the applied tags as they stand
						// after this run.
						refState.enqueue(new RefUpdateTask(refState, refState.appliedTags.toArray(new Tuple[0])));
					}
				}
			}
		}
		refreshMode[0] = newRefresh;
		// Reached on every run, active or not.
		refState.publish(refreshMode);
	}
}
