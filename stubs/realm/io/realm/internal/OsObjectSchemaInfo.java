// Stand-in for Realm's OsObjectSchemaInfo: only the members the generated proxies name.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface OsObjectSchemaInfo {

    class Builder {

        public Builder(String className, int persisted, int computed) {
        }

        public void addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed,
                boolean required) {
        }

        public void addPersistedLinkProperty(String name, RealmFieldType type, String linkedClass) {
        }

        public OsObjectSchemaInfo build() {
            // Null in this stub, where Realm returns the built schema.
            return null;
        }
    }
}
