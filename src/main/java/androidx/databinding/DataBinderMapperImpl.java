package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, which the data-binding build step generates
 * into each app (the runtime library leaves it out): it hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvivio.customer.DataBinderMapperImpl());
    }
}
