// Stand-in for Realm's database library (io.realm), whose native core cannot load on the JVM.
// The objects live in memory, one store per configuration path, shared by every instance in the process.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        // Realm's init(Context) also sets a default configuration, but this stub throws here until
        // setDefaultConfiguration has been called.
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and `Realm.setDefaultConfiguration()` first");
        }
        Store store = STORES.get(defaultConfiguration.path);
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.path, store);
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Writes are serialized: a second writer waits until the first commits. */
    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("No write transaction in progress");
        inTransaction = false;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    /** Stores the object, replacing the stored one with the same primary key value. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        insertOrUpdate(object);
        // Realm returns a managed copy, but this gives back the caller's own object, so later
        // writes to it change the stored object without a transaction.
        return object;
    }

    public void insertOrUpdate(RealmModel object) {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        Field key = primaryKey(object.getClass());
        synchronized (store) {
            List<Object> list = store.objects(object.getClass());
            for (int i = 0; key != null && i < list.size(); i++) {
                if (Objects.equals(read(key, list.get(i)), read(key, object))) {
                    list.set(i, object);
                    return;
                }
            }
            list.add(object);
        }
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(this, listener, this);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }

    /** Drops this instance's listeners; the stored objects stay for the other instances. */
    public void close() {
        store.removeListener(this, null);
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** The objects of one configuration, by class in insertion order, and the listeners told on commit. */
    static class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<Object>> data = new HashMap<>();
        private final List<Registration> listeners = new ArrayList<>();

        /** Call while holding the store's monitor. */
        List<Object> objects(Class<?> clazz) {
            List<Object> list = data.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                data.put(clazz, list);
            }
            return list;
        }

        synchronized List<Object> snapshot(Class<?> clazz) {
            return new ArrayList<>(objects(clazz));
        }

        /** Listeners run on the looper of the thread that registered them. */
        synchronized <T> void addListener(Object owner, RealmChangeListener<T> listener, T argument) {
            Looper looper = Looper.myLooper();
            listeners.add(new Registration(owner, listener, argument, looper == null ? null : new Handler(looper)));
        }

        synchronized void removeListener(Object owner, RealmChangeListener<?> listener) {
            listeners.removeIf(r -> r.owner == owner && (listener == null || r.listener == listener));
        }

        private synchronized boolean isRegistered(Registration r) {
            return listeners.contains(r);
        }

        void notifyListeners() {
            List<Registration> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (Registration r : current) {
                if (r.handler == null || r.handler.getLooper() == Looper.myLooper()) {
                    r.call();
                } else {
                    r.handler.post(() -> {
                        if (isRegistered(r)) r.call();
                    });
                }
            }
        }
    }

    private static class Registration {
        final Object owner;
        final RealmChangeListener<Object> listener;
        final Object argument;
        final Handler handler;

        @SuppressWarnings("unchecked")
        Registration(Object owner, RealmChangeListener<?> listener, Object argument, Handler handler) {
            this.owner = owner;
            this.listener = (RealmChangeListener<Object>) listener;
            this.argument = argument;
            this.handler = handler;
        }

        void call() {
            listener.onChange(argument);
        }
    }
}
