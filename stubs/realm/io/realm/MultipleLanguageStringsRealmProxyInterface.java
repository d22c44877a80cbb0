// Stand-in for the generated accessor interface of MultipleLanguageStrings (its proxy's type).
package io.realm;

public interface MultipleLanguageStringsRealmProxyInterface {
    String realmGet$eng();
    void realmSet$eng(String value);
    String realmGet$engLocalAddress();
    void realmSet$engLocalAddress(String value);
    String realmGet$geo();
    void realmSet$geo(String value);
    String realmGet$geoLocalAddress();
    void realmSet$geoLocalAddress(String value);
    String realmGet$rus();
    void realmSet$rus(String value);
    String realmGet$rusLocalAddress();
    void realmSet$rusLocalAddress(String value);
    String realmGet$chn();
    void realmSet$chn(String value);
    String realmGet$chnLocalAddress();
    void realmSet$chnLocalAddress(String value);
}
