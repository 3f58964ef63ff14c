package it.lanrotor.thank_you_page;

/**
 * Read-only view shared by the message and its Builder. Each enum field has three accessors: has
 * reports the presence bit, the Value getter returns the raw wire number, and the enum getter maps
 * numbers outside the known range to UNRECOGNIZED.
 */
public interface ThankYouPageLocalStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the confirmationType field is set.
   */
  boolean hasConfirmationType();
  /**
   * @return The enum numeric value on the wire for confirmationType.
   */
  int getConfirmationTypeValue();
  /**
   * @return The confirmationType.
   */
  it.lanrotor.thank_you_page.ThankYouPageLocalState.ConfirmationScreenType getConfirmationType();

  /**
   * @return Whether the myTripsTab field is set.
   */
  boolean hasMyTripsTab();
  /**
   * @return The enum numeric value on the wire for myTripsTab.
   */
  int getMyTripsTabValue();
  /**
   * @return The myTripsTab.
   */
  it.lanrotor.thank_you_page.ThankYouPageLocalState.MyTripsTab getMyTripsTab();

  /**
   * @return Whether the purchaseFlow field is set.
   */
  boolean hasPurchaseFlow();
  /**
   * @return The enum numeric value on the wire for purchaseFlow.
   */
  int getPurchaseFlowValue();
  /**
   * @return The purchaseFlow.
   */
  it.lanrotor.thank_you_page.ThankYouPageLocalState.PurchaseFlow getPurchaseFlow();
}
