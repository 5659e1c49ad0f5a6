// Stand-in for ObjectBox's BoxStore (objectbox-java; its native store cannot load on Arm). Keeps
// every entity's rows in memory and writes them all to one JSON file in the store's directory after
// each change; the file is read back when the store is built.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStore {
    private static final Gson GSON = new Gson();
    private static final Type TABLES = new TypeToken<LinkedHashMap<String, Table>>() {}.getType();

    private final File file;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private Map<String, Table> tables = new LinkedHashMap<>();
    private boolean closed;

    /**
     * Unlike ObjectBox's native store, the whole of data.json is read into memory here, and an
     * unreadable file makes construction throw IllegalStateException.
     */
    BoxStore(File directory, Iterable<EntityInfo<?>> entities) {
        this.file = new File(directory, "data.json");
        for (EntityInfo<?> info : entities) {
            infos.put(info.getEntityClass(), info);
        }
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Map<String, Table> read = GSON.fromJson(reader, TABLES);
                if (read != null) {
                    tables = read;
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    boolean knows(Class<?> entityClass) {
        return infos.containsKey(entityClass);
    }

    synchronized Table table(EntityInfo<?> info) {
        Table table = tables.get(info.getDbName());
        if (table == null) {
            table = new Table();
            tables.put(info.getDbName(), table);
        }
        return table.attach(this);
    }

    synchronized void save() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new FileWriter(temp)) {
            GSON.toJson(tables, TABLES, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Cannot replace " + file);
        }
    }

    /**
     * Closing only sets the flag: reads still work afterwards and only save() throws, whereas a
     * closed ObjectBox store refuses all use.
     */
    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
