/*
 * Cache backed by an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedCache extends BaseCache {
  public final LinkedHashMap map;

  public LinkedCache() {
    super();
    map = new LinkedHashMap();
  }

}
