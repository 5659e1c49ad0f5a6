// Stand-in for ObjectBox's BoxStoreBuilder (objectbox-java): collects the entities and the place
// of the store, then builds the BoxStore stand-in.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File baseDirectory;
    private File directory;
    private String name = DEFAULT_NAME;

    public BoxStoreBuilder() {
    }

    /** The model bytes that generated code hands in are not needed by this stand-in. */
    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        baseDirectory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStore build() {
        File dir = directory;
        if (dir == null) {
            if (baseDirectory == null) {
                throw new IllegalStateException("Call androidContext() or directory() first");
            }
            dir = new File(baseDirectory, name);
        }
        dir.mkdirs();
        return new BoxStore(dir, entities);
    }
}
