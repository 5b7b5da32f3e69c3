package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the app's mapper (and, through its
 * collectDependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper, DataBindingUtil finds no binding class for the app's layouts.
    addMapper(new com.valvator.hht.DataBinderMapperImpl());
  }
}
