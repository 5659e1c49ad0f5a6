package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands on to the app's mapper, which in
 * turn collects the core's and the library adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velviren.driving.DataBinderMapperImpl());
    }
}
