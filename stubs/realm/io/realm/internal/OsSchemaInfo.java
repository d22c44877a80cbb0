// Stand-in for Realm's OsSchemaInfo: only the member the generated proxies name.
package io.realm.internal;

public interface OsSchemaInfo {

    OsObjectSchemaInfo getObjectSchemaInfo(String className);
}
