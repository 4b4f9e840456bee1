package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads by this name: the app's
 * mapper, com.meta.avive.DataBinderMapperImpl, and through its dependencies every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meta.avive.DataBinderMapperImpl());
    }
}
