/*
 * Forwards iterator() straight to the wrapped Iterable; it holds no elements and no position of
 * its own.
 */
package unnamed;

import java.util.Iterator;

/**
 * A lazily computed sequence seen as an Iterable; each iterator() starts the sequence anew.
 */
public final class SequenceIterable<T> implements Iterable<T> {
    private final Iterable<T> sequence;

    public SequenceIterable(Iterable<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
