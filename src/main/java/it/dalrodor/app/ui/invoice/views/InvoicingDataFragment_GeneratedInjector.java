/*
 * Entry point installed in the fragment component. Hilt_InvoicingDataFragment casts its component
 * to this interface and calls its one method to inject an InvoicingDataFragment.
 */
package it.dalrodor.app.ui.invoice.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InvoicingDataFragment.class)
@GeneratedEntryPoint
public interface InvoicingDataFragment_GeneratedInjector {
  void injectInvoicingDataFragment(InvoicingDataFragment invoicingDataFragment);
}
