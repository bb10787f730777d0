/*
 * Iterates longs from start to end inclusive by step, and is empty when start lies past end in the
 * step's direction; hasMore drops once end is returned.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends ll {

	public final long end;
	public final long step;
	public boolean hasMore;
	public long current;

	public LongRangeIterator(long start, long end, long step) {
		this.step = step;
		this.end = end;
		long tmp = start;
		boolean flag;
		if(step > 0 ? tmp <= end : tmp >= end) {
			flag = true;
		} else {
			flag = false;
		}
		this.hasMore = flag;
		this.current = this.hasMore ? start : this.end;
	}

	@Override
	public boolean hasNext() {
		return this.hasMore;
	}

	@Override
	public long nextLong() {
		long value = this.current;
		// Start 1, end 7, step 3 returns 1, 4, 7, and a fourth call throws.
		if(value == this.end) {
			if(!this.hasMore) {
				throw new NoSuchElementException();
			}
			this.hasMore = false;
		} else {
			this.current = value + this.step;
		}
		return value;
	}
}
