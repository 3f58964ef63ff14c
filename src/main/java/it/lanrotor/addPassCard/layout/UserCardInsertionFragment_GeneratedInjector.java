package it.lanrotor.addPassCard.layout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the fragment component a method for injecting UserCardInsertionFragment.
 */
@OriginatingElement(
    topLevelClass = UserCardInsertionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserCardInsertionFragment_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectUserCardInsertionFragment(UserCardInsertionFragment userCardInsertionFragment);
}
