// Stand-in for Realm (Realm's native core cannot load on a JVM): one store per file, shared by every
// instance on every thread, saved to its file with the schema version on each commit and read back
// when the file is first opened again (after all instances were closed, as after an app restart).
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.SharedRealm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();
    final Store store;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        synchronized (stores) {
            Store opened = stores.get(f());
            if (opened == null) {
                opened = new Store(configuration);
                stores.put(f(), opened);
            }
            opened.instances++;
            store = opened;
        }
    }

    public static void init(Context context) {
        Realm.context = context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Each call makes a new instance, while Realm hands out one cached, reference-counted instance
     * per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            return new RealmQuery<>(this, new ArrayList<>((List<E>) (List<?>) store.list(clazz)));
        }
    }

    // Writes apply at once; commitTransaction saves them. As in Realm, a write cannot begin inside another.
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        synchronized (store) {
            store.save();
        }
    }

    // Ends the write without saving it; writes already made in it stay in memory, as the stand-in cannot undo them.
    public void cancelTransaction() {
        inTransaction = false;
    }

    // An object whose class has a generated proxy goes to that proxy's copyOrUpdate, as Realm's mediator does.
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        Class<?> proxy = proxyClass(object.getClass());
        if (proxy != null) {
            return (E) call(proxy, "copyOrUpdate", new Class<?>[]{Realm.class, object.getClass(), boolean.class, Map.class},
                    this, object, false, new HashMap<RealmModel, Object>());
        }
        synchronized (store) {
            store.list(object.getClass()).add(object);
        }
        return object;
    }

    // A new managed object: its table made from the proxy's schema when missing, checked by validateTable, a row added.
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Class<?> proxy = proxyClass(clazz);
        String table = "class_" + clazz.getSimpleName();
        synchronized (store) {
            if (!store.shared.a(table)) {
                store.shared.createTable(table, (OsObjectSchemaInfo) call(proxy, "getExpectedObjectSchemaInfo", new Class<?>[0]));
            }
            ColumnInfo columnInfo = (ColumnInfo) call(proxy, "validateTable", new Class<?>[]{SharedRealm.class, boolean.class}, store.shared, false);
            g_3.get().set(this, store.shared.b(table).addRow(), columnInfo, acceptDefaultValue, excludeFields);
        }
        try {
            Constructor<?> constructor = proxy.getDeclaredConstructor();
            constructor.setAccessible(true);
            return clazz.cast(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            g_3.get().set(null, null, null, false, null);
        }
    }

    /**
     * Closing from any thread is accepted here, while Realm throws when an instance is closed on a
     * thread other than its own.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (stores) {
            if (--store.instances == 0) {
                stores.remove(f());
            }
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object call(Class<?> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return clazz.getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object value(Object object, String field) {
        try {
            return field(object.getClass(), field).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }

    private static Field field(Class<?> clazz, String name) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static final class Store {
        final RealmConfiguration configuration;
        final SharedRealm shared;
        final Map<Class<?>, List<Object>> objects = new HashMap<>();
        int instances;

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            File file = configuration.file;
            shared = new SharedRealm(file.getPath());
            if (!file.exists()) {
                return;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                long version = in.readLong();
                if (version != configuration.schemaVersion) {
                    if (!configuration.deleteRealmIfMigrationNeeded) {
                        throw new RealmMigrationNeededException(file.getPath(), "Migration is required from schema version " + version + " to " + configuration.schemaVersion);
                    }
                    file.delete();
                    return;
                }
                @SuppressWarnings("unchecked")
                Map<String, List<Map<String, Object>>> data = (Map<String, List<Map<String, Object>>>) in.readObject();
                for (Map.Entry<String, List<Map<String, Object>>> entry : data.entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    for (Map<String, Object> values : entry.getValue()) {
                        Object object = clazz.getDeclaredConstructor().newInstance();
                        for (Map.Entry<String, Object> value : values.entrySet()) {
                            field(clazz, value.getKey()).set(object, value.getValue());
                        }
                        list(clazz).add(object);
                    }
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        List<Object> list(Class<?> clazz) {
            return objects.computeIfAbsent(clazz, key -> new ArrayList<>());
        }

        // Each object's own fields, by name.
        void save() {
            HashMap<String, List<Map<String, Object>>> data = new HashMap<>();
            try {
                for (Map.Entry<Class<?>, List<Object>> entry : objects.entrySet()) {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Object object : entry.getValue()) {
                        HashMap<String, Object> values = new HashMap<>();
                        for (Field field : entry.getKey().getDeclaredFields()) {
                            if (!Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                values.put(field.getName(), field.get(object));
                            }
                        }
                        rows.add(values);
                    }
                    data.put(entry.getKey().getName(), rows);
                }
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(configuration.file))) {
                    out.writeLong(configuration.schemaVersion);
                    out.writeObject(data);
                }
            } catch (IOException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
