/*
 * Declares Realm accessors for an int id with start and end dates, both held as Strings rather
 * than date types.
 */
package io.realm;

public interface BuyInfoDbRealmProxyInterface {
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
}
