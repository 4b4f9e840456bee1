package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads by this name. It holds the
 * module mappers that compile so far; com.meta.avive.DataBinderMapperImpl (all modules) takes
 * their place once it compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new auth.core.adapter.DataBinderMapperImpl());
    }
}
