/*
 * Maps the MultipleLanguageStrings model onto a Realm table of eight nullable string columns. A
 * MultipleLanguageStringsColumnInfo resolves each column's index by name from the live schema.
 * Each proxy instance reads and writes its backing row through those indices once
 * realm$injectObjectContext has filled proxyState and columnInfo from the thread's object context.
 * Static helpers move data in and out: JSON objects and streams become managed objects, copy and
 * copyOrUpdate turn other instances into managed ones, insert and insertOrUpdate write rows
 * through native table calls, and createDetachedCopy builds unmanaged snapshots. Identity for
 * hashCode and equals is the Realm file path, table name and row index, not the field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;

/**
 * Provides proxy implementation to all the accessors of its super class which were enhanced by Realm.
 * Do not use it directly.
 */
@SuppressWarnings("all")
public class MultipleLanguageStringsRealmProxy extends MultipleLanguageStrings
    implements RealmObjectProxy, MultipleLanguageStringsRealmProxyInterface {

    /**
     * Holds the column index of each of the eight string columns, resolved from the schema so that
     * accessors never rely on fixed positions; a copy can be taken with a chosen mutability flag.
     */
    static final class MultipleLanguageStringsColumnInfo extends ColumnInfo {
        /**
         * Each index field belongs to the column whose name is the field name without the Index
         * suffix; the eight values are set in the schema constructor and change only through copy.
         */
        long engIndex;
        long engLocalAddressIndex;
        long geoIndex;
        long geoLocalAddressIndex;
        long rusIndex;
        long rusLocalAddressIndex;
        long chnIndex;
        long chnLocalAddressIndex;

        /**
         * Looks up the MultipleLanguageStrings object schema and registers each column by name;
         * addColumnDetails returns the index that is stored in the matching field.
         */
        MultipleLanguageStringsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below; adding a column
            // means raising this number and extending copy as well.
            super(8);
            // This class name must match the name given to the schema builder and the one
            // getSimpleClassName returns, or the lookup targets a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MultipleLanguageStrings");
            this.engIndex = addColumnDetails("eng", objectSchemaInfo);
            this.engLocalAddressIndex = addColumnDetails("engLocalAddress", objectSchemaInfo);
            this.geoIndex = addColumnDetails("geo", objectSchemaInfo);
            this.geoLocalAddressIndex = addColumnDetails("geoLocalAddress", objectSchemaInfo);
            this.rusIndex = addColumnDetails("rus", objectSchemaInfo);
            this.rusLocalAddressIndex = addColumnDetails("rusLocalAddress", objectSchemaInfo);
            this.chnIndex = addColumnDetails("chn", objectSchemaInfo);
            this.chnLocalAddressIndex = addColumnDetails("chnLocalAddress", objectSchemaInfo);
        }

        /**
         * The base class copies its own state with the given mutability, then copy(src, this)
         * moves the eight index fields across, so src must be a MultipleLanguageStringsColumnInfo
         * or the cast in copy throws.
         */
        MultipleLanguageStringsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MultipleLanguageStringsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MultipleLanguageStringsColumnInfo src = (MultipleLanguageStringsColumnInfo) rawSrc;
            final MultipleLanguageStringsColumnInfo dst = (MultipleLanguageStringsColumnInfo) rawDst;
            dst.engIndex = src.engIndex;
            dst.engLocalAddressIndex = src.engLocalAddressIndex;
            dst.geoIndex = src.geoIndex;
            dst.geoLocalAddressIndex = src.geoLocalAddressIndex;
            dst.rusIndex = src.rusIndex;
            dst.rusLocalAddressIndex = src.rusLocalAddressIndex;
            dst.chnIndex = src.chnIndex;
            dst.chnLocalAddressIndex = src.chnLocalAddressIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext and null until then; every accessor dereferences it.
     */
    private MultipleLanguageStringsColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing row, the default-value flag and the excluded fields
     * for this instance, and reports whether construction is still in progress.
     */
    private ProxyState<MultipleLanguageStrings> proxyState;
    /**
     * Column names in schema order, wrapped unmodifiable so getFieldNames can hand out the one
     * shared list without callers altering it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("eng");
        fieldNames.add("engLocalAddress");
        fieldNames.add("geo");
        fieldNames.add("geoLocalAddress");
        fieldNames.add("rus");
        fieldNames.add("rusLocalAddress");
        fieldNames.add("chn");
        fieldNames.add("chnLocalAddress");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * superclass construction; marking construction finished moves the setters from the
     * default-value path to the live-write path.
     */
    MultipleLanguageStringsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a repeated call keeps the first context instead
        // of overwriting it with whatever the thread-local holds later.
        if (this.proxyState != null) {
            return;
        }
        // The context is held per thread, so this has to run on the thread that prepared it for
        // this object's creation.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MultipleLanguageStringsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MultipleLanguageStrings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$eng() {
        // Validating the Realm first makes reads on a closed Realm or from the wrong thread fail
        // here instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null column value comes back as null, since the column is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.engIndex);
    }

    /**
     * Two paths: while the object is still under construction, writes come from the model's field
     * initializers and are stored as defaults only if the context accepts defaults; after
     * construction, writes go straight to the row after a validity check.
     */
    public void realmSet$eng(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, as when copy creates its object with false, initializer
            // values are dropped here so they cannot overwrite the values copied in right after
            // construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row supplies its own index so the table-level setter can address the same cell.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a real null because the column is nullable; the trailing true
                // marks the write as a default value.
                row.getTable().setNull(columnInfo.engIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.engIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Live path: the validity check fails before any write on a closed or foreign-thread
        // Realm, and Realm writes of this kind run inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.engIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.engIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$engLocalAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.engLocalAddressIndex);
    }

    /**
     * Same construction-time and live-write branches as realmSet$eng; only the column index
     * differs.
     */
    public void realmSet$engLocalAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.engLocalAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.engLocalAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.engLocalAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.engLocalAddressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$geo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.geoIndex);
    }

    /**
     * Follows the realmSet$eng pattern for the geo column, including dropping initializer values
     * when defaults are not accepted.
     */
    public void realmSet$geo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.geoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.geoIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$geoLocalAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.geoLocalAddressIndex);
    }

    /**
     * Same two-path write as the other setters, addressed by geoLocalAddressIndex.
     */
    public void realmSet$geoLocalAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geoLocalAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.geoLocalAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geoLocalAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.geoLocalAddressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$rus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rusIndex);
    }

    /**
     * Same two-path write as the other setters, addressed by rusIndex.
     */
    public void realmSet$rus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$rusLocalAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rusLocalAddressIndex);
    }

    /**
     * Same two-path write as the other setters, addressed by rusLocalAddressIndex.
     */
    public void realmSet$rusLocalAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rusLocalAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rusLocalAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rusLocalAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rusLocalAddressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$chn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chnIndex);
    }

    /**
     * Same two-path write as the other setters, addressed by chnIndex.
     */
    public void realmSet$chn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$chnLocalAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chnLocalAddressIndex);
    }

    /**
     * Same two-path write as the other setters, addressed by chnLocalAddressIndex.
     */
    public void realmSet$chnLocalAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chnLocalAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chnLocalAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chnLocalAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chnLocalAddressIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: the class name, room for 8 persisted and 0 computed
     * properties, and eight STRING columns in the same order as FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MultipleLanguageStrings", 8, 0);
        // The three false flags mean no primary key, no index and not required, so every column
        // accepts null; that is why each setter has a null branch.
        builder.addPersistedProperty("eng", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("engLocalAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("geo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("geoLocalAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rusLocalAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chnLocalAddress", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and shared, so getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indices against the given schema, which must contain a class named
     * MultipleLanguageStrings for the by-name lookups in the constructor.
     */
    public static MultipleLanguageStringsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MultipleLanguageStringsColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MultipleLanguageStrings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // Passing true lets the model's field initializer values be stored as defaults before the
        // JSON values below overwrite them.
        MultipleLanguageStrings obj = realm.createObjectInternal(MultipleLanguageStrings.class, true, excludeFields);
        final MultipleLanguageStringsRealmProxyInterface objProxy = (MultipleLanguageStringsRealmProxyInterface) obj;
        // Example: for {"eng":"Hello","geo":null} only realmSet$eng("Hello") and
        // realmSet$geo(null) run; the other six setters are not called.
        if (json.has("eng")) {
            if (json.isNull("eng")) {
                objProxy.realmSet$eng(null);
            } else {
                objProxy.realmSet$eng((String) json.getString("eng"));
            }
        }
        if (json.has("engLocalAddress")) {
            if (json.isNull("engLocalAddress")) {
                objProxy.realmSet$engLocalAddress(null);
            } else {
                objProxy.realmSet$engLocalAddress((String) json.getString("engLocalAddress"));
            }
        }
        if (json.has("geo")) {
            if (json.isNull("geo")) {
                objProxy.realmSet$geo(null);
            } else {
                objProxy.realmSet$geo((String) json.getString("geo"));
            }
        }
        if (json.has("geoLocalAddress")) {
            if (json.isNull("geoLocalAddress")) {
                objProxy.realmSet$geoLocalAddress(null);
            } else {
                objProxy.realmSet$geoLocalAddress((String) json.getString("geoLocalAddress"));
            }
        }
        if (json.has("rus")) {
            if (json.isNull("rus")) {
                objProxy.realmSet$rus(null);
            } else {
                objProxy.realmSet$rus((String) json.getString("rus"));
            }
        }
        if (json.has("rusLocalAddress")) {
            if (json.isNull("rusLocalAddress")) {
                objProxy.realmSet$rusLocalAddress(null);
            } else {
                objProxy.realmSet$rusLocalAddress((String) json.getString("rusLocalAddress"));
            }
        }
        if (json.has("chn")) {
            if (json.isNull("chn")) {
                objProxy.realmSet$chn(null);
            } else {
                objProxy.realmSet$chn((String) json.getString("chn"));
            }
        }
        if (json.has("chnLocalAddress")) {
            if (json.isNull("chnLocalAddress")) {
                objProxy.realmSet$chnLocalAddress(null);
            } else {
                objProxy.realmSet$chnLocalAddress((String) json.getString("chnLocalAddress"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MultipleLanguageStrings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance, not a proxy, so the setters below fill the object without writing to
        // the database.
        MultipleLanguageStrings obj = new MultipleLanguageStrings();
        final MultipleLanguageStringsRealmProxyInterface objProxy = (MultipleLanguageStringsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eng")) {
                // A JSON null has to be consumed with skipValue before null is stored; otherwise
                // the reader stays on the null token and the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text, so 42 is stored
                    // as "42"; a boolean, object or array token throws.
                    objProxy.realmSet$eng((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eng(null);
                }
            } else if (name.equals("engLocalAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$engLocalAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$engLocalAddress(null);
                }
            } else if (name.equals("geo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$geo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$geo(null);
                }
            } else if (name.equals("geoLocalAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$geoLocalAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$geoLocalAddress(null);
                }
            } else if (name.equals("rus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rus(null);
                }
            } else if (name.equals("rusLocalAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rusLocalAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rusLocalAddress(null);
                }
            } else if (name.equals("chn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chn(null);
                }
            } else if (name.equals("chnLocalAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chnLocalAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chnLocalAddress(null);
                }
            } else {
                // Unknown names are skipped whole, nested objects and arrays included, so extra
                // keys do not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace so the reader is positioned after this object for
        // any caller reading a larger document.
        reader.endObject();
        // copyToRealm needs an open write transaction; the managed copy it returns is the result,
        // not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the input unchanged when a Realm with the same path already manages it; otherwise it
     * reuses a cached copy or makes a new one.
     */
    public static MultipleLanguageStrings copyOrUpdate(Realm realm, MultipleLanguageStrings object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so a source from another thread's Realm is
            // rejected with IllegalArgumentException before any write.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object already lives in this Realm; a managed
            // object from a different file falls through and is copied field by field.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in the current operation to their managed
        // copies, so the same source passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MultipleLanguageStrings) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row and copies all eight values across; the source may be unmanaged or
     * managed elsewhere, since it is read only through the getter interface.
     */
    public static MultipleLanguageStrings copy(Realm realm, MultipleLanguageStrings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MultipleLanguageStrings) cachedRealmObject;
        } else {
            // The managed copy is created without accepting default values.
            MultipleLanguageStrings realmObject = realm.createObjectInternal(MultipleLanguageStrings.class, false, Collections.<String>emptyList());
            // Registered before the fields are set, so a repeat lookup during this operation finds
            // the new object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            MultipleLanguageStringsRealmProxyInterface realmObjectSource = (MultipleLanguageStringsRealmProxyInterface) newObject;
            MultipleLanguageStringsRealmProxyInterface realmObjectCopy = (MultipleLanguageStringsRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$eng(realmObjectSource.realmGet$eng());
            realmObjectCopy.realmSet$engLocalAddress(realmObjectSource.realmGet$engLocalAddress());
            realmObjectCopy.realmSet$geo(realmObjectSource.realmGet$geo());
            realmObjectCopy.realmSet$geoLocalAddress(realmObjectSource.realmGet$geoLocalAddress());
            realmObjectCopy.realmSet$rus(realmObjectSource.realmGet$rus());
            realmObjectCopy.realmSet$rusLocalAddress(realmObjectSource.realmGet$rusLocalAddress());
            realmObjectCopy.realmSet$chn(realmObjectSource.realmGet$chn());
            realmObjectCopy.realmSet$chnLocalAddress(realmObjectSource.realmGet$chnLocalAddress());
            return realmObject;
        }
    }

    /**
     * Writes the object as a new row without building a managed proxy and returns the row index.
     * An object already managed by a Realm with this path returns its current row index and
     * nothing is written.
     */
    public static long insert(Realm realm, MultipleLanguageStrings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MultipleLanguageStrings.class);
        // The native pointer lets the nativeSet calls below write each field without going through
        // the Java Table wrapper.
        long tableNativePtr = table.getNativePtr();
        MultipleLanguageStringsColumnInfo columnInfo = (MultipleLanguageStringsColumnInfo) realm.getSchema().getColumnInfo(MultipleLanguageStrings.class);
        // Only non-null values are written below; a null field leaves its column as createRow set
        // it.
        long rowIndex = OsObject.createRow(table);
        // Recording the new index lets the batch insert skip this object if it appears again with
        // the same cache.
        cache.put(object, rowIndex);
        String realmGet$eng = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$eng();
        if (realmGet$eng != null) {
            // The trailing false marks these as ordinary writes rather than default values.
            Table.nativeSetString(tableNativePtr, columnInfo.engIndex, rowIndex, realmGet$eng, false);
        }
        String realmGet$engLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$engLocalAddress();
        if (realmGet$engLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, realmGet$engLocalAddress, false);
        }
        String realmGet$geo = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geo();
        if (realmGet$geo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geoIndex, rowIndex, realmGet$geo, false);
        }
        String realmGet$geoLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geoLocalAddress();
        if (realmGet$geoLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, realmGet$geoLocalAddress, false);
        }
        String realmGet$rus = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rus();
        if (realmGet$rus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rusIndex, rowIndex, realmGet$rus, false);
        }
        String realmGet$rusLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rusLocalAddress();
        if (realmGet$rusLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, realmGet$rusLocalAddress, false);
        }
        String realmGet$chn = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chn();
        if (realmGet$chn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chnIndex, rowIndex, realmGet$chn, false);
        }
        String realmGet$chnLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chnLocalAddress();
        if (realmGet$chnLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, realmGet$chnLocalAddress, false);
        }
        return rowIndex;
    }

    /**
     * Batch form: the table, native pointer and column info are fetched once for all objects, then
     * each object is handled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultipleLanguageStrings.class);
        long tableNativePtr = table.getNativePtr();
        MultipleLanguageStringsColumnInfo columnInfo = (MultipleLanguageStringsColumnInfo) realm.getSchema().getColumnInfo(MultipleLanguageStrings.class);
        MultipleLanguageStrings object = null;
        while (objects.hasNext()) {
            // Every element must be a MultipleLanguageStrings, or this cast throws
            // ClassCastException.
            object = (MultipleLanguageStrings) objects.next();
            // An object already in the cache, from earlier in this batch or from a caller reusing
            // the map, is skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a Realm with this path are recorded with their existing
            // row index and are not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$eng = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$eng();
            if (realmGet$eng != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engIndex, rowIndex, realmGet$eng, false);
            }
            String realmGet$engLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$engLocalAddress();
            if (realmGet$engLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, realmGet$engLocalAddress, false);
            }
            String realmGet$geo = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geo();
            if (realmGet$geo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.geoIndex, rowIndex, realmGet$geo, false);
            }
            String realmGet$geoLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geoLocalAddress();
            if (realmGet$geoLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, realmGet$geoLocalAddress, false);
            }
            String realmGet$rus = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rus();
            if (realmGet$rus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rusIndex, rowIndex, realmGet$rus, false);
            }
            String realmGet$rusLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rusLocalAddress();
            if (realmGet$rusLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, realmGet$rusLocalAddress, false);
            }
            String realmGet$chn = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chn();
            if (realmGet$chn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chnIndex, rowIndex, realmGet$chn, false);
            }
            String realmGet$chnLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chnLocalAddress();
            if (realmGet$chnLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, realmGet$chnLocalAddress, false);
            }
        }
    }

    /**
     * Like insert, except that null values are written explicitly with nativeSetNull instead of
     * being left out. There is no primary key to match on, so every object that is not already
     * managed by this Realm path gets a new row.
     */
    public static long insertOrUpdate(Realm realm, MultipleLanguageStrings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MultipleLanguageStrings.class);
        long tableNativePtr = table.getNativePtr();
        MultipleLanguageStringsColumnInfo columnInfo = (MultipleLanguageStringsColumnInfo) realm.getSchema().getColumnInfo(MultipleLanguageStrings.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$eng = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$eng();
        if (realmGet$eng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engIndex, rowIndex, realmGet$eng, false);
        } else {
            // Explicit null write for a missing value; insert has no such branch.
            Table.nativeSetNull(tableNativePtr, columnInfo.engIndex, rowIndex, false);
        }
        String realmGet$engLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$engLocalAddress();
        if (realmGet$engLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, realmGet$engLocalAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, false);
        }
        String realmGet$geo = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geo();
        if (realmGet$geo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geoIndex, rowIndex, realmGet$geo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geoIndex, rowIndex, false);
        }
        String realmGet$geoLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geoLocalAddress();
        if (realmGet$geoLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, realmGet$geoLocalAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, false);
        }
        String realmGet$rus = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rus();
        if (realmGet$rus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rusIndex, rowIndex, realmGet$rus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rusIndex, rowIndex, false);
        }
        String realmGet$rusLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rusLocalAddress();
        if (realmGet$rusLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, realmGet$rusLocalAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, false);
        }
        String realmGet$chn = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chn();
        if (realmGet$chn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chnIndex, rowIndex, realmGet$chn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chnIndex, rowIndex, false);
        }
        String realmGet$chnLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chnLocalAddress();
        if (realmGet$chnLocalAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, realmGet$chnLocalAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared table lookups once, then the same cache skips,
     * managed-object shortcut and per-field string-or-null writes for each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultipleLanguageStrings.class);
        long tableNativePtr = table.getNativePtr();
        MultipleLanguageStringsColumnInfo columnInfo = (MultipleLanguageStringsColumnInfo) realm.getSchema().getColumnInfo(MultipleLanguageStrings.class);
        MultipleLanguageStrings object = null;
        while (objects.hasNext()) {
            object = (MultipleLanguageStrings) objects.next();
            // Repeated objects in the iterator are written once, because the first pass stores
            // their row index here.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from this Realm path keeps its row and only its index is cached.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets a fresh row, and all eight columns are then written, null
            // or not.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$eng = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$eng();
            if (realmGet$eng != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engIndex, rowIndex, realmGet$eng, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.engIndex, rowIndex, false);
            }
            String realmGet$engLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$engLocalAddress();
            if (realmGet$engLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, realmGet$engLocalAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.engLocalAddressIndex, rowIndex, false);
            }
            String realmGet$geo = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geo();
            if (realmGet$geo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.geoIndex, rowIndex, realmGet$geo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.geoIndex, rowIndex, false);
            }
            String realmGet$geoLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$geoLocalAddress();
            if (realmGet$geoLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, realmGet$geoLocalAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.geoLocalAddressIndex, rowIndex, false);
            }
            String realmGet$rus = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rus();
            if (realmGet$rus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rusIndex, rowIndex, realmGet$rus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rusIndex, rowIndex, false);
            }
            String realmGet$rusLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$rusLocalAddress();
            if (realmGet$rusLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, realmGet$rusLocalAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rusLocalAddressIndex, rowIndex, false);
            }
            String realmGet$chn = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chn();
            if (realmGet$chn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chnIndex, rowIndex, realmGet$chn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chnIndex, rowIndex, false);
            }
            String realmGet$chnLocalAddress = ((MultipleLanguageStringsRealmProxyInterface) object).realmGet$chnLocalAddress();
            if (realmGet$chnLocalAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, realmGet$chnLocalAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chnLocalAddressIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by depth. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a call at depth 0
     * copies and a call at depth 1 returns null.
     */
    public static MultipleLanguageStrings createDetachedCopy(MultipleLanguageStrings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache ties each managed source to its unmanaged copy and the shallowest depth at
        // which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MultipleLanguageStrings unmanagedObject;
        // First visit: create the unmanaged instance and record the depth at which it was first
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new MultipleLanguageStrings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so the cached copy is returned
                // without reading the row again.
                return (MultipleLanguageStrings)cachedObject.object;
            }
            // Reached now at a shallower depth than before, for example cached at depth 2 and now
            // at depth 1: the same instance is refilled and minDepth drops to 1, so a later visit
            // at depth 1 or deeper returns it directly.
            unmanagedObject = (MultipleLanguageStrings)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        MultipleLanguageStringsRealmProxyInterface unmanagedCopy = (MultipleLanguageStringsRealmProxyInterface) unmanagedObject;
        MultipleLanguageStringsRealmProxyInterface realmSource = (MultipleLanguageStringsRealmProxyInterface) realmObject;
        // The eight values are read through the managed getters and stored on the unmanaged copy;
        // afterwards the copy no longer follows changes to the row.
        unmanagedCopy.realmSet$eng(realmSource.realmGet$eng());
        unmanagedCopy.realmSet$engLocalAddress(realmSource.realmGet$engLocalAddress());
        unmanagedCopy.realmSet$geo(realmSource.realmGet$geo());
        unmanagedCopy.realmSet$geoLocalAddress(realmSource.realmGet$geoLocalAddress());
        unmanagedCopy.realmSet$rus(realmSource.realmGet$rus());
        unmanagedCopy.realmSet$rusLocalAddress(realmSource.realmGet$rusLocalAddress());
        unmanagedCopy.realmSet$chn(realmSource.realmGet$chn());
        unmanagedCopy.realmSet$chnLocalAddress(realmSource.realmGet$chnLocalAddress());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid, for example deleted or with its Realm closed, yields
        // a fixed text instead of calling getters that would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: MultipleLanguageStrings = proxy[{eng:Hi},{engLocalAddress:null},...]
        // with the eight fields in schema order and commas between them.
        StringBuilder stringBuilder = new StringBuilder("MultipleLanguageStrings = proxy[");
        stringBuilder.append("{eng:");
        // Each getter runs twice here, once for the null test and once for the value, and a null
        // column prints as the word null.
        stringBuilder.append(realmGet$eng() != null ? realmGet$eng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engLocalAddress:");
        stringBuilder.append(realmGet$engLocalAddress() != null ? realmGet$engLocalAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geo:");
        stringBuilder.append(realmGet$geo() != null ? realmGet$geo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoLocalAddress:");
        stringBuilder.append(realmGet$geoLocalAddress() != null ? realmGet$geoLocalAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rus:");
        stringBuilder.append(realmGet$rus() != null ? realmGet$rus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rusLocalAddress:");
        stringBuilder.append(realmGet$rusLocalAddress() != null ? realmGet$rusLocalAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chn:");
        stringBuilder.append(realmGet$chn() != null ? realmGet$chn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chnLocalAddress:");
        stringBuilder.append(realmGet$chnLocalAddress() != null ? realmGet$chnLocalAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy state to code that works through RealmObjectProxy, such as the Realm
        // path and row checks in copyOrUpdate and insert.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; index 2^32+3 gives
        // (2^32+3) ^ 1 = 2^32+2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an unmanaged MultipleLanguageStrings never equals a proxy
        // even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        MultipleLanguageStringsRealmProxy aMultipleLanguageStrings = (MultipleLanguageStringsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMultipleLanguageStrings.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMultipleLanguageStrings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table have matched.
        if (proxyState.getRow$realm().getIndex() != aMultipleLanguageStrings.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class name that the schema lookup and the schema builder use; all three
     * must stay in step.
     */
    public static String getSimpleClassName() {
        return "MultipleLanguageStrings";
    }
}
