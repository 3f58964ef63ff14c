package it.dalrodor.app.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets FragmentComponent inject a TNLoginRegistrationFragment.
 */
@OriginatingElement(
    topLevelClass = TNLoginRegistrationFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface TNLoginRegistrationFragment_GeneratedInjector {
  // Injects all members of the given fragment; the fragment must already exist.
  void injectTNLoginRegistrationFragment(TNLoginRegistrationFragment tNLoginRegistrationFragment);
}
