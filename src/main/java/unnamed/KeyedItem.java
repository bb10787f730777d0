/*
 * Abstract serializable base that stores one int given at construction, returns it from getValue
 * and builds its string through ClassReflector.describe.
 */
package unnamed;

import java.io.Serializable;

public abstract class KeyedItem<R> implements Identified<R>, Serializable
{
	public final int value;


	public KeyedItem(int uid)
	{
		super();
		this.value = uid;
	}


	@Override
	public final int getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return ClassReflector.describe(this);
	}
}
