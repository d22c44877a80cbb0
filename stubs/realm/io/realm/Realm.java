// Stand-in for Realm: one in-memory store per process holding the models' plain objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm extends BaseRealm {

    /** Rows per model class, kept in insertion order. */
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (TABLES) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    /**
     * Stores the object itself, and the objects it links to in their own tables, as Realm does.
     * A row with the same @PrimaryKey value is replaced in place; an object without a primary key
     * is added unless it is stored already.
     */
    public void insertOrUpdate(RealmModel object) {
        synchronized (TABLES) {
            List<Object> rows = TABLES.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Field key = null;
            try {
                for (Field f : object.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    Object value = f.get(object);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        key = f;
                    } else if (value instanceof RealmModel) {
                        insertOrUpdate((RealmModel) value);
                    } else if (value instanceof RealmList) {
                        for (Object item : (RealmList<?>) value) {
                            insertOrUpdate((RealmModel) item);
                        }
                    }
                }
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i) == object
                            || key != null && Objects.equals(key.get(rows.get(i)), key.get(object))) {
                        rows.set(i, object);
                        return;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            rows.add(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (TABLES) {
            TABLES.remove(clazz);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (TABLES) {
            return new RealmQuery<>((List<E>) (List<?>) TABLES.getOrDefault(clazz, Collections.emptyList()));
        }
    }

    static void remove(RealmModel object) {
        synchronized (TABLES) {
            List<Object> rows = TABLES.get(object.getClass());
            if (rows != null) {
                rows.removeIf(row -> row == object);
            }
        }
    }
}
