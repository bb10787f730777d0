/*
 * Holds only the receiver, the method name and the signature; it calls nothing itself, so the call
 * lives in a subclass.
 */
package unnamed;

/**
 * A bound reference to a method of a reader, such as reader::ready: the receiver, the method's
 * name and its signature. Subclasses call the method in get.
 */
public abstract class ReaderCondition {
    public final Object reader;
    public final String name;
    public final String signature;

    public ReaderCondition(Object reader, String name, String signature) {
        this.reader = reader;
        this.name = name;
        this.signature = signature;
    }
}
