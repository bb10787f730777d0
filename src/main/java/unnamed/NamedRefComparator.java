/*
 * Orders LogEntry objects by date, ascending; arguments of any other type throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class NamedRefComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		LogEntry left = (LogEntry)o1;
		LogEntry right = (LogEntry)o2;
		return left.date.compareTo(right.date);
	}
}
