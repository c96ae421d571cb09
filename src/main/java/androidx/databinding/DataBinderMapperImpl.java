package androidx.databinding;

/**
 * App-level mapper, normally generated into the application module by the data-binding compiler.
 * Each package's mapper pulls in its dependencies through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new top.torrovio.smarthomeplus.DataBinderMapperImpl());
  }
}
