package android.databinding;

/** What the data binding compiler would generate: DataBindingUtil's entry to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vallerio.box.DataBinderMapperImpl());
    }
}
