/*
 * Binds the ToursDbModel entity to one row of the ToursDbModel table, so that each getter and
 * setter reads or writes that row instead of plain Java fields. Each proxy keeps its Realm, its
 * row, its construction flags and its excluded field names in a ProxyState.
 * realm$injectObjectContext fills that state from a thread-local context, which the static
 * factories set just before calling the constructor and clear afterwards. ToursDbModelColumnInfo
 * turns the eleven field names into column indices for the accessors. Static helpers handle JSON
 * parsing, copy and update of unmanaged objects, bulk row inserts and detached copies, and they
 * pass linked objects to the linked types' own proxy helpers with a shared cache.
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

import jalriro.ge.travelguide.realm_db.DownloadedFileWithUrl;
import jalriro.ge.travelguide.realm_db.MultipleLanguageStrings;
import jalriro.ge.travelguide.realm_db.RoadDbModel;
import jalriro.ge.travelguide.realm_db.ToursDbModel;

/**
 * Extends the model so that a managed object can be used wherever ToursDbModel is expected. The
 * static helpers cast to ToursDbModelRealmProxyInterface so that managed and unmanaged objects
 * share one set of accessors.
 */
public class ToursDbModelRealmProxy extends ToursDbModel
    implements RealmObjectProxy, ToursDbModelRealmProxyInterface {

  /**
   * Holds the column index of each field as laid out in the open file. Indices are found by field
   * name, so they follow the file's real column order and not the order of the declarations here.
   */
  static final class ToursDbModelColumnInfo extends ColumnInfo {
    long idIndex;
    long cityIdIndex;
    long shareUrlIndex;
    long bookingRedirectUrlIndex;
    long youtubeIndex;
    long costIndex;
    long nameIndex;
    long descriptionIndex;
    long durationIndex;
    long imagesIndex;
    long roadsIndex;

    ToursDbModelColumnInfo(OsSchemaInfo schemaInfo) {
      // The count passed to ColumnInfo is eleven, one for each addColumnDetails call below; adding
      // a field means raising this number too.
      super(11);
      // Looks up the schema entry by the fixed table name that getSimpleClassName also returns.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ToursDbModel");
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.cityIdIndex = addColumnDetails("cityId", objectSchemaInfo);
      this.shareUrlIndex = addColumnDetails("shareUrl", objectSchemaInfo);
      this.bookingRedirectUrlIndex = addColumnDetails("bookingRedirectUrl", objectSchemaInfo);
      this.youtubeIndex = addColumnDetails("youtube", objectSchemaInfo);
      this.costIndex = addColumnDetails("cost", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
      this.durationIndex = addColumnDetails("duration", objectSchemaInfo);
      this.imagesIndex = addColumnDetails("images", objectSchemaInfo);
      this.roadsIndex = addColumnDetails("roads", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): passes the mutable flag on to ColumnInfo, then copies every index
     * field from the source.
     */
    ToursDbModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ToursDbModelColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ToursDbModelColumnInfo src = (ToursDbModelColumnInfo) rawSrc;
      final ToursDbModelColumnInfo dst = (ToursDbModelColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.cityIdIndex = src.cityIdIndex;
      dst.shareUrlIndex = src.shareUrlIndex;
      dst.bookingRedirectUrlIndex = src.bookingRedirectUrlIndex;
      dst.youtubeIndex = src.youtubeIndex;
      dst.costIndex = src.costIndex;
      dst.nameIndex = src.nameIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.durationIndex = src.durationIndex;
      dst.imagesIndex = src.imagesIndex;
      dst.roadsIndex = src.roadsIndex;
    }
  }

  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every caller
   * sees the same description of the table.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> FIELD_NAMES;
  static {
    // Field names in the same order as the schema builder and the column info. The list is wrapped
    // as unmodifiable so that callers of getFieldNames cannot change it.
    List<String> fieldNames = new ArrayList<String>(11);
    fieldNames.add("id");
    fieldNames.add("cityId");
    fieldNames.add("shareUrl");
    fieldNames.add("bookingRedirectUrl");
    fieldNames.add("youtube");
    fieldNames.add("cost");
    fieldNames.add("name");
    fieldNames.add("description");
    fieldNames.add("duration");
    fieldNames.add("images");
    fieldNames.add("roads");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Set only in realm$injectObjectContext; every accessor reads its column indices from here.
   */
  private ToursDbModelColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. It carries the Realm, the row, the accept-default
   * flag, the excluded field names and the under-construction state that every setter checks
   * first.
   */
  private ProxyState<ToursDbModel> proxyState;
  /**
   * Created on the first realmGet$images call and kept, so later calls on this proxy get the same
   * live list.
   */
  private RealmList<DownloadedFileWithUrl> imagesRealmList;
  /**
   * Created on the first realmGet$roads call and kept, in the same way as imagesRealmList.
   */
  private RealmList<RoadDbModel> roadsRealmList;

  /**
   * Needs proxyState to be set already by realm$injectObjectContext, which reads the thread-local
   * object context. Marking construction finished switches every setter from the default-value
   * path to the normal write path.
   */
  ToursDbModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once injected, so a second call cannot rebind the proxy to another row.
    if (this.proxyState != null) {
      return;
    }

    // The factories set this thread-local context right before constructing a proxy and clear it
    // in a finally block, so the Realm, row, column info and flags read here belong to the object
    // being built.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ToursDbModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ToursDbModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public int realmGet$id() {
    // Checks that the owning Realm can still be used before it touches the row. The stored value
    // is 64-bit and is narrowed to int to match the int primary key.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(int value) {
    // While the object is being built, a model default for id is dropped, because the key was
    // already fixed when the row was created by createObjectInternal or createRowWithPrimaryKey.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // After construction every call fails once the validity check passes, so a new id has to come
    // from a new row, not from this setter.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$cityId() {
    proxyState.getRealm$realm().checkIfValid();
    // The column is optional, so this returns null when the stored value is null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityIdIndex);
  }

  @Override
  public void realmSet$cityId(String value) {
    // During construction, values are written only when the context accepts defaults. copy()
    // creates objects with that flag off, so model defaults are skipped there. The final true on
    // the table write marks it as a default-value write.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cityIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cityIdIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction, a null clears the optional column and any other string is stored as it
    // is.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cityIdIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.cityIdIndex, value);
    }
  }

  @Override
  public String realmGet$shareUrl() {
    proxyState.getRealm$realm().checkIfValid();
    // Same read path as realmGet$cityId, on the shareUrl column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shareUrlIndex);
  }

  @Override
  public void realmSet$shareUrl(String value) {
    // Follows the same construction-time and normal write paths as realmSet$cityId, on the
    // shareUrl column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.shareUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.shareUrlIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.shareUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.shareUrlIndex, value);
    }
  }

  @Override
  public String realmGet$bookingRedirectUrl() {
    proxyState.getRealm$realm().checkIfValid();
    // Same read path as realmGet$cityId, on the bookingRedirectUrl column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookingRedirectUrlIndex);
  }

  @Override
  public void realmSet$bookingRedirectUrl(String value) {
    // Follows the same two write paths as realmSet$cityId, on the bookingRedirectUrl column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.bookingRedirectUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.bookingRedirectUrlIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bookingRedirectUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.bookingRedirectUrlIndex, value);
    }
  }

  @Override
  public String realmGet$youtube() {
    proxyState.getRealm$realm().checkIfValid();
    // Same read path as realmGet$cityId, on the youtube column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.youtubeIndex);
  }

  @Override
  public void realmSet$youtube(String value) {
    // Follows the same two write paths as realmSet$cityId, on the youtube column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.youtubeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.youtubeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.youtubeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.youtubeIndex, value);
    }
  }

  @Override
  public double realmGet$cost() {
    proxyState.getRealm$realm().checkIfValid();
    // cost is a required double, so the read never yields null.
    return (double) proxyState.getRow$realm().getDouble(columnInfo.costIndex);
  }

  @Override
  public void realmSet$cost(double value) {
    // There is no null branch because the parameter is a primitive. During construction the value
    // is stored only if the context accepts defaults.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.costIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.costIndex, value);
  }

  @Override
  public MultipleLanguageStrings realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link gives null. Otherwise the row index of the link is wrapped as a
    // MultipleLanguageStrings object through Realm.get, with no excluded fields.
    if (proxyState.getRow$realm().isNullLink(columnInfo.nameIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(MultipleLanguageStrings.class, proxyState.getRow$realm().getLink(columnInfo.nameIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$name(MultipleLanguageStrings value) {
    // The construction path ends early in two cases: when defaults are not accepted, and when the
    // field is excluded.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // An excluded field is left alone during construction, because createOrUpdateUsingJsonObject
      // writes it from the JSON once the object exists.
      if (proxyState.getExcludeFields$realm().contains("name")) {
        return;
      }
      // An unmanaged value is first copied into this Realm so that it has a row whose index can be
      // linked. The cast means this path needs a Realm instance.
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.nameIndex);
      } else {
        // checkValidObject checks the value before its row index is read; the link write is then
        // marked as a default-value write.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.nameIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.nameIndex);
    } else {
      // After construction no copy is made, so the value must already be a valid managed object of
      // this Realm, which checkValidObject enforces. A null clears the link.
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.nameIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public MultipleLanguageStrings realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null-link handling as realmGet$name, on the description column.
    if (proxyState.getRow$realm().isNullLink(columnInfo.descriptionIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(MultipleLanguageStrings.class, proxyState.getRow$realm().getLink(columnInfo.descriptionIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$description(MultipleLanguageStrings value) {
    // Same construction-time copy, exclusion and link logic as realmSet$name, on the description
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("description")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.descriptionIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.descriptionIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.descriptionIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.descriptionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public MultipleLanguageStrings realmGet$duration() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null-link handling as realmGet$name, on the duration column.
    if (proxyState.getRow$realm().isNullLink(columnInfo.durationIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(MultipleLanguageStrings.class, proxyState.getRow$realm().getLink(columnInfo.durationIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$duration(MultipleLanguageStrings value) {
    // Same construction-time copy, exclusion and link logic as realmSet$name, on the duration
    // column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("duration")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.durationIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.durationIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.durationIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.durationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @Override
  public RealmList<DownloadedFileWithUrl> realmGet$images() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (imagesRealmList != null) {
      return imagesRealmList;
    } else {
      // The RealmList wraps the row's native link list, so changes through it go straight to the
      // row.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
      imagesRealmList = new RealmList<DownloadedFileWithUrl>(DownloadedFileWithUrl.class, osList, proxyState.getRealm$realm());
      return imagesRealmList;
    }
  }

  @Override
  public void realmSet$images(RealmList<DownloadedFileWithUrl> value) {
    // During construction the field may be skipped because defaults are off or the field is
    // excluded, just as for single links.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("images")) {
        return;
      }
      // An unmanaged list is rebuilt into a new one: nulls and managed items are kept as they are,
      // and unmanaged items are copied into the Realm first. No return follows, so a
      // construction-time value then goes on to the common write path below.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<DownloadedFileWithUrl> original = value;
        value = new RealmList<DownloadedFileWithUrl>();
        for (DownloadedFileWithUrl item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
    // Three items onto a stored list of three give three setRow calls. Two items onto a list of
    // three clear it and then add two rows. A null value leaves the list empty. Each item must
    // pass checkValidObject before its row index is used.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DownloadedFileWithUrl linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        DownloadedFileWithUrl linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public RealmList<RoadDbModel> realmGet$roads() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (roadsRealmList != null) {
      return roadsRealmList;
    } else {
      // Same lazy creation and caching as realmGet$images, on the roads column.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roadsIndex);
      roadsRealmList = new RealmList<RoadDbModel>(RoadDbModel.class, osList, proxyState.getRealm$realm());
      return roadsRealmList;
    }
  }

  @Override
  public void realmSet$roads(RealmList<RoadDbModel> value) {
    // Same construction-time handling as realmSet$images: the field may be skipped, or unmanaged
    // items are copied into the Realm.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("roads")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<RoadDbModel> original = value;
        value = new RealmList<RoadDbModel>();
        for (RoadDbModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roadsIndex);
    // Same in-place or clear-and-refill rule as realmSet$images, applied to the roads link list.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RoadDbModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RoadDbModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for eleven persisted and zero computed properties, matching the calls
    // below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ToursDbModel", 11, 0);
    // id is an integer column marked as primary key, indexed and required.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    // The four string columns are optional and are neither key nor indexed, which is why their
    // setters accept null.
    builder.addPersistedProperty("cityId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("shareUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("bookingRedirectUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("youtube", RealmFieldType.STRING, false, false, false);
    // cost is required, which is why both JSON parsers reject a null cost.
    builder.addPersistedProperty("cost", RealmFieldType.DOUBLE, false, false, true);
    // Three single links point to MultipleLanguageStrings rows. Two list links follow, one to
    // DownloadedFileWithUrl and one to RoadDbModel.
    builder.addPersistedLinkProperty("name", RealmFieldType.OBJECT, "MultipleLanguageStrings");
    builder.addPersistedLinkProperty("description", RealmFieldType.OBJECT, "MultipleLanguageStrings");
    builder.addPersistedLinkProperty("duration", RealmFieldType.OBJECT, "MultipleLanguageStrings");
    builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "DownloadedFileWithUrl");
    builder.addPersistedLinkProperty("roads", RealmFieldType.LIST, "RoadDbModel");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds index lookups against the schema of an open file, so the indices reflect that file's
   * layout.
   */
  public static ToursDbModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ToursDbModelColumnInfo(schemaInfo);
  }

  /**
   * Returns the shared unmodifiable list built in the static block.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  @SuppressWarnings("cast")
  public static ToursDbModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the link and list keys present in the JSON, up to five of them, so that a newly
    // created object gets no model defaults for fields the JSON will set.
    final List<String> excludeFields = new ArrayList<String>(5);
    ToursDbModelRealmProxy obj = null;
    // With update, the row that already has the JSON id is bound to a new proxy. The context is
    // cleared in finally, so a failure cannot leave it set for the next construction on this
    // thread.
    if (update) {
      Table table = realm.getTable(ToursDbModel.class);
      long pkColumnIndex = ((ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class)).idIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and a new object is created
      // below.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // acceptDefaultValue is false, so binding an existing row cannot overwrite it with model
          // defaults.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ToursDbModel.class), false, Collections.<String> emptyList());
          obj = new io.realm.ToursDbModelRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached without update, or with update when no row matched.
    if (obj == null) {
      if (json.has("name")) {
        excludeFields.add("name");
      }
      if (json.has("description")) {
        excludeFields.add("description");
      }
      if (json.has("duration")) {
        excludeFields.add("duration");
      }
      if (json.has("images")) {
        excludeFields.add("images");
      }
      if (json.has("roads")) {
        excludeFields.add("roads");
      }
      // A missing id key is an error. An explicit null id is passed to createObjectInternal as a
      // null key.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.ToursDbModelRealmProxy) realm.createObjectInternal(ToursDbModel.class, null, true, excludeFields);
        } else {
          // The true flag lets model defaults fill every field not named in excludeFields.
          obj = (io.realm.ToursDbModelRealmProxy) realm.createObjectInternal(ToursDbModel.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Each plain field is written only if its key is present. An absent key keeps the stored or
    // default value, and an explicit null clears the column.
    if (json.has("cityId")) {
      if (json.isNull("cityId")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$cityId(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$cityId((String) json.getString("cityId"));
      }
    }
    if (json.has("shareUrl")) {
      if (json.isNull("shareUrl")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$shareUrl(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$shareUrl((String) json.getString("shareUrl"));
      }
    }
    if (json.has("bookingRedirectUrl")) {
      if (json.isNull("bookingRedirectUrl")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$bookingRedirectUrl(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$bookingRedirectUrl((String) json.getString("bookingRedirectUrl"));
      }
    }
    if (json.has("youtube")) {
      if (json.isNull("youtube")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$youtube(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$youtube((String) json.getString("youtube"));
      }
    }
    // cost cannot hold null, so a JSON null throws instead of being stored, and later keys are
    // then not processed.
    if (json.has("cost")) {
      if (json.isNull("cost")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cost' to null.");
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$cost((double) json.getDouble("cost"));
      }
    }
    // A nested object is created or updated by its own helper with the same update flag, then
    // linked. A JSON null clears the link.
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$name(null);
      } else {
        MultipleLanguageStrings nameObj = MultipleLanguageStringsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("name"), update);
        ((ToursDbModelRealmProxyInterface) obj).realmSet$name(nameObj);
      }
    }
    if (json.has("description")) {
      if (json.isNull("description")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$description(null);
      } else {
        MultipleLanguageStrings descriptionObj = MultipleLanguageStringsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("description"), update);
        ((ToursDbModelRealmProxyInterface) obj).realmSet$description(descriptionObj);
      }
    }
    if (json.has("duration")) {
      if (json.isNull("duration")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$duration(null);
      } else {
        MultipleLanguageStrings durationObj = MultipleLanguageStringsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("duration"), update);
        ((ToursDbModelRealmProxyInterface) obj).realmSet$duration(durationObj);
      }
    }
    // A present images array replaces the list contents: the list is cleared, then each element is
    // created or updated and appended in array order. An empty array leaves the list empty, and a
    // JSON null clears it.
    if (json.has("images")) {
      if (json.isNull("images")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$images(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmGet$images().clear();
        JSONArray array = json.getJSONArray("images");
        for (int i = 0; i < array.length(); i++) {
          DownloadedFileWithUrl item = DownloadedFileWithUrlRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((ToursDbModelRealmProxyInterface) obj).realmGet$images().add(item);
        }
      }
    }
    // Same replace-in-order handling as images, with elements built by the RoadDbModel helper.
    if (json.has("roads")) {
      if (json.isNull("roads")) {
        ((ToursDbModelRealmProxyInterface) obj).realmSet$roads(null);
      } else {
        ((ToursDbModelRealmProxyInterface) obj).realmGet$roads().clear();
        JSONArray array = json.getJSONArray("roads");
        for (int i = 0; i < array.length(); i++) {
          RoadDbModel item = RoadDbModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((ToursDbModelRealmProxyInterface) obj).realmGet$roads().add(item);
        }
      }
    }
    // The result is always managed; with update and a matching id it is the proxy for the existing
    // row.
    return obj;
  }

  @SuppressWarnings("cast")
  public static ToursDbModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Records whether id was seen, since that can only be checked once the whole object has been
    // read.
    boolean jsonHasPrimaryKey = false;
    // Values are gathered on a plain unmanaged ToursDbModel and are copied into the Realm only at
    // the end.
    final ToursDbModel obj = new ToursDbModel();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A null id is consumed before the throw, so the reader is not left on the bad value.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("cityId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$cityId(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$cityId((String) reader.nextString());
        }
      } else if (name.equals("shareUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$shareUrl(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$shareUrl((String) reader.nextString());
        }
      } else if (name.equals("bookingRedirectUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$bookingRedirectUrl(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$bookingRedirectUrl((String) reader.nextString());
        }
      } else if (name.equals("youtube")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$youtube(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$youtube((String) reader.nextString());
        }
      } else if (name.equals("cost")) {
        // A null cost is consumed and then rejected, as in createOrUpdateUsingJsonObject.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cost' to null.");
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$cost((double) reader.nextDouble());
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$name(null);
        } else {
          // The reader sits at the start of the nested object, and the nested helper consumes it
          // whole.
          MultipleLanguageStrings nameObj = MultipleLanguageStringsRealmProxy.createUsingJsonStream(realm, reader);
          ((ToursDbModelRealmProxyInterface) obj).realmSet$name(nameObj);
        }
      } else if (name.equals("description")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$description(null);
        } else {
          MultipleLanguageStrings descriptionObj = MultipleLanguageStringsRealmProxy.createUsingJsonStream(realm, reader);
          ((ToursDbModelRealmProxyInterface) obj).realmSet$description(descriptionObj);
        }
      } else if (name.equals("duration")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$duration(null);
        } else {
          MultipleLanguageStrings durationObj = MultipleLanguageStringsRealmProxy.createUsingJsonStream(realm, reader);
          ((ToursDbModelRealmProxyInterface) obj).realmSet$duration(durationObj);
        }
      } else if (name.equals("images")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$images(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$images(new RealmList<DownloadedFileWithUrl>());
          // The field was set to a fresh empty list first so that realmGet$images has a list to
          // append to. Elements are read one by one until the array ends.
          reader.beginArray();
          while (reader.hasNext()) {
            DownloadedFileWithUrl item = DownloadedFileWithUrlRealmProxy.createUsingJsonStream(realm, reader);
            ((ToursDbModelRealmProxyInterface) obj).realmGet$images().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("roads")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((ToursDbModelRealmProxyInterface) obj).realmSet$roads(null);
        } else {
          ((ToursDbModelRealmProxyInterface) obj).realmSet$roads(new RealmList<RoadDbModel>());
          // Same pattern as images, with elements read by the RoadDbModel helper.
          reader.beginArray();
          while (reader.hasNext()) {
            RoadDbModel item = RoadDbModelRealmProxy.createUsingJsonStream(realm, reader);
            ((ToursDbModelRealmProxyInterface) obj).realmGet$roads().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped, so extra JSON fields do not stop the parse.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked after endObject, so the whole object has been consumed even when the error is
    // raised.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealm creates the managed row and copies all collected values, including nested
    // unmanaged objects.
    return realm.copyToRealm(obj);
  }

  public static ToursDbModel copyOrUpdate(Realm realm, ToursDbModel object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // Managed inputs are handled first. An object from another thread's Realm is refused, and one
    // already in a file with the same path is returned unchanged.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // The context fetched here is used only if an update target row is found.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed result for one whole operation, so an
    // object reached twice, or through a cycle, ends up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ToursDbModel) cachedRealmObject;
    }

    ToursDbModel realmObject = null;
    boolean canUpdate = update;
    // With update, the row for the id is bound to a proxy and cached before update runs, so nested
    // references back to this object resolve to it. When no row matches, canUpdate drops to false
    // and the call falls back to copy.
    if (canUpdate) {
      Table table = realm.getTable(ToursDbModel.class);
      long pkColumnIndex = ((ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class)).idIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, ((ToursDbModelRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ToursDbModel.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.ToursDbModelRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static ToursDbModel copy(Realm realm, ToursDbModel newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // A cache hit means this source was already copied earlier in the same operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ToursDbModel) cachedRealmObject;
    }

    // default values are rejected when the managed object is created.
    ToursDbModel realmObject = realm.createObjectInternal(ToursDbModel.class, ((ToursDbModelRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // The new object is cached before its links are followed, so a cycle that leads back here
    // reuses it instead of creating a second row with the same id.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ToursDbModelRealmProxyInterface realmObjectSource = (ToursDbModelRealmProxyInterface) newObject;
    ToursDbModelRealmProxyInterface realmObjectCopy = (ToursDbModelRealmProxyInterface) realmObject;

    // Plain fields are copied through the accessors; the id was already given to
    // createObjectInternal.
    realmObjectCopy.realmSet$cityId(realmObjectSource.realmGet$cityId());
    realmObjectCopy.realmSet$shareUrl(realmObjectSource.realmGet$shareUrl());
    realmObjectCopy.realmSet$bookingRedirectUrl(realmObjectSource.realmGet$bookingRedirectUrl());
    realmObjectCopy.realmSet$youtube(realmObjectSource.realmGet$youtube());
    realmObjectCopy.realmSet$cost(realmObjectSource.realmGet$cost());

    // Each link is taken from the cache when present, and otherwise copied or updated with the
    // same update flag. A null source link clears the target link.
    MultipleLanguageStrings nameObj = ((ToursDbModelRealmProxyInterface) newObject).realmGet$name();
    if (nameObj == null) {
      realmObjectCopy.realmSet$name(null);
    } else {
      MultipleLanguageStrings cachenameobj = (MultipleLanguageStrings) cache.get(nameObj);
      if (cachenameobj != null) {
        realmObjectCopy.realmSet$name(cachenameobj);
      } else {
        realmObjectCopy.realmSet$name(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, nameObj, update, cache));
      }
    }

    MultipleLanguageStrings descriptionObj = ((ToursDbModelRealmProxyInterface) newObject).realmGet$description();
    if (descriptionObj == null) {
      realmObjectCopy.realmSet$description(null);
    } else {
      MultipleLanguageStrings cachedescriptionobj = (MultipleLanguageStrings) cache.get(descriptionObj);
      if (cachedescriptionobj != null) {
        realmObjectCopy.realmSet$description(cachedescriptionobj);
      } else {
        realmObjectCopy.realmSet$description(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, descriptionObj, update, cache));
      }
    }

    MultipleLanguageStrings durationObj = ((ToursDbModelRealmProxyInterface) newObject).realmGet$duration();
    if (durationObj == null) {
      realmObjectCopy.realmSet$duration(null);
    } else {
      MultipleLanguageStrings cacheddurationobj = (MultipleLanguageStrings) cache.get(durationObj);
      if (cacheddurationobj != null) {
        realmObjectCopy.realmSet$duration(cacheddurationobj);
      } else {
        realmObjectCopy.realmSet$duration(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, durationObj, update, cache));
      }
    }

    // A non-null source list is copied in order into the target list, which is cleared first. Each
    // item comes from the cache or from a recursive copyOrUpdate.
    RealmList<DownloadedFileWithUrl> imagesList = ((ToursDbModelRealmProxyInterface) newObject).realmGet$images();
    if (imagesList != null) {
      RealmList<DownloadedFileWithUrl> imagesRealmList = realmObjectCopy.realmGet$images();
      imagesRealmList.clear();
      for (int i = 0; i < imagesList.size(); i++) {
        DownloadedFileWithUrl imagesItem = imagesList.get(i);
        DownloadedFileWithUrl cacheimages = (DownloadedFileWithUrl) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesRealmList.add(cacheimages);
        } else {
          imagesRealmList.add(DownloadedFileWithUrlRealmProxy.copyOrUpdate(realm, imagesItem, update, cache));
        }
      }
    }

    // Same ordered copy as images, for roads.
    RealmList<RoadDbModel> roadsList = ((ToursDbModelRealmProxyInterface) newObject).realmGet$roads();
    if (roadsList != null) {
      RealmList<RoadDbModel> roadsRealmList = realmObjectCopy.realmGet$roads();
      roadsRealmList.clear();
      for (int i = 0; i < roadsList.size(); i++) {
        RoadDbModel roadsItem = roadsList.get(i);
        RoadDbModel cacheroads = (RoadDbModel) cache.get(roadsItem);
        if (cacheroads != null) {
          roadsRealmList.add(cacheroads);
        } else {
          roadsRealmList.add(RoadDbModelRealmProxy.copyOrUpdate(realm, roadsItem, update, cache));
        }
      }
    }

    return realmObject;
  }

  public static long insert(Realm realm, ToursDbModel object,
      Map<RealmModel,Long> cache) {
    // An object already managed by a Realm with the same path is not written again; its existing
    // row index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ToursDbModel.class);
    long tableNativePtr = table.getNativePtr();
    ToursDbModelColumnInfo columnInfo = (ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class);
    long pkColumnIndex = columnInfo.idIndex;
    ToursDbModelRealmProxyInterface object_with_id = ((ToursDbModelRealmProxyInterface)object);
    // id is an int, so the boxed value is never null and the lookup always runs.
    Object primaryKeyValue = object_with_id.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_with_id.realmGet$id());
    }
    // insert never overwrites: when a row with the same id exists, the duplicate key exception is
    // raised.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_with_id.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before links are followed, so children that point back to this object get its row
    // index.
    cache.put(object, rowIndex);
    // Null strings are skipped because the row was just created. The trailing false marks the
    // write as an explicit value, not a default.
    String realmGet$cityId = ((ToursDbModelRealmProxyInterface)object).realmGet$cityId();
    if (realmGet$cityId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, realmGet$cityId, false);
    }
    String realmGet$shareUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$shareUrl();
    if (realmGet$shareUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
    }
    String realmGet$bookingRedirectUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$bookingRedirectUrl();
    if (realmGet$bookingRedirectUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, realmGet$bookingRedirectUrl, false);
    }
    String realmGet$youtube = ((ToursDbModelRealmProxyInterface)object).realmGet$youtube();
    if (realmGet$youtube != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
    }
    // cost is always written, since a double has no null.
    Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, ((ToursDbModelRealmProxyInterface)object).realmGet$cost(), false);

    // A link target already in the cache reuses its row index; otherwise it is inserted first. A
    // null link is left unset on the new row.
    MultipleLanguageStrings nameObj = ((ToursDbModelRealmProxyInterface) object).realmGet$name();
    if (nameObj != null) {
      Long cachenameobj = cache.get(nameObj);
      if (cachenameobj == null) {
        cachenameobj = MultipleLanguageStringsRealmProxy.insert(realm, nameObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.nameIndex, rowIndex, cachenameobj, false);
    }

    MultipleLanguageStrings descriptionObj = ((ToursDbModelRealmProxyInterface) object).realmGet$description();
    if (descriptionObj != null) {
      Long cachedescriptionobj = cache.get(descriptionObj);
      if (cachedescriptionobj == null) {
        cachedescriptionobj = MultipleLanguageStringsRealmProxy.insert(realm, descriptionObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.descriptionIndex, rowIndex, cachedescriptionobj, false);
    }

    MultipleLanguageStrings durationObj = ((ToursDbModelRealmProxyInterface) object).realmGet$duration();
    if (durationObj != null) {
      Long cacheddurationobj = cache.get(durationObj);
      if (cacheddurationobj == null) {
        cacheddurationobj = MultipleLanguageStringsRealmProxy.insert(realm, durationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.durationIndex, rowIndex, cacheddurationobj, false);
    }

    // A non-null list is filled by appending each item's row index, inserting uncached items
    // first. The new row's list starts empty, so nothing is cleared.
    RealmList<DownloadedFileWithUrl> imagesList = ((ToursDbModelRealmProxyInterface) object).realmGet$images();
    if (imagesList != null) {
      OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
      for (DownloadedFileWithUrl imagesItem : imagesList) {
        Long cacheimages = cache.get(imagesItem);
        if (cacheimages == null) {
          cacheimages = DownloadedFileWithUrlRealmProxy.insert(realm, imagesItem, cache);
        }
        imagesOsList.addRow(cacheimages);
      }
    }

    RealmList<RoadDbModel> roadsList = ((ToursDbModelRealmProxyInterface) object).realmGet$roads();
    if (roadsList != null) {
      OsList roadsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roadsIndex);
      for (RoadDbModel roadsItem : roadsList) {
        Long cacheroads = cache.get(roadsItem);
        if (cacheroads == null) {
          cacheroads = RoadDbModelRealmProxy.insert(realm, roadsItem, cache);
        }
        roadsOsList.addRow(cacheroads);
      }
    }
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    // The table, its native pointer and the column info are looked up once and reused for every
    // object in the iterator.
    Table table = realm.getTable(ToursDbModel.class);
    long tableNativePtr = table.getNativePtr();
    ToursDbModelColumnInfo columnInfo = (ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class);
    long pkColumnIndex = columnInfo.idIndex;
    ToursDbModel object = null;
    while (objects.hasNext()) {
      object = (ToursDbModel) objects.next();
      // Objects already in the cache are skipped, whether they came earlier in the iterator or as
      // children of earlier objects.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Managed objects of the same file are only recorded in the cache under their existing
          // row.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        ToursDbModelRealmProxyInterface object_with_id = ((ToursDbModelRealmProxyInterface)object);
        Object primaryKeyValue = object_with_id.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_with_id.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_with_id.realmGet$id());
        } else {
          // As with single insert, an existing id raises the duplicate key exception, and that
          // ends the loop.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The same field writes as single insert follow. Nulls are skipped because each row here
        // is new.
        String realmGet$cityId = ((ToursDbModelRealmProxyInterface)object).realmGet$cityId();
        if (realmGet$cityId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, realmGet$cityId, false);
        }
        String realmGet$shareUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$shareUrl();
        if (realmGet$shareUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
        }
        String realmGet$bookingRedirectUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$bookingRedirectUrl();
        if (realmGet$bookingRedirectUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, realmGet$bookingRedirectUrl, false);
        }
        String realmGet$youtube = ((ToursDbModelRealmProxyInterface)object).realmGet$youtube();
        if (realmGet$youtube != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, ((ToursDbModelRealmProxyInterface)object).realmGet$cost(), false);

        MultipleLanguageStrings nameObj = ((ToursDbModelRealmProxyInterface) object).realmGet$name();
        if (nameObj != null) {
          Long cachename = cache.get(nameObj);
          if (cachename == null) {
            cachename = MultipleLanguageStringsRealmProxy.insert(realm, nameObj, cache);
          }
          // Links are set through Table.setLink here, where single insert calls the native method
          // directly.
          table.setLink(columnInfo.nameIndex, rowIndex, cachename, false);
        }

        MultipleLanguageStrings descriptionObj = ((ToursDbModelRealmProxyInterface) object).realmGet$description();
        if (descriptionObj != null) {
          Long cachedescription = cache.get(descriptionObj);
          if (cachedescription == null) {
            cachedescription = MultipleLanguageStringsRealmProxy.insert(realm, descriptionObj, cache);
          }
          table.setLink(columnInfo.descriptionIndex, rowIndex, cachedescription, false);
        }

        MultipleLanguageStrings durationObj = ((ToursDbModelRealmProxyInterface) object).realmGet$duration();
        if (durationObj != null) {
          Long cacheduration = cache.get(durationObj);
          if (cacheduration == null) {
            cacheduration = MultipleLanguageStringsRealmProxy.insert(realm, durationObj, cache);
          }
          table.setLink(columnInfo.durationIndex, rowIndex, cacheduration, false);
        }

        // Lists are built by appending only, as in single insert, since the row's lists start
        // empty.
        RealmList<DownloadedFileWithUrl> imagesList = ((ToursDbModelRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
          OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
          for (DownloadedFileWithUrl imagesItem : imagesList) {
            Long cacheimages = cache.get(imagesItem);
            if (cacheimages == null) {
              cacheimages = DownloadedFileWithUrlRealmProxy.insert(realm, imagesItem, cache);
            }
            imagesOsList.addRow(cacheimages);
          }
        }

        RealmList<RoadDbModel> roadsList = ((ToursDbModelRealmProxyInterface) object).realmGet$roads();
        if (roadsList != null) {
          OsList roadsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roadsIndex);
          for (RoadDbModel roadsItem : roadsList) {
            Long cacheroads = cache.get(roadsItem);
            if (cacheroads == null) {
              cacheroads = RoadDbModelRealmProxy.insert(realm, roadsItem, cache);
            }
            roadsOsList.addRow(cacheroads);
          }
        }
      }
    }
  }

  public static long insertOrUpdate(Realm realm, ToursDbModel object,
      Map<RealmModel,Long> cache) {
    // The same short cut as insert applies to objects already managed at this path.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ToursDbModel.class);
    long tableNativePtr = table.getNativePtr();
    ToursDbModelColumnInfo columnInfo = (ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class);
    long pkColumnIndex = columnInfo.idIndex;
    ToursDbModelRealmProxyInterface object_with_id = ((ToursDbModelRealmProxyInterface)object);
    Object primaryKeyValue = object_with_id.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_with_id.realmGet$id());
    }
    // Unlike insert, an existing row with the same id is reused and overwritten.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_with_id.realmGet$id());
    }
    cache.put(object, rowIndex);
    // Every column is written, with nulls set explicitly, because a reused row may still hold
    // older values.
    String realmGet$cityId = ((ToursDbModelRealmProxyInterface)object).realmGet$cityId();
    if (realmGet$cityId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, realmGet$cityId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cityIdIndex, rowIndex, false);
    }
    String realmGet$shareUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$shareUrl();
    if (realmGet$shareUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, false);
    }
    String realmGet$bookingRedirectUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$bookingRedirectUrl();
    if (realmGet$bookingRedirectUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, realmGet$bookingRedirectUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, false);
    }
    String realmGet$youtube = ((ToursDbModelRealmProxyInterface)object).realmGet$youtube();
    if (realmGet$youtube != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.youtubeIndex, rowIndex, false);
    }
    // cost is always overwritten from the source.
    Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, ((ToursDbModelRealmProxyInterface)object).realmGet$cost(), false);

    // A null link is cleared rather than skipped, so a reused row loses a link the source no
    // longer has. Link targets are themselves inserted or updated.
    MultipleLanguageStrings nameObj = ((ToursDbModelRealmProxyInterface) object).realmGet$name();
    if (nameObj != null) {
      Long cachenameobj = cache.get(nameObj);
      if (cachenameobj == null) {
        cachenameobj = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, nameObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.nameIndex, rowIndex, cachenameobj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.nameIndex, rowIndex);
    }

    MultipleLanguageStrings descriptionObj = ((ToursDbModelRealmProxyInterface) object).realmGet$description();
    if (descriptionObj != null) {
      Long cachedescriptionobj = cache.get(descriptionObj);
      if (cachedescriptionobj == null) {
        cachedescriptionobj = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, descriptionObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.descriptionIndex, rowIndex, cachedescriptionobj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
    }

    MultipleLanguageStrings durationObj = ((ToursDbModelRealmProxyInterface) object).realmGet$duration();
    if (durationObj != null) {
      Long cacheddurationobj = cache.get(durationObj);
      if (cacheddurationobj == null) {
        cacheddurationobj = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, durationObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.durationIndex, rowIndex, cacheddurationobj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.durationIndex, rowIndex);
    }

    // The row's list may already hold entries. With equal lengths each slot is overwritten with
    // setRow; any other length, or a null source list, clears the list and refills it. For
    // example, two stored items and three new ones give a clear followed by three addRow calls.
    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
    RealmList<DownloadedFileWithUrl> imagesList = ((ToursDbModelRealmProxyInterface) object).realmGet$images();
    if (imagesList != null && imagesList.size() == imagesOsList.size()) {
      int objectCount = imagesList.size();
      for (int i = 0; i < objectCount; i++) {
        DownloadedFileWithUrl imagesItem = imagesList.get(i);
        Long cacheimages = cache.get(imagesItem);
        if (cacheimages == null) {
          cacheimages = DownloadedFileWithUrlRealmProxy.insertOrUpdate(realm, imagesItem, cache);
        }
        imagesOsList.setRow(i, cacheimages);
      }
    } else {
      imagesOsList.removeAll();
      if (imagesList != null) {
        for (DownloadedFileWithUrl imagesItem : imagesList) {
          Long cacheimages = cache.get(imagesItem);
          if (cacheimages == null) {
            cacheimages = DownloadedFileWithUrlRealmProxy.insertOrUpdate(realm, imagesItem, cache);
          }
          imagesOsList.addRow(cacheimages);
        }
      }
    }

    // Same overwrite-or-refill rule as images, for roads.
    OsList roadsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roadsIndex);
    RealmList<RoadDbModel> roadsList = ((ToursDbModelRealmProxyInterface) object).realmGet$roads();
    if (roadsList != null && roadsList.size() == roadsOsList.size()) {
      int objectCount = roadsList.size();
      for (int i = 0; i < objectCount; i++) {
        RoadDbModel roadsItem = roadsList.get(i);
        Long cacheroads = cache.get(roadsItem);
        if (cacheroads == null) {
          cacheroads = RoadDbModelRealmProxy.insertOrUpdate(realm, roadsItem, cache);
        }
        roadsOsList.setRow(i, cacheroads);
      }
    } else {
      roadsOsList.removeAll();
      if (roadsList != null) {
        for (RoadDbModel roadsItem : roadsList) {
          Long cacheroads = cache.get(roadsItem);
          if (cacheroads == null) {
            cacheroads = RoadDbModelRealmProxy.insertOrUpdate(realm, roadsItem, cache);
          }
          roadsOsList.addRow(cacheroads);
        }
      }
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    // Lookups are done once for the whole batch, as in bulk insert.
    Table table = realm.getTable(ToursDbModel.class);
    long tableNativePtr = table.getNativePtr();
    ToursDbModelColumnInfo columnInfo = (ToursDbModelColumnInfo) realm.getSchema().getColumnInfo(ToursDbModel.class);
    long pkColumnIndex = columnInfo.idIndex;
    ToursDbModel object = null;
    while (objects.hasNext()) {
      object = (ToursDbModel) objects.next();
      // Objects in the cache are skipped, so an object listed twice in the iterator is written
      // only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        ToursDbModelRealmProxyInterface object_with_id = ((ToursDbModelRealmProxyInterface)object);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_with_id.realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_with_id.realmGet$id());
        }
        // A missing id creates a row, and an existing one is reused without error.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_with_id.realmGet$id());
        }
        cache.put(object, rowIndex);
        // Each field follows the single insertOrUpdate rules, with explicit nulls and cleared
        // links.
        String realmGet$cityId = ((ToursDbModelRealmProxyInterface)object).realmGet$cityId();
        if (realmGet$cityId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cityIdIndex, rowIndex, realmGet$cityId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cityIdIndex, rowIndex, false);
        }
        String realmGet$shareUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$shareUrl();
        if (realmGet$shareUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, realmGet$shareUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.shareUrlIndex, rowIndex, false);
        }
        String realmGet$bookingRedirectUrl = ((ToursDbModelRealmProxyInterface)object).realmGet$bookingRedirectUrl();
        if (realmGet$bookingRedirectUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, realmGet$bookingRedirectUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.bookingRedirectUrlIndex, rowIndex, false);
        }
        String realmGet$youtube = ((ToursDbModelRealmProxyInterface)object).realmGet$youtube();
        if (realmGet$youtube != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.youtubeIndex, rowIndex, realmGet$youtube, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.youtubeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, ((ToursDbModelRealmProxyInterface)object).realmGet$cost(), false);

        MultipleLanguageStrings nameObj = ((ToursDbModelRealmProxyInterface) object).realmGet$name();
        if (nameObj != null) {
          Long cachename = cache.get(nameObj);
          if (cachename == null) {
            cachename = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, nameObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.nameIndex, rowIndex, cachename, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }

        MultipleLanguageStrings descriptionObj = ((ToursDbModelRealmProxyInterface) object).realmGet$description();
        if (descriptionObj != null) {
          Long cachedescription = cache.get(descriptionObj);
          if (cachedescription == null) {
            cachedescription = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, descriptionObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.descriptionIndex, rowIndex, cachedescription, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
        }

        MultipleLanguageStrings durationObj = ((ToursDbModelRealmProxyInterface) object).realmGet$duration();
        if (durationObj != null) {
          Long cacheduration = cache.get(durationObj);
          if (cacheduration == null) {
            cacheduration = MultipleLanguageStringsRealmProxy.insertOrUpdate(realm, durationObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.durationIndex, rowIndex, cacheduration, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.durationIndex, rowIndex);
        }

        // Same slot-by-slot or clear-and-refill rule as single insertOrUpdate.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<DownloadedFileWithUrl> imagesList = ((ToursDbModelRealmProxyInterface) object).realmGet$images();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
          int objectCount = imagesList.size();
          for (int i = 0; i < objectCount; i++) {
            DownloadedFileWithUrl imagesItem = imagesList.get(i);
            Long cacheimages = cache.get(imagesItem);
            if (cacheimages == null) {
              cacheimages = DownloadedFileWithUrlRealmProxy.insertOrUpdate(realm, imagesItem, cache);
            }
            imagesOsList.setRow(i, cacheimages);
          }
        } else {
          imagesOsList.removeAll();
          if (imagesList != null) {
            for (DownloadedFileWithUrl imagesItem : imagesList) {
              Long cacheimages = cache.get(imagesItem);
              if (cacheimages == null) {
                cacheimages = DownloadedFileWithUrlRealmProxy.insertOrUpdate(realm, imagesItem, cache);
              }
              imagesOsList.addRow(cacheimages);
            }
          }
        }

        // Same rule, for roads.
        OsList roadsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roadsIndex);
        RealmList<RoadDbModel> roadsList = ((ToursDbModelRealmProxyInterface) object).realmGet$roads();
        if (roadsList != null && roadsList.size() == roadsOsList.size()) {
          int objectCount = roadsList.size();
          for (int i = 0; i < objectCount; i++) {
            RoadDbModel roadsItem = roadsList.get(i);
            Long cacheroads = cache.get(roadsItem);
            if (cacheroads == null) {
              cacheroads = RoadDbModelRealmProxy.insertOrUpdate(realm, roadsItem, cache);
            }
            roadsOsList.setRow(i, cacheroads);
          }
        } else {
          roadsOsList.removeAll();
          if (roadsList != null) {
            for (RoadDbModel roadsItem : roadsList) {
              Long cacheroads = cache.get(roadsItem);
              if (cacheroads == null) {
                cacheroads = RoadDbModelRealmProxy.insertOrUpdate(realm, roadsItem, cache);
              }
              roadsOsList.addRow(cacheroads);
            }
          }
        }
      }
    }
  }

  public static ToursDbModel createDetachedCopy(ToursDbModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, the result is null, which cuts the copied graph at that
    // depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache records each copy with the smallest depth at which it was reached.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ToursDbModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ToursDbModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Already reached at this depth or shallower, so the existing copy reaches at least as far
        // and is returned.
        return (ToursDbModel)cachedObject.object;
      } else {
        // Reached before only at a deeper level, so the same copy is filled again from this
        // shallower depth and can reach further. With maxDepth 2, an object first met at depth 2
        // had its lists set to null; met again at depth 1, its lists are now filled with items at
        // depth 2.
        unmanagedObject = (ToursDbModel)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    // The unmanaged copy is filled through the same accessor interface, and each link is copied
    // one level deeper.
    ToursDbModelRealmProxyInterface unmanagedCopy = (ToursDbModelRealmProxyInterface) unmanagedObject;
    ToursDbModelRealmProxyInterface realmSource = (ToursDbModelRealmProxyInterface) realmObject;
      // Deep copy of id
      unmanagedCopy.realmSet$id(realmSource.realmGet$id());

      // Deep copy of cityId
      unmanagedCopy.realmSet$cityId(realmSource.realmGet$cityId());

      // Deep copy of shareUrl
      unmanagedCopy.realmSet$shareUrl(realmSource.realmGet$shareUrl());

      // Deep copy of bookingRedirectUrl
      unmanagedCopy.realmSet$bookingRedirectUrl(realmSource.realmGet$bookingRedirectUrl());

      // Deep copy of youtube
      unmanagedCopy.realmSet$youtube(realmSource.realmGet$youtube());

      // Deep copy of cost
      unmanagedCopy.realmSet$cost(realmSource.realmGet$cost());

      // Deep copy of name
      unmanagedCopy.realmSet$name(MultipleLanguageStringsRealmProxy.createDetachedCopy(realmSource.realmGet$name(), currentDepth + 1, maxDepth, cache));

      // Deep copy of description
      unmanagedCopy.realmSet$description(MultipleLanguageStringsRealmProxy.createDetachedCopy(realmSource.realmGet$description(), currentDepth + 1, maxDepth, cache));

      // Deep copy of duration
      unmanagedCopy.realmSet$duration(MultipleLanguageStringsRealmProxy.createDetachedCopy(realmSource.realmGet$duration(), currentDepth + 1, maxDepth, cache));

      // Deep copy of images
      if (currentDepth == maxDepth) {
        // At maxDepth, lists become null rather than empty, because their items would fall past
        // the limit. With maxDepth 0 only the plain fields are copied; links are asked for depth 1
        // and come back null.
        unmanagedCopy.realmSet$images(null);
      } else {
        // This branch runs only below maxDepth, so nextDepth is at most maxDepth and the items are
        // copied for real.
        RealmList<DownloadedFileWithUrl> managedimagesList = realmSource.realmGet$images();
        RealmList<DownloadedFileWithUrl> unmanagedimagesList = new RealmList<DownloadedFileWithUrl>();
        unmanagedCopy.realmSet$images(unmanagedimagesList);
        int nextDepth = currentDepth + 1;
        int size = managedimagesList.size();
        for (int i = 0; i < size; i++) {
          DownloadedFileWithUrl item = DownloadedFileWithUrlRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
          unmanagedimagesList.add(item);
        }
      }

      // Deep copy of roads
      if (currentDepth == maxDepth) {
        unmanagedCopy.realmSet$roads(null);
      } else {
        // Same depth rule and item copying as images, for roads.
        RealmList<RoadDbModel> managedroadsList = realmSource.realmGet$roads();
        RealmList<RoadDbModel> unmanagedroadsList = new RealmList<RoadDbModel>();
        unmanagedCopy.realmSet$roads(unmanagedroadsList);
        int nextDepth = currentDepth + 1;
        int size = managedroadsList.size();
        for (int i = 0; i < size; i++) {
          RoadDbModel item = RoadDbModelRealmProxy.createDetachedCopy(managedroadsList.get(i), nextDepth, maxDepth, cache);
          unmanagedroadsList.add(item);
        }
      }

    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  static ToursDbModel update(Realm realm, ToursDbModel realmObject, ToursDbModel newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Overwrites a managed target with the source's values. The id is not copied because the
    // target row already holds it.
    ToursDbModelRealmProxyInterface realmObjectTarget = (ToursDbModelRealmProxyInterface) realmObject;
    ToursDbModelRealmProxyInterface realmObjectSource = (ToursDbModelRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$cityId(realmObjectSource.realmGet$cityId());
    realmObjectTarget.realmSet$shareUrl(realmObjectSource.realmGet$shareUrl());
    realmObjectTarget.realmSet$bookingRedirectUrl(realmObjectSource.realmGet$bookingRedirectUrl());
    realmObjectTarget.realmSet$youtube(realmObjectSource.realmGet$youtube());
    realmObjectTarget.realmSet$cost(realmObjectSource.realmGet$cost());
    // Nested links always go through copyOrUpdate with update true, so nested objects whose ids
    // exist are updated as well.
    MultipleLanguageStrings nameObj = realmObjectSource.realmGet$name();
    if (nameObj == null) {
      realmObjectTarget.realmSet$name(null);
    } else {
      MultipleLanguageStrings cachename = (MultipleLanguageStrings) cache.get(nameObj);
      if (cachename != null) {
        realmObjectTarget.realmSet$name(cachename);
      } else {
        realmObjectTarget.realmSet$name(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, nameObj, true, cache));
      }
    }
    MultipleLanguageStrings descriptionObj = realmObjectSource.realmGet$description();
    if (descriptionObj == null) {
      realmObjectTarget.realmSet$description(null);
    } else {
      MultipleLanguageStrings cachedescription = (MultipleLanguageStrings) cache.get(descriptionObj);
      if (cachedescription != null) {
        realmObjectTarget.realmSet$description(cachedescription);
      } else {
        realmObjectTarget.realmSet$description(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, descriptionObj, true, cache));
      }
    }
    MultipleLanguageStrings durationObj = realmObjectSource.realmGet$duration();
    if (durationObj == null) {
      realmObjectTarget.realmSet$duration(null);
    } else {
      MultipleLanguageStrings cacheduration = (MultipleLanguageStrings) cache.get(durationObj);
      if (cacheduration != null) {
        realmObjectTarget.realmSet$duration(cacheduration);
      } else {
        realmObjectTarget.realmSet$duration(MultipleLanguageStringsRealmProxy.copyOrUpdate(realm, durationObj, true, cache));
      }
    }
    // With equal lengths items are replaced in place with set; otherwise the target list is
    // cleared and rebuilt. A null source list leaves it empty.
    RealmList<DownloadedFileWithUrl> imagesList = realmObjectSource.realmGet$images();
    RealmList<DownloadedFileWithUrl> imagesRealmList = realmObjectTarget.realmGet$images();
    if (imagesList != null && imagesList.size() == imagesRealmList.size()) {
      int objects = imagesList.size();
      for (int i = 0; i < objects; i++) {
        DownloadedFileWithUrl imagesItem = imagesList.get(i);
        DownloadedFileWithUrl cacheimages = (DownloadedFileWithUrl) cache.get(imagesItem);
        if (cacheimages != null) {
          imagesRealmList.set(i, cacheimages);
        } else {
          imagesRealmList.set(i, DownloadedFileWithUrlRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
        }
      }
    } else {
      imagesRealmList.clear();
      if (imagesList != null) {
        for (int i = 0; i < imagesList.size(); i++) {
          DownloadedFileWithUrl imagesItem = imagesList.get(i);
          DownloadedFileWithUrl cacheimages = (DownloadedFileWithUrl) cache.get(imagesItem);
          if (cacheimages != null) {
            imagesRealmList.add(cacheimages);
          } else {
            imagesRealmList.add(DownloadedFileWithUrlRealmProxy.copyOrUpdate(realm, imagesItem, true, cache));
          }
        }
      }
    }
    // Same in-place or rebuild rule as images, for roads.
    RealmList<RoadDbModel> roadsList = realmObjectSource.realmGet$roads();
    RealmList<RoadDbModel> roadsRealmList = realmObjectTarget.realmGet$roads();
    if (roadsList != null && roadsList.size() == roadsRealmList.size()) {
      int objects = roadsList.size();
      for (int i = 0; i < objects; i++) {
        RoadDbModel roadsItem = roadsList.get(i);
        RoadDbModel cacheroads = (RoadDbModel) cache.get(roadsItem);
        if (cacheroads != null) {
          roadsRealmList.set(i, cacheroads);
        } else {
          roadsRealmList.set(i, RoadDbModelRealmProxy.copyOrUpdate(realm, roadsItem, true, cache));
        }
      }
    } else {
      roadsRealmList.clear();
      if (roadsList != null) {
        for (int i = 0; i < roadsList.size(); i++) {
          RoadDbModel roadsItem = roadsList.get(i);
          RoadDbModel cacheroads = (RoadDbModel) cache.get(roadsItem);
          if (cacheroads != null) {
            roadsRealmList.add(cacheroads);
          } else {
            roadsRealmList.add(RoadDbModelRealmProxy.copyOrUpdate(realm, roadsItem, true, cache));
          }
        }
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object, such as a deleted row or one from a closed Realm, prints a fixed text
    // instead of reading the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ToursDbModel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cityId:");
    // Null strings print as the word null. Links show only their type name and lists only their
    // size, so three images print as RealmList<DownloadedFileWithUrl>[3].
    stringBuilder.append(realmGet$cityId() != null ? realmGet$cityId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shareUrl:");
    stringBuilder.append(realmGet$shareUrl() != null ? realmGet$shareUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bookingRedirectUrl:");
    stringBuilder.append(realmGet$bookingRedirectUrl() != null ? realmGet$bookingRedirectUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{youtube:");
    stringBuilder.append(realmGet$youtube() != null ? realmGet$youtube() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cost:");
    stringBuilder.append(realmGet$cost());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? "MultipleLanguageStrings" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? "MultipleLanguageStrings" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{duration:");
    stringBuilder.append(realmGet$duration() != null ? "MultipleLanguageStrings" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{images:");
    stringBuilder.append("RealmList<DownloadedFileWithUrl>[").append(realmGet$images().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roads:");
    stringBuilder.append("RealmList<RoadDbModel>[").append(realmGet$roads().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Gives the static helpers access to this proxy's Realm and row.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Combines the file path, table name and row index, the same three values that equals
    // compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int. A row index of 5 adds 5, because 5 >>> 32 is 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another ToursDbModelRealmProxy can be equal, so an unmanaged ToursDbModel never equals
    // a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    ToursDbModelRealmProxy aToursDbModel = (ToursDbModelRealmProxy)o;

    // Two separate proxy instances are equal when they point at the same row of the same table in
    // the same file.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aToursDbModel.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aToursDbModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aToursDbModel.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * The same name that is used for the schema entry and the column info lookup.
   */
  public static String getSimpleClassName() {
    return "ToursDbModel";
  }
}
