package androidx.databinding;

/**
 * What the data binding compiler generates for the app: DataBindingUtil loads this class by name
 * and finds the app's own mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, so its layouts resolve to their generated bindings.
        addMapper(new brivalin.offlinechat.DataBinderMapperImpl());
    }
}
