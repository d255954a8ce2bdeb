package android.databinding;

/**
 * The per-app mapper that the data-binding compiler would generate: DataBindingUtil's static
 * initializer does `new android.databinding.DataBinderMapperImpl()`, and this one hands every
 * layout lookup to the app's own mapper (which adds the library's base-adapters mapper itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalrolin.oldpeopleshome.DataBinderMapperImpl());
    }
}
