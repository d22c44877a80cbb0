/*
 * Declares get and set accessor pairs for a user record: an int id, a price and start and end
 * dates kept as strings, and a bought flag.
 */
package io.realm;

public interface UserDbRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$price();
    public String realmGet$startDate();
    public String realmGet$endDate();
    public void realmSet$id(int value);
    public void realmSet$price(String value);
    public void realmSet$startDate(String value);
    public void realmSet$endDate(String value);
    public boolean realmGet$isBought();
    public void realmSet$isBought(boolean value);
}
