package it.lanrotor.stibm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the fragment component a method for injecting StibmInfoPageFragment.
 */
@OriginatingElement(
    topLevelClass = StibmInfoPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StibmInfoPageFragment_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectStibmInfoPageFragment(StibmInfoPageFragment stibmInfoPageFragment);
}
