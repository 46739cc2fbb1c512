/*
 * Int-keyed property contract in which contains, put, get and remove work on stored values and
 * getDefaultValue supplies fallbacks.
 */
package pdfdocument;

public interface PropertyStore {

  public boolean contains(int propertyName);

  public void put(int propertyName, Object propertyData);

  public Object get(int propertyName);

  public void remove(int propertyName);

  public Object getDefaultValue(int property);
}
