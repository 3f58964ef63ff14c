package it.lanrotor.passCardList.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that gives the activity component a method for injecting CardsWithPassesActivity.
 */
@OriginatingElement(
    topLevelClass = CardsWithPassesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CardsWithPassesActivity_GeneratedInjector {
  /**
   * Called by inject() after casting the generated component to this interface.
   */
  void injectCardsWithPassesActivity(CardsWithPassesActivity cardsWithPassesActivity);
}
