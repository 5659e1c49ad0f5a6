// Stand-in for ObjectBox's ToManyGetter (objectbox-java): reads the target list of a to-many relation.
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE source);
}
