/*
 * Binds the CountryDb model to a Realm table row. The proxy reads and writes five columns (an
 * integer primary key id, three nullable strings and a list of RealmString links) through a
 * ProxyState that holds the realm, the row and the construction flags. Static helpers build the
 * expected schema, resolve column indices, create objects from a JSONObject or a JsonReader
 * stream, copy or update unmanaged instances, bulk-insert through native table calls and make
 * detached copies. Callers here set the thread-local BaseRealm.objectContext just before
 * constructing a proxy and clear it in a finally block. Each callingCodes element is handed to
 * RealmStringRealmProxy, with one identity cache per operation so that repeated items reuse one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jalriro.ge.travelguide.realm_db.CountryDb;
import jalriro.ge.travelguide.realm_db.RealmString;

public class CountryDbRealmProxy
  extends CountryDb
  implements RealmObjectProxy, CountryDbRealmProxyInterface
{
  /**
   * Built once at class load. Static initializers run in textual order, so this runs before
   * FIELD_NAMES is filled, which works because createExpectedObjectSchemaInfo never reads
   * FIELD_NAMES.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Field names in the same order as the schema columns, returned by getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  /**
   * Column indices for the realm this proxy belongs to, taken from the object context; every
   * getter and setter indexes the row through them.
   */
  private CountryDbColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs; afterwards it carries the realm, the row, the
   * acceptDefaultValue flag and the excluded field names.
   */
  private ProxyState<CountryDb> proxyState;
  /**
   * Lazily created wrapper over the native link list, kept so that repeated realmGet$callingCodes
   * calls return the same RealmList object.
   */
  private RealmList<RealmString> callingCodesRealmList;
  
  static
  {
    // Initial capacity 5 matches the five persisted fields added below.
    ArrayList<String> fieldNames = new ArrayList<String>(5);
    fieldNames.add("id");
    fieldNames.add("name");
    fieldNames.add("nativeName");
    fieldNames.add("alpha3Code");
    fieldNames.add("callingCodes");
    // The unmodifiable wrapper stops callers of getFieldNames from changing the shared list.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }
  
  /**
   * Needs proxyState already filled by realm$injectObjectContext, since this line dereferences it.
   * Marking construction finished moves every setter from the construction path, where defaults
   * may be skipped and id is ignored, to the checked path, where id changes throw.
   */
  CountryDbRealmProxy()
  {
    proxyState.setConstructionFinished();
  }
  
  /**
   * Runs only once per instance: the early return keeps a second call from replacing the realm and
   * row. It reads the thread-local context that copyOrUpdate and createOrUpdateUsingJsonObject set
   * immediately before 'new', so it must run while that context is still set.
   */
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = ((CountryDbColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<CountryDb>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  public int realmGet$id()
  {
    proxyState.getRealm$realm().checkIfValid();
    // The column is a 64-bit integer in the table and is narrowed to int here, matching the
    // model's int field.
    return (int)proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }
  
  /**
   * The primary key is fixed when createObjectInternal makes the row. During construction the
   * value is dropped silently; afterwards any call throws, even one that passes the current id.
   */
  public void realmSet$id(int value)
  {
    if (!proxyState.isUnderConstruction())
    {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }
  
  public String realmGet$name()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }
  
  public void realmSet$name(String value)
  {
    // The construction branch covers field initializers that run inside the model constructor
    // while the proxy is being created.
    if (proxyState.isUnderConstruction())
    {
      // When the context turns default values off (copyOrUpdate and the JSON update path do this),
      // initializer writes must not overwrite data already in the row, so they are dropped.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        // Writing through the Table with the final flag set to true marks the value as a default
        // rather than an explicit change.
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      return;
    }
    // Outside construction the realm is checked before any write. A null value is routed to
    // setNull, so for example a JSON null for name clears the column.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
  }
  
  public String realmGet$nativeName()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nativeNameIndex);
  }
  
  public void realmSet$nativeName(String value)
  {
    // Follows the same construction and default-value rules as realmSet$name, applied to
    // nativeNameIndex.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.nativeNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.nativeNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.nativeNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nativeNameIndex, value);
  }
  
  public String realmGet$alpha3Code()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.alpha3CodeIndex);
  }
  
  public void realmSet$alpha3Code(String value)
  {
    // Follows the same construction and default-value rules as realmSet$name, applied to
    // alpha3CodeIndex.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.alpha3CodeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.alpha3CodeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.alpha3CodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.alpha3CodeIndex, value);
  }
  
  /**
   * On the first call it wraps the row's native link list in a RealmList and caches it; later
   * calls return the same live list, so changes made through either reference reach the same row.
   */
  public RealmList<RealmString> realmGet$callingCodes()
  {
    proxyState.getRealm$realm().checkIfValid();
    if (callingCodesRealmList != null) {
      return callingCodesRealmList;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.callingCodesIndex);
    callingCodesRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
    return callingCodesRealmList;
  }
  
  /**
   * Replaces the row's callingCodes links with the rows of the items in value. Items must end up
   * managed, because only their row indices are stored.
   */
  public void realmSet$callingCodes(RealmList<RealmString> value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject excludes this field when the JSON has it, so the model
      // constructor's default cannot write links that the JSON list is about to replace.
      if (proxyState.getExcludeFields$realm().contains("callingCodes")) {
        return;
      }
      // Unmanaged items are copied into the Realm before they are linked
      if ((value != null) && (!value.isManaged()))
      {
        // A fresh list collects managed counterparts, leaving the caller's list unchanged; null or
        // already-managed items are added as they are.
        Realm realm = (Realm)proxyState.getRealm$realm();
        RealmList<RealmString> original = value;
        value = new RealmList<RealmString>();
        for (RealmString item : original)
        {
          if ((item != null) && (!RealmObject.isManaged(item))) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    // Both the construction path and the normal path end up here to write the links.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.callingCodesIndex);
    // When the sizes are equal, slots are overwritten in place. For example, old links [A,B] and
    // new [C,D] become setRow(0,C) and setRow(1,D) with no removal. A different size or a null
    // value clears the list and appends, so null leaves an empty list.
    if ((value != null) && (value.size() == osList.size()))
    {
      int size = value.size();
      for (int i = 0; i < size; i++)
      {
        RealmString item = value.get(i);
        // Each item is checked before the cast to RealmObjectProxy below reads its row index.
        proxyState.checkValidObject(item);
        osList.setRow(i, ((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
    else
    {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int size = value.size();
      for (int i = 0; i < size; i++)
      {
        RealmString item = value.get(i);
        proxyState.checkValidObject(item);
        osList.addRow(((RealmObjectProxy)item).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }
  
  /**
   * Declares the schema this class expects: the class name, five persisted properties and zero
   * computed ones. The three true flags on id fit its use as the required primary key, which both
   * JSON readers enforce. callingCodes is declared as a LIST linking to the RealmString class.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CountryDb", 5, 0);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("nativeName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("alpha3Code", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("callingCodes", RealmFieldType.LIST, "RealmString");
    return builder.build();
  }
  
  /**
   * Returns the instance built once at class load, not a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  /**
   * Resolves the column indices for CountryDb against the given schema; see CountryDbColumnInfo.
   */
  public static CountryDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new CountryDbColumnInfo(schemaInfo);
  }
  
  public static List<String> getFieldNames()
  {
    return FIELD_NAMES;
  }
  
  /**
   * With updateExisting set and a row matching the JSON id, it wraps that row; otherwise it
   * creates a new row keyed by id. It then sets only the fields present in the JSON, so a partial
   * object changes just the keys it names and leaves the others as they are.
   */
  public static CountryDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean updateExisting)
    throws JSONException
  {
    List<String> excludeFields = new ArrayList<String>(1);
    CountryDbRealmProxy proxy = null;
    if (updateExisting)
    {
      Table table = realm.getTable(CountryDb.class);
      long idIndex = ((CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class)).idIndex;
      long rowIndex = Table.NO_MATCH;
      // For org.json, isNull is true for a missing key as well as for JSON null, so either case
      // skips the lookup and falls through to creation below.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(idIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH)
      {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try
        {
          // Default values are turned off, so initializers in the model constructor cannot
          // overwrite the found row. The finally clear keeps a failed construction from leaving
          // the context set for the next proxy on this thread.
          context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountryDb.class), false, Collections.<String>emptyList());
          proxy = new CountryDbRealmProxy();
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (proxy == null)
    {
      // The list is filled from the JSON further down, so the constructor default is kept out of
      // it.
      if (json.has("callingCodes")) {
        excludeFields.add("callingCodes");
      }
      if (!json.has("id")) {
        // A missing id is rejected only on the creation path; an update that found its row never
        // reaches this check.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      // A JSON null id is passed on as a null key to createObjectInternal.
      if (json.isNull("id")) {
        proxy = (CountryDbRealmProxy)realm.createObjectInternal(CountryDb.class, null, true, excludeFields);
      } else {
        // The third argument, true, lets constructor defaults apply to the new row, unlike the
        // copy path, which passes false.
        proxy = (CountryDbRealmProxy)realm.createObjectInternal(CountryDb.class, Integer.valueOf(json.getInt("id")), true, excludeFields);
      }
    }
    CountryDbRealmProxyInterface objectProxy = (CountryDbRealmProxyInterface)proxy;
    // An absent key leaves the field untouched, while an explicit JSON null clears it through the
    // setter.
    if (json.has("name"))
    {
      if (json.isNull("name")) {
        objectProxy.realmSet$name(null);
      } else {
        objectProxy.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("nativeName"))
    {
      if (json.isNull("nativeName")) {
        objectProxy.realmSet$nativeName(null);
      } else {
        objectProxy.realmSet$nativeName(json.getString("nativeName"));
      }
    }
    if (json.has("alpha3Code"))
    {
      if (json.isNull("alpha3Code")) {
        objectProxy.realmSet$alpha3Code(null);
      } else {
        objectProxy.realmSet$alpha3Code(json.getString("alpha3Code"));
      }
    }
    if (json.has("callingCodes"))
    {
      // A JSON null for the list goes through realmSet$callingCodes(null), which removes every
      // link.
      if (json.isNull("callingCodes"))
      {
        objectProxy.realmSet$callingCodes(null);
      }
      else
      {
        // The existing links are cleared first, so on update the list is replaced rather than
        // extended. Each element is created or updated by RealmStringRealmProxy using the same
        // updateExisting flag.
        objectProxy.realmGet$callingCodes().clear();
        JSONArray array = json.getJSONArray("callingCodes");
        for (int i = 0; i < array.length(); i++)
        {
          RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), updateExisting);
          objectProxy.realmGet$callingCodes().add(item);
        }
      }
    }
    return proxy;
  }
  
  /**
   * Reads one JSON object token by token into an unmanaged CountryDb, then hands it to copyToRealm
   * rather than an update path. Fields missing from the stream keep the model's own defaults.
   */
  public static CountryDb createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    CountryDb object = new CountryDb();
    CountryDbRealmProxyInterface objectProxy = (CountryDbRealmProxyInterface)object;
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("id"))
      {
        // The null token is consumed before the exception is thrown, because the int key column
        // cannot hold null.
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        // object is a plain CountryDb, so this call reaches the model's own setter, not this
        // proxy's, which would ignore or reject an id change.
        objectProxy.realmSet$id(reader.nextInt());
        jsonHasPrimaryKey = true;
      }
      else if (name.equals("name"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          objectProxy.realmSet$name(null);
        }
        else
        {
          objectProxy.realmSet$name(reader.nextString());
        }
      }
      else if (name.equals("nativeName"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          objectProxy.realmSet$nativeName(null);
        }
        else
        {
          objectProxy.realmSet$nativeName(reader.nextString());
        }
      }
      else if (name.equals("alpha3Code"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          objectProxy.realmSet$alpha3Code(null);
        }
        else
        {
          objectProxy.realmSet$alpha3Code(reader.nextString());
        }
      }
      else if (name.equals("callingCodes"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          objectProxy.realmSet$callingCodes(null);
        }
        else
        {
          // A new unmanaged list collects the elements read by RealmStringRealmProxy; they stay
          // unmanaged until copyToRealm at the end.
          objectProxy.realmSet$callingCodes(new RealmList<RealmString>());
          reader.beginArray();
          while (reader.hasNext())
          {
            RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
            objectProxy.realmGet$callingCodes().add(item);
          }
          reader.endArray();
        }
      }
      else {
        // Unknown keys, including nested objects or arrays, are skipped whole so the reader stays
        // aligned on the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The key check runs only after the whole object has been consumed. For example, {"name":"x"}
    // is read fully and then rejected.
    if (jsonHasPrimaryKey) {
      return realm.copyToRealm(object);
    }
    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
  }
  
  /**
   * Returns object itself if it is already managed by a realm at the same path, and throws if it
   * belongs to a realm on another thread. Otherwise it checks the cache, and when update is set it
   * looks up a row by id: a match is overwritten in place through update, and no match falls back
   * to copy.
   */
  public static CountryDb copyOrUpdate(Realm realm, CountryDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from the same file but
        // another thread is rejected rather than returned.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cache maps source objects already handled in this operation to their managed result, so
    // a shared or repeated object yields a single proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CountryDb)cachedRealmObject;
    }
    CountryDbRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate)
    {
      Table table = realm.getTable(CountryDb.class);
      long idIndex = ((CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class)).idIndex;
      long rowIndex = table.findFirstLong(idIndex, ((CountryDbRealmProxyInterface)object).realmGet$id());
      if (rowIndex == Table.NO_MATCH)
      {
        canUpdate = false;
      }
      else
      {
        try
        {
          // The context is set only for the construction on the next line. The proxy goes into the
          // cache before update runs, so references met later resolve to it.
          context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountryDb.class), false, Collections.<String>emptyList());
          realmObject = new CountryDbRealmProxy();
          cache.put(object, realmObject);
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    }
    // The original update flag is passed on, so linked RealmString items are copied or updated the
    // same way as this object.
    return copy(realm, object, update, cache);
  }
  
  /**
   * Creates a new row keyed by the source id and copies every field into it. The result is cached
   * before the list is copied, so a linked item that refers back finds it instead of copying it
   * again.
   */
  public static CountryDb copy(Realm realm, CountryDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CountryDb)cachedRealmObject;
    }
    CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)newObject;
    Integer primaryKeyValue = Integer.valueOf(source.realmGet$id());
    // The false argument stops constructor defaults from being written; every field is set
    // explicitly below.
    CountryDb realmObject = realm.createObjectInternal(CountryDb.class, primaryKeyValue, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy)realmObject);
    CountryDbRealmProxyInterface target = (CountryDbRealmProxyInterface)realmObject;
    target.realmSet$name(source.realmGet$name());
    target.realmSet$nativeName(source.realmGet$nativeName());
    target.realmSet$alpha3Code(source.realmGet$alpha3Code());
    RealmList<RealmString> sourceList = source.realmGet$callingCodes();
    if (sourceList != null)
    {
      RealmList<RealmString> targetList = target.realmGet$callingCodes();
      // The new row's list is cleared and then appended in source order; an item already in the
      // cache is linked without being copied again.
      targetList.clear();
      for (int i = 0; i < sourceList.size(); i++)
      {
        RealmString item = sourceList.get(i);
        RealmString cachedItem = (RealmString)cache.get(item);
        if (cachedItem != null) {
          targetList.add(cachedItem);
        } else {
          targetList.add(RealmStringRealmProxy.copyOrUpdate(realm, item, update, cache));
        }
      }
    }
    return realmObject;
  }
  
  /**
   * Writes an object straight into the native table without creating proxies and returns its row
   * index. An object already managed by a realm at the same path returns its existing row index. A
   * row with the same id is handed to throwDuplicatePrimaryKeyException instead of being
   * overwritten.
   */
  public static long insert(Realm realm, CountryDb object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CountryDb.class);
    long tableNativePtr = table.getNativePtr();
    CountryDbColumnInfo columnInfo = (CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class);
    long pkColumnIndex = columnInfo.idIndex;
    CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)object;
    Integer primaryKeyValue = Integer.valueOf(source.realmGet$id());
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(source.realmGet$id()));
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The object is cached before its links are written, so the same object met again during this
    // insert is not inserted twice.
    cache.put(object, Long.valueOf(rowIndex));
    String value = source.realmGet$name();
    // Null strings are skipped and the new row keeps its initial column value, whereas
    // insertOrUpdate writes null explicitly.
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
    }
    value = source.realmGet$nativeName();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, value, false);
    }
    value = source.realmGet$alpha3Code();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, value, false);
    }
    RealmList<RealmString> callingCodesList = source.realmGet$callingCodes();
    if (callingCodesList != null)
    {
      // Links are appended in list order with no clearing, since the row is new. Each element's
      // row comes from the cache or from RealmStringRealmProxy.insert.
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.callingCodesIndex);
      for (RealmString item : callingCodesList)
      {
        Long itemIndex = cache.get(item);
        if (itemIndex == null) {
          itemIndex = Long.valueOf(RealmStringRealmProxy.insert(realm, item, cache));
        }
        osList.addRow(itemIndex.longValue());
      }
    }
    return rowIndex;
  }
  
  /**
   * Runs the single-object insert steps for every object from the iterator, fetching the table,
   * native pointer and column info once. Objects already in the cache are skipped, and managed
   * objects from the same path only record their row index.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(CountryDb.class);
    long tableNativePtr = table.getNativePtr();
    CountryDbColumnInfo columnInfo = (CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext())
    {
      // The cast requires the iterator to yield CountryDb objects only.
      CountryDb object = (CountryDb)objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if ((object instanceof RealmObjectProxy))
      {
        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
        if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getIndex()));
          continue;
        }
      }
      CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)object;
      Integer primaryKeyValue = Integer.valueOf(source.realmGet$id());
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(source.realmGet$id()));
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, Long.valueOf(rowIndex));
      String value = source.realmGet$name();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
      }
      value = source.realmGet$nativeName();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, value, false);
      }
      value = source.realmGet$alpha3Code();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, value, false);
      }
      RealmList<RealmString> callingCodesList = source.realmGet$callingCodes();
      if (callingCodesList != null)
      {
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.callingCodesIndex);
        for (RealmString item : callingCodesList)
        {
          Long itemIndex = cache.get(item);
          if (itemIndex == null) {
            itemIndex = Long.valueOf(RealmStringRealmProxy.insert(realm, item, cache));
          }
          osList.addRow(itemIndex.longValue());
        }
      }
    }
  }
  
  /**
   * Works like insert, except that an existing row with the same id is reused and overwritten.
   * Null strings are written as null, so every column of the row matches the source afterwards.
   */
  public static long insertOrUpdate(Realm realm, CountryDb object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy objectProxy = (RealmObjectProxy)object;
      if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CountryDb.class);
    long tableNativePtr = table.getNativePtr();
    CountryDbColumnInfo columnInfo = (CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class);
    long pkColumnIndex = columnInfo.idIndex;
    CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)object;
    long rowIndex;
    if (Integer.valueOf(source.realmGet$id()) != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
    } else {
      rowIndex = Table.NO_MATCH;
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(source.realmGet$id()));
    }
    cache.put(object, Long.valueOf(rowIndex));
    String value = source.realmGet$name();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    value = source.realmGet$nativeName();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, false);
    }
    value = source.realmGet$alpha3Code();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, false);
    }
    // Follows the same in-place or rebuild rule as realmSet$callingCodes. For example, 3 stored
    // links and a source of 2 means removeAll and then two appends; a null source leaves the list
    // empty.
    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.callingCodesIndex);
    RealmList<RealmString> callingCodesList = source.realmGet$callingCodes();
    if ((callingCodesList != null) && (callingCodesList.size() == osList.size()))
    {
      int size = callingCodesList.size();
      for (int i = 0; i < size; i++)
      {
        RealmString item = callingCodesList.get(i);
        Long itemIndex = cache.get(item);
        if (itemIndex == null) {
          // Linked items are upserted too, so an existing RealmString row with a matching key is
          // reused rather than duplicated.
          itemIndex = Long.valueOf(RealmStringRealmProxy.insertOrUpdate(realm, item, cache));
        }
        osList.setRow(i, itemIndex.longValue());
      }
    }
    else
    {
      osList.removeAll();
      if (callingCodesList != null) {
        for (RealmString item : callingCodesList)
        {
          Long itemIndex = cache.get(item);
          if (itemIndex == null) {
            itemIndex = Long.valueOf(RealmStringRealmProxy.insertOrUpdate(realm, item, cache));
          }
          osList.addRow(itemIndex.longValue());
        }
      }
    }
    return rowIndex;
  }
  
  /**
   * Runs the single-object insertOrUpdate steps for each object from the iterator, with shared
   * table lookups. Cached objects and same-path managed objects are skipped in the same way as in
   * the bulk insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(CountryDb.class);
    long tableNativePtr = table.getNativePtr();
    CountryDbColumnInfo columnInfo = (CountryDbColumnInfo)realm.getSchema().getColumnInfo(CountryDb.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext())
    {
      CountryDb object = (CountryDb)objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if ((object instanceof RealmObjectProxy))
      {
        RealmObjectProxy objectProxy = (RealmObjectProxy)object;
        if ((objectProxy.realmGet$proxyState().getRealm$realm() != null) && (objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getIndex()));
          continue;
        }
      }
      CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)object;
      long rowIndex;
      if (Integer.valueOf(source.realmGet$id()) != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
      } else {
        rowIndex = Table.NO_MATCH;
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(source.realmGet$id()));
      }
      cache.put(object, Long.valueOf(rowIndex));
      String value = source.realmGet$name();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      value = source.realmGet$nativeName();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nativeNameIndex, rowIndex, false);
      }
      value = source.realmGet$alpha3Code();
      if (value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.alpha3CodeIndex, rowIndex, false);
      }
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.callingCodesIndex);
      RealmList<RealmString> callingCodesList = source.realmGet$callingCodes();
      if ((callingCodesList != null) && (callingCodesList.size() == osList.size()))
      {
        int size = callingCodesList.size();
        for (int i = 0; i < size; i++)
        {
          RealmString item = callingCodesList.get(i);
          Long itemIndex = cache.get(item);
          if (itemIndex == null) {
            itemIndex = Long.valueOf(RealmStringRealmProxy.insertOrUpdate(realm, item, cache));
          }
          osList.setRow(i, itemIndex.longValue());
        }
      }
      else
      {
        osList.removeAll();
        if (callingCodesList != null) {
          for (RealmString item : callingCodesList)
          {
            Long itemIndex = cache.get(item);
            if (itemIndex == null) {
              itemIndex = Long.valueOf(RealmStringRealmProxy.insertOrUpdate(realm, item, cache));
            }
            osList.addRow(itemIndex.longValue());
          }
        }
      }
    }
  }
  
  /**
   * Returns an unmanaged copy that follows links down to maxDepth, or null when the depth is
   * exceeded or the object is null. The cache records the shallowest depth at which each object
   * was copied. Reaching it again at the same or a deeper level reuses the copy; reaching it at a
   * shallower level refills the copy so its links go further.
   */
  public static CountryDb createDetachedCopy(CountryDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      CountryDb unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new CountryDb();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else
      {
        // For example, an object first copied at depth 2 and reached again at depth 1 is refilled,
        // while one reached again at depth 3 is returned as it is.
        if (currentDepth >= cachedObject.minDepth) {
          return (CountryDb)cachedObject.object;
        }
        unmanagedObject = (CountryDb)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      CountryDbRealmProxyInterface unmanagedCopy = (CountryDbRealmProxyInterface)unmanagedObject;
      CountryDbRealmProxyInterface realmSource = (CountryDbRealmProxyInterface)realmObject;
      unmanagedCopy.realmSet$id(realmSource.realmGet$id());
      unmanagedCopy.realmSet$name(realmSource.realmGet$name());
      unmanagedCopy.realmSet$nativeName(realmSource.realmGet$nativeName());
      unmanagedCopy.realmSet$alpha3Code(realmSource.realmGet$alpha3Code());
      // At the depth limit the links are not followed and the list is left null. For example,
      // maxDepth 0 gives a copy with only id and the three strings.
      if (currentDepth == maxDepth)
      {
        unmanagedCopy.realmSet$callingCodes(null);
      }
      else
      {
        RealmList<RealmString> managedList = realmSource.realmGet$callingCodes();
        RealmList<RealmString> unmanagedList = new RealmList<RealmString>();
        // The list is attached before it is filled; elements are added to the same reference
        // afterwards.
        unmanagedCopy.realmSet$callingCodes(unmanagedList);
        int nextDepth = currentDepth + 1;
        int size = managedList.size();
        for (int i = 0; i < size; i++) {
          unmanagedList.add(RealmStringRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache));
        }
      }
      return unmanagedObject;
    }
    return null;
  }
  
  /**
   * Overwrites the three strings and the links of the managed realmObject with newObject's values.
   * id is left alone because the row was found by that key. List items go through
   * RealmStringRealmProxy.copyOrUpdate with update set to true.
   */
  static CountryDb update(Realm realm, CountryDb realmObject, CountryDb newObject, Map<RealmModel, RealmObjectProxy> cache)
  {
    CountryDbRealmProxyInterface target = (CountryDbRealmProxyInterface)realmObject;
    CountryDbRealmProxyInterface source = (CountryDbRealmProxyInterface)newObject;
    target.realmSet$name(source.realmGet$name());
    target.realmSet$nativeName(source.realmGet$nativeName());
    target.realmSet$alpha3Code(source.realmGet$alpha3Code());
    RealmList<RealmString> sourceList = source.realmGet$callingCodes();
    RealmList<RealmString> targetList = target.realmGet$callingCodes();
    // Equal sizes overwrite slots with set; otherwise the list is cleared and appended, and a null
    // source list leaves it empty.
    if ((sourceList != null) && (sourceList.size() == targetList.size()))
    {
      int size = sourceList.size();
      for (int i = 0; i < size; i++)
      {
        RealmString item = sourceList.get(i);
        RealmString cachedItem = (RealmString)cache.get(item);
        if (cachedItem != null) {
          targetList.set(i, cachedItem);
        } else {
          targetList.set(i, RealmStringRealmProxy.copyOrUpdate(realm, item, true, cache));
        }
      }
    }
    else
    {
      targetList.clear();
      if (sourceList != null) {
        for (int i = 0; i < sourceList.size(); i++)
        {
          RealmString item = sourceList.get(i);
          RealmString cachedItem = (RealmString)cache.get(item);
          if (cachedItem != null) {
            targetList.add(cachedItem);
          } else {
            targetList.add(RealmStringRealmProxy.copyOrUpdate(realm, item, true, cache));
          }
        }
      }
    }
    return realmObject;
  }
  
  /**
   * Returns "Invalid object" rather than reading a row that is no longer valid. The list is shown
   * only by its size, for example CountryDb =
   * proxy[{id:4},{name:null},{nativeName:x},{alpha3Code:y},{callingCodes:RealmList<RealmString>[2]}].
   */
  public String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CountryDb = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    String value;
    if (realmGet$name() != null) {
      value = realmGet$name();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nativeName:");
    if (realmGet$nativeName() != null) {
      value = realmGet$nativeName();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alpha3Code:");
    if (realmGet$alpha3Code() != null) {
      value = realmGet$alpha3Code();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{callingCodes:");
    stringBuilder.append("RealmList<RealmString>[").append(realmGet$callingCodes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  /**
   * Exposes the state so that the static helpers and other proxies can read this object's realm
   * and row through RealmObjectProxy.
   */
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * The hash depends only on the realm path, table name and row index, matching equals, so two
   * proxies for the same row hash alike whatever their field values.
   */
  public int hashCode()
  {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();
    int hash;
    if (realmName != null) {
      hash = realmName.hashCode();
    } else {
      hash = 0;
    }
    // 527 is the seed 17 times 31; a null path contributes 0.
    int result = (hash + 527) * 31;
    if (tableName != null) {
      hash = tableName.hashCode();
    } else {
      hash = 0;
    }
    result = (result + hash) * 31;
    // Folds the 64-bit row index into an int by xoring its high half into its low half; for row 5
    // the high half is 0, so 5 is added.
    return result + (int)(rowIndex ^ rowIndex >>> 32);
  }
  
  /**
   * Two proxies are equal when they share the realm path, table name and row index; field values
   * are not compared, and only the exact same proxy class can match.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (getClass() != other.getClass()) {
      return false;
    }
    CountryDbRealmProxy otherProxy = (CountryDbRealmProxy)other;
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
    if (path != null)
    {
      if (!path.equals(otherPath)) {
        return false;
      }
    }
    else if (otherPath != null) {
      return false;
    }
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (tableName != null)
    {
      if (!tableName.equals(otherTableName)) {
        return false;
      }
    }
    else if (otherTableName != null) {
      return false;
    }
    return proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
  }
  
  /**
   * The same name is given to the schema builder and looked up in CountryDbColumnInfo.
   */
  public static String getSimpleClassName()
  {
    return "CountryDb";
  }
  
  /**
   * Holds the column index of each CountryDb field as resolved against a live schema.
   * copy(boolean) makes a new instance with the same indices, and copy(src, dst) overwrites the
   * five indices of dst with those of src.
   */
  static final class CountryDbColumnInfo
    extends ColumnInfo
  {
    long alpha3CodeIndex;
    long callingCodesIndex;
    long idIndex;
    long nameIndex;
    long nativeNameIndex;
    
    CountryDbColumnInfo(OsSchemaInfo schemaInfo)
    {
      // 5 is the number of columns this info tracks.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CountryDb");
      // Each index is looked up by field name, so the order of these lines does not have to match
      // the table's column order.
      idIndex = addColumnDetails("id", objectSchemaInfo);
      nameIndex = addColumnDetails("name", objectSchemaInfo);
      nativeNameIndex = addColumnDetails("nativeName", objectSchemaInfo);
      alpha3CodeIndex = addColumnDetails("alpha3Code", objectSchemaInfo);
      callingCodesIndex = addColumnDetails("callingCodes", objectSchemaInfo);
    }
    
    CountryDbColumnInfo(ColumnInfo src, boolean mutable)
    {
      // The base constructor handles the shared details, and copy fills in the five subclass
      // fields.
      super(src, mutable);
      copy(src, this);
    }
    
    protected final ColumnInfo copy(boolean mutable)
    {
      return new CountryDbColumnInfo(this, mutable);
    }
    
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      // Both arguments must be CountryDbColumnInfo instances, otherwise the casts throw.
      CountryDbColumnInfo src = (CountryDbColumnInfo)rawSrc;
      CountryDbColumnInfo dst = (CountryDbColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.nativeNameIndex = src.nativeNameIndex;
      dst.alpha3CodeIndex = src.alpha3CodeIndex;
      dst.callingCodesIndex = src.callingCodesIndex;
    }
  }
}
