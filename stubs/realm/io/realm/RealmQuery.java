// Stand-in for Realm's RealmQuery: filters a copy of the rows by the models' own fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> rows;

    RealmQuery(Collection<E> rows) {
        this.rows = new ArrayList<>(rows);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        rows.removeIf(row -> !Objects.equals(value(row, field), value));
        return this;
    }

    /** Substring match on a String field; Case has only INSENSITIVE, the mode the app uses. */
    public RealmQuery<E> contains(String field, String text, Case casing) {
        String part = text.toLowerCase();
        rows.removeIf(row -> {
            Object value = value(row, field);
            return value == null || !((String) value).toLowerCase().contains(part);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Reads a model field or a link path such as "name.eng"; null when a link on the way is null. */
    static Object value(Object object, String path) {
        try {
            for (String name : path.split("\\.")) {
                if (object == null) {
                    return null;
                }
                Field f = object.getClass().getDeclaredField(name);
                f.setAccessible(true);
                object = f.get(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
