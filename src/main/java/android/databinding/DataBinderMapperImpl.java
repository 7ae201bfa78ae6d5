package android.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's own mapper, which brings in
 * those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.misaza.supercleaner.DataBinderMapperImpl());
    }
}
