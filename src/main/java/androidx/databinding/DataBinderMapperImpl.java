package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name at run time. It hands every layout on to the
 * app's own mapper, com.fensatra.gartevex.DataBinderMapperImpl, which adds the mappers of the
 * libraries it depends on. The app's mapper is named by its package (MergedDataBinderMapper adds
 * ".DataBinderMapperImpl"), so it is loaded on the first layout that no other mapper knows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fensatra.gartevex");
  }
}
