// Stand-in for Realm's Case (string matching mode).
package io.realm;

public enum Case {
    INSENSITIVE
}
