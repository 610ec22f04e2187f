package androidx.databinding;

/** The app-level mapper that DataBindingUtil loads; it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app's generated mapper is the only one added, so every binding resolves through it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.torlerex.DataBinderMapperImpl());
  }
}
