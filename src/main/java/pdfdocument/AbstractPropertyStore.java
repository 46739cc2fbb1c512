/*
 * Property store backed by a HashMap keyed by boxed ints; defaults are Measure zero for properties
 * 43 through 50 and null for all others.
 */
package pdfdocument;

import java.util.HashMap;

import values.Measure;

public abstract class AbstractPropertyStore implements PropertyStore {
  public final HashMap entries = new HashMap();

  @Override
  public void put(int key, Object value) {
    // The int key autoboxes to Integer, so put, remove and containsKey all address the same map
    // keys.
    entries.put(key, value);
  }

  @Override
  public void remove(int key) {
    entries.remove(Integer.valueOf(key));
  }

  @Override
  public Object getDefaultValue(int property) {
    switch (property) {
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
        return Measure.of(0.0F);
      default:
        return null;
    }
  }

  public boolean containsKey(int key) {
    return entries.containsKey(key);
  }

}
