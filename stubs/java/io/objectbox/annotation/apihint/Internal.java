// Stand-in for ObjectBox's @Internal marker (objectbox-java): the generated entity code carries it.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
