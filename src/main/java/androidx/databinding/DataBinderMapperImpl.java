package androidx.databinding;

/**
 * The app's mapper as the data-binding compiler generates it: DataBindingUtil looks for this class
 * by name, and it hands each layout to the app's own tw.com.ixralor.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tw.com.ixralor.DataBinderMapperImpl());
    }
}
