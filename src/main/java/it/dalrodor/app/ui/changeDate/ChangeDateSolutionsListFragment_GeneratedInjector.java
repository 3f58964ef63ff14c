package it.dalrodor.app.ui.changeDate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt_ChangeDateSolutionsListFragment. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChangeDateSolutionsListFragment.class
)
@GeneratedEntryPoint
public interface ChangeDateSolutionsListFragment_GeneratedInjector {
  /** Injects dependencies into the {@link ChangeDateSolutionsListFragment} type. */
  void injectChangeDateSolutionsListFragment(ChangeDateSolutionsListFragment fragment);
}
